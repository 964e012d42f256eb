/*
 * Lists the user's saved invoice records, fetches one by id, and creates or edits one. Create and
 * edit share a single builder that fills the same ten fields and then picks the endpoint by a
 * flag.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.contract.InvoiceListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceListModel implements InvoiceListContract.Model {
    /**
     * No page parameters are sent, unlike the other list requests in these models.
     */
    @Override
    public Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getInvoiceList(jsonObject.toString());
    }

    /**
     * invoiceId is ignored when isCreate is true; for an edit it names the record to overwrite.
     * For example, isCreate=false with invoiceId "7" sends the ten shared fields plus invoice_id
     * "7" to updataInvoice. isCreate=true with the same arguments sends only the ten fields to
     * createInvoice.
     */
    @Override
    public Observable<BaseGenericResult<Object>> createOrUpdateInvoice(boolean isCreate, String invoiceId,
                                                                       String token, String invoiceTitle, String fpCode,
                                                                       String invoiceType, String companyAddress, String companyTel, String bankName,
                                                                       String bankAccount, String fpType, String fpRemark) {
        // All shared keys are filled before the branch, so both endpoints receive the same field
        // set apart from the id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("invoice_title", invoiceTitle);
        jsonObject.put("fp_code", fpCode);
        jsonObject.put("invoice_type", invoiceType);
        jsonObject.put("company_address", companyAddress);
        jsonObject.put("company_tel", companyTel);
        jsonObject.put("bank_name", bankName);
        jsonObject.put("bank_account", bankAccount);
        jsonObject.put("fp_type", fpType);
        jsonObject.put("fp_remark", fpRemark);
        if (isCreate) {
            return RetrofitManager.getInstance().getService().createInvoice(jsonObject.toString());
        } else {
            // The id is added only on this branch, so a create request never carries invoice_id.
            jsonObject.put("invoice_id", invoiceId);
            return RetrofitManager.getInstance().getService().updataInvoice(jsonObject.toString());
        }
    }

    /**
     * Looks the invoice up by id alone; no token is sent.
     */
    @Override
    public Observable<BaseGenericResult<InvoiceDetailBean>> getInvoiceDetailById(String invoiceId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("invoice_id", invoiceId);
        return RetrofitManager.getInstance().getService().getInvoiceDetailById(jsonObject.toString());
    }
}
