/*
 * Builds JSON request bodies for the payment screen and passes each one, as a string, to the
 * shared Retrofit service from RetrofitManager. The resulting RxJava Observable is returned as is.
 * Every method creates its own fastjson JSONObject, so no state is kept between calls and the
 * methods can be called in any order.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.PayMoneyContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * description:支付金额Model
 */

public class PayMoneyModel implements PayMoneyContract.Model {
    @Override
    public Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int payType, String token) {
        // pay_type is forwarded as given, and TopUpAndWithdrawModel.getPayMethod builds exactly
        // the same body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pay_type", payType);
        jsonObject.put("token", token);

        return RetrofitManager.getInstance().getService().getPayMethod(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<PayInfoBean>> pay(int type, int payStyle, String contractId, String file_id, String token, String code, String phone, String invoiceId) {
        // contract_id and pay_style are always set. The style then decides which optional fields
        // are added, and the CommonUtils.isEmpty checks drop empty strings, so their keys are left
        // out rather than sent blank.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contract_id", contractId);
        jsonObject.put("pay_style", payStyle);
        // 3: offline payment with voucher file, 4: payment confirmed by phone code
        if (payStyle == 3) {
            if (!CommonUtils.isEmpty(file_id))
                jsonObject.put("file_id", file_id);
        } else if (payStyle == 4) {
            if (!CommonUtils.isEmpty(code))
                jsonObject.put("code", code);
            if (!CommonUtils.isEmpty(phone))
                jsonObject.put("telphone", phone);
        }
        jsonObject.put("token", token);
        // type picks the endpoint: 3 posts to payDeposit, while 4 also adds invoinceId and posts
        // to payLastParagraph. Any other type returns null instead of an Observable. Example: type
        // 4, style 3, file_id "f1" sends contract_id, pay_style 3, file_id "f1", token and
        // invoinceId.
        if (type == 3) {
            return RetrofitManager.getInstance().getService().payDeposit(jsonObject.toString());
        } else if (type == 4) {
            jsonObject.put("invoinceId", invoiceId);
            return RetrofitManager.getInstance().getService().payLastParagraph(jsonObject.toString());
        }

        return null;
    }

    @Override
    public Observable<BaseGenericResult<Object>> sendCode(String data_value, int send_type, int flag) {

        // Sends the same getCode body as RegisterModel.sendCode, with all three values passed
        // through unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value", data_value);
        jsonObject.put("send_type", send_type);
        jsonObject.put("flag", flag);

        return RetrofitManager.getInstance().getService().getCode(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getInvoiceList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> invoice(String invoiceId, String contractId, String token) {
        // Unlike pay, this call sets invoinceId unconditionally, next to the contract id and
        // token.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("invoinceId", invoiceId);
        jsonObject.put("contract_id", contractId);
        return RetrofitManager.getInstance().getService().invoice(jsonObject.toString());
    }
}
