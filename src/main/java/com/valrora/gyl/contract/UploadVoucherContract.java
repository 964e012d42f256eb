package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.LogisticsInfoBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.List;

/**
 * Describe: 上传凭证处理
 */
public interface UploadVoucherContract {

    /**
     * Covers shipping and receipt vouchers, payment, and the logistics list used when shipping.
     */
    interface Model {
        /**
         * 发货,上传凭证
         * @param contractId
         * @param file_ids
         * @return
         */
        Observable<BaseGenericResult<Object>> sendGoodsVoucher(String contractId,String file_ids,String wlId);
        /**
         * 点击确认收货,上传凭证
         * @param contractId
         * @param file_ids
         * @return
         */
        Observable<BaseGenericResult<Object>> receiptGoodsVoucher(String contractId,String file_ids);

        /**
         * 支付
         * @param type					3定金  4尾款 5保证金 8垫资
         * @param payStyle				支付方式
         * @param contractId			合同id
         * @param fileId				转账凭据 图片
         * @param token					用户token
         * @param invoiceId				发票id
         * @return
         */
        Observable<BaseGenericResult<PayInfoBean>> pay(int type, int payStyle, String contractId, String fileId, String token, String invoiceId);

        /**
         * 获取所有的物流信息
         *
         * @return
         */
        Observable<BaseGenericResult<List<LogisticsInfoBean>>> getLogisticsInfo();


        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> mediaList);
    }

    interface View extends IBaseView {

        void sendGoodsSuccess();

        void receiptGoodsSuccess();

        /**
         * Receives the same type that was passed to pay.
         */
        void paySuccess(int type);

        void setLogistics(List<LogisticsInfoBean> o);

        void showMultiPicture(FileBean bean, List<LocalMedia> datas);
    }

    interface Presenter {
        /**
         * logisticsId goes alongside the voucher. The choices come from getLogisticsInfo.
         */
        void sendGoodsVoucher(String orderId,String sendVoucher,String logisticsId);

        void receiptGoodsVoucher(String orderId,String receiptVoucher);

        /**
         * payType 3 is the deposit, 4 the final payment, 5 the margin and 8 the advance. voucher
         * carries the transfer receipt images.
         */
        void pay(int payType, int payStyle, String orderId, String voucher, String token, String invoiceId);

        void getLogisticsInfo();

        /**
         * The uploaded FileBean comes back through View.showMultiPicture together with the
         * original LocalMedia list.
         */
        void uploadMultiPicture(List<LocalMedia> list);
    }
}
