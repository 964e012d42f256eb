/*
 * Backs a password-reset flow with three independent requests. One sends a verification code, one
 * exchanges a phone number and code for a UserTokenBean, and one sets a new password under a
 * token. Nothing here ties the calls together or keeps the token between them.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.contract.ForgetPwdContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    /**
     * Uses the same body and endpoint as sendCode in LoginModel and ModifyUserInfoModel. sendType
     * and flag are passed through unchanged as numbers.
     */
    @Override
    public Observable<BaseGenericResult<Object>> sendCode(String dataValue, int sendType, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value",dataValue);
        jsonObject.put("send_type",sendType);
        jsonObject.put("flag",flag);
        return RetrofitManager.getInstance().getService().getCode(jsonObject.toString());
    }

    /**
     * The password string goes into the body unchanged, and the token decides whose password it
     * becomes.
     */
    @Override
    public Observable<BaseGenericResult<Object>> setPwd(String token, String pwd) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", pwd);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().setPwd(jsonObject.toString());
    }

    /**
     * Exchanges a phone number and a verification code for a UserTokenBean. Unlike setPwd, it
     * sends no token.
     */
    @Override
    public Observable<BaseGenericResult<UserTokenBean>> getUserInfoByPhone(String telphone, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telphone", telphone);
        jsonObject.put("code", code);
        return RetrofitManager.getInstance().getService().getUserInfoByPhone(jsonObject.toString());
    }

}
