/*
 * Splits invoice-header handling into Model, View and Presenter. Presenter calls return nothing.
 * The Model returns RxJava Observables of BaseGenericResult. The View receives the header list,
 * the whole detail result, an error page type or a request to close.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Invoice headers: list, detail, create and update.
 */
public interface InvoiceListContract {
    /**
     * Only getInvoiceList takes a token; detail lookup goes by invoiceId alone.
     */
    interface Model {
        Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(String token);

        /**
         * isCreate true creates a header; false updates the one given by invoiceId.
         */
        Observable<BaseGenericResult<Object>> createOrUpdateInvoice(boolean isCreate, String invoiceId, String token,
                                                                   String invoiceTitle, String fpCode, String invoiceType,
                                                                   String companyAddress, String companyTel, String bankName,
                                                                   String bankAccount, String fpType, String fpRemark);

        /**
         * Unlike the list call, this takes no token.
         */
        Observable<BaseGenericResult<InvoiceDetailBean>> getInvoiceDetailById(String invoiceId);
    }

    interface View extends IBaseView {
        /**
         * Receives the payload of getInvoiceList.
         */
        void showView(List<InvoiceListBean> data);

        void showErrorViewPage(int errorType);

        /**
         * Receives the full result wrapper rather than only its InvoiceDetailBean, so the View can
         * read more than the payload.
         */
        void showInvoiceDetail(BaseGenericResult<InvoiceDetailBean> result);

        /**
         * Takes no data, matching createOrUpdateInvoice, whose payload is untyped.
         */
        void closeActivity();
    }

    /**
     * Takes only raw strings and ids; each call reports back through the View.
     */
    interface Presenter {
        /**
         * Checks title, tax number and type, then passes every argument unchanged to the model.
         */
        void createOrUpdateInvoice(boolean isCreate, String invoiceId, String token, String invoiceTitle,
                                   String fpCode, String invoiceType, String companyAddress, String companyTel,
                                   String bankName, String bankAccount, String fpType, String fpRemark);

        void getInvoiceList(String token);

        /**
         * Needs only the invoice id.
         */
        void getInvoiceDetailById(String invoiceId);
    }
}
