/*
 * Prepares the requests for an advance detail screen. These fetch an advance by company id, list
 * payment methods, pay the margin and send a code. Each method builds a JSON body and returns the
 * service's Observable without subscribing. payMargin differs from the rest: it reads the token
 * from UserManager and adds some keys only when they apply.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.AdvanceDetailBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.AdvanceDetailContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class AdvanceDetailModel implements AdvanceDetailContract.Model {


    @Override
    public Observable<BaseGenericResult<AdvanceDetailBean>> getAdvanceDetail(String company_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", company_id);
        return RetrofitManager.getInstance().getService().getAdvanceDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int pay_type,String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pay_type", pay_type);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getPayMethod(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<PayInfoBean>> payMargin(int bz_paytype, String dz_id, String bz_payfile, String code, String telphone) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", UserManager.getUserToken());
        jsonObject.put("dz_id", dz_id);
        // bz_payfile is left out entirely, rather than sent blank, when CommonUtils.isEmpty
        // reports it empty.
        if (!CommonUtils.isEmpty(bz_payfile)) {
            jsonObject.put("bz_payfile", bz_payfile);
        }
        jsonObject.put("bz_paytype", bz_paytype);
        // code and telphone are sent only for pay type 4, and only when non-empty. With bz_paytype
        // 2, a supplied code "1234" is dropped.
        if (bz_paytype == 4) {
            if (!CommonUtils.isEmpty(code)) {
                jsonObject.put("code", code);
            }
            if (!CommonUtils.isEmpty(telphone)) {
                jsonObject.put("telphone", telphone);
            }
        }
        return RetrofitManager.getInstance().getService().payMargin(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> sendCode(String data_value, int send_type, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value", data_value);
        jsonObject.put("send_type", send_type);
        jsonObject.put("flag", flag);
        // The body goes to the service's getCode call.
        return RetrofitManager.getInstance().getService().getCode(jsonObject.toString());
    }


}
