/*
 * Fetches a company's details and submits a certification with a payment amount. Each request is a
 * JSON body built from the token and the company id, handed to the service, whose Observable is
 * returned.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CertificationContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class CertificationModel implements CertificationContract.Model {

    @Override
    public Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String company_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", company_id);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getCompanyInfoById(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserBean>> certification(String token, String company_id,String price) {
        // Double.valueOf below runs before the request exists. A null price throws
        // NullPointerException and an empty or non-numeric one throws NumberFormatException, so no
        // request is made.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", company_id);
        jsonObject.put("token", token);
        // The presenter passes only numeric prices, and pay_money is sent as a number, e.g. "12.5"
        // becomes 12.5.
        jsonObject.put("pay_money", Double.valueOf(price));
        return RetrofitManager.getInstance().getService().certification(jsonObject.toString());
    }

}
