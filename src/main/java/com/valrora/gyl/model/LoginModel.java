/*
 * Backs sign-in with two requests: sending a verification code, and logging in with either that
 * code or a password. Each builds a JSON string for the shared Retrofit service and returns its
 * Observable.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.LoginContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {
    /**
     * Uses the same body and endpoint as sendCode in ForgetPwdModel and ModifyUserInfoModel.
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
     * username is always sent under telphone. isCode chooses which single credential key goes with
     * it, so the body never holds both. For example, isCode=true with "1234" sends telphone plus
     * code "1234", while isCode=false with "secret" sends telphone plus password "secret".
     */
    @Override
    public Observable<BaseGenericResult<UserBean>> login(boolean isCode, String username, String pwdOrCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telphone", username);
        if (isCode){
            jsonObject.put("code", pwdOrCode);
        }else {
            jsonObject.put("password", pwdOrCode);
        }
        return RetrofitManager.getInstance().getService().login(jsonObject.toString());
    }

}
