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
         * @param contractId 合同id
         * @return
         */
        Observable<BaseGenericResult<TempletBean>> getCgSigningTemplete(String contractId);

        /**
         * 获取公司单位信息
         *
         * @param userId    内容推广人id
         * @param contentId 内容id
         * @return
         */
        Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String userId, String contentId);

        /**
         * 签约
         * @param contentrecommendid	内容推广商id
         * @param contracttemplateid	招商合同模板id
         * @param productids	商品id,带","
         * @return
         */
        Observable<BaseGenericResult<Object>> signing(String contentrecommendid, String contracttemplateid, String productids);

        /**
         * 确认签约
         * @param contentrecommendid	内容推广商id
         * @param contractid	合同id
         * @param signturl	签名地址
         * @return
         */
        Observable<BaseGenericResult<Object>> advanceSigning(String contentrecommendid, String contractid, String signturl);

        /**
         * 解析PDF
         * @param str	图片地址
         * @return
         */
        Observable<BaseGenericResult<FileBean>> uploadPDF(String str);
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
         * Model.getCgSigningTemplete takes a contract id.
         */
        void getCgSigningTemplete(String name);

        void getCompanyInfoById(String name, String id);

        /**
         * Model documents the argument as an image address. The FileBean result goes to
         * View.showSetFileID.
         */
        void uploadPDF(String name);

        /**
         * Per Model.signing, the product IDs are sent as one comma-separated string.
         */
        void signing(String id,String contentRecommendTypeID,String productIDList);

        /**
         * This is the confirming step. It takes a contract id and the address of the signature
         * image.
         */
        void advanceSigning(String contentrecommendid,String contractid,String signturl);
    }
}
