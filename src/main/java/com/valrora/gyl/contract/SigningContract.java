package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.TempletBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface SigningContract {

    interface Model {
        /**
         * 获取签约模版
         *
         * @param orderId 订单id
         * @return
         */
        Observable<BaseGenericResult<TempletBean>> getCgSigningTemplete(String orderId);

        /**
         * 获取公司单位信息
         *
         * @param token     用户token
         * @param companyId 公司id
         * @return
         */
        Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String companyId);

        /**
         * 签约
         * @param contract_file	合同文件id
         * @param order_id	订单id
         * @param token	用户token
         * @return
         */
        Observable<BaseGenericResult<Object>> signing(String contract_file, String order_id, String token);

        /**
         * 确认签约
         * @param advanceId	垫资id
         * @param companyId	公司id
         * @param dzConcat	合同文件id
         * @return
         */
        Observable<BaseGenericResult<Object>> advanceSigning(String advanceId, String companyId, String dzConcat);

        /**
         * 上传PDF
         * @param fileStr	PDF文件路径
         * @return
         */
        Observable<BaseGenericResult<FileBean>> uploadPDF(String fileStr);
    }

    interface View extends IBaseView {

        void showSetFileID(FileBean response);

        /**
         * Receives a plain String rather than a bean.
         */
        void showInfo(String response);

        void closeActiviy();


    }

    interface Presenter {
        /**
         * Model.getCgSigningTemplete takes an order id.
         */
        void getCgSigningTemplete(String orderId);

        void getCompanyInfoById(String token, String companyId);

        /**
         * The argument is the local path of the PDF. The FileBean result goes to
         * View.showSetFileID.
         */
        void uploadPDF(String filePath);

        /**
         * file is the id of the uploaded contract PDF.
         */
        void signing(String file,String orderNo,String token);

        /**
         * This is the confirming step. It takes the advance id, the company id and the id of the
         * uploaded contract file.
         */
        void advanceSigning(String advanceId,String companyId,String file);
    }
}
