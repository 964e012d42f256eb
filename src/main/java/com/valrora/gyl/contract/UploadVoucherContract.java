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
         * @param orderId
         * @param voucher
         * @return
         */
        Observable<BaseGenericResult<Object>> sendGoodsVoucher(String orderId,String logisticsId,String voucher);
        /**
         * 点击确认收货,上传凭证
         * @param orderId
         * @param voucher
         * @return
         */
        Observable<BaseGenericResult<Object>> receiptGoodsVoucher(String orderId,String voucher);

        /**
         * 支付
         * @param type					订单类型 1预付款  2尾款
         * @param paymode				支付方式 1余额  2 微信 3支付宝 4银行转账 5MGID兑换码
         * @param orderid				订单id
         * @param amount				支付金额
         * @param couponusenrecordid	优惠券id
         * @param imgUrls				转账凭据 图片
         * @return
         */
        Observable<BaseGenericResult<PayInfoBean>> pay(int type, int paymode, String orderid, String amount, String couponusenrecordid, String imgUrls);

        /**
         * 获取所有的物流信息
         *
         * @return
         */
        Observable<BaseGenericResult<List<LogisticsInfoBean>>> getLogisticsInfo();


        Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> datas);
    }

    interface View extends IBaseView {

        void sendGoodsSuccess();

        void receiptGoodsSuccess();

        /**
         * Receives the same paymode code that was passed to pay.
         */
        void paySuccess(int paymode);

        void setLogistics(List<LogisticsInfoBean> o);

        void showMultiPicture(FileBean bean, List<LocalMedia> datas);
    }

    interface Presenter {
        /**
         * logisticsId goes alongside the voucher. The choices come from getLogisticsInfo.
         */
        void sendGoodsVoucher(String orderId,String logisticsId,String voucher);

        void receiptGoodsVoucher(String orderId,String voucher);

        /**
         * type 1 is an advance payment and 2 the final payment. paymode 1 is balance, 2 WeChat, 3
         * Alipay, 4 bank transfer and 5 MGID redemption code. imgUrls carries the transfer receipt
         * images, and the amount is a String.
         */
        void pay(int type, int paymode, String orderid, String amount, String couponusenrecordid, String imgUrls);

        void getLogisticsInfo();

        /**
         * The uploaded FileBean comes back through View.showMultiPicture together with the
         * original LocalMedia list.
         */
        void uploadMultiPicture(List<LocalMedia> datas);
    }
}
