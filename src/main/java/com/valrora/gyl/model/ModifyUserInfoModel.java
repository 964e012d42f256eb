/*
 * Changes account details (password, email, phone number and user name) and sends the verification
 * codes that the first three carry. Every method puts its arguments, with the token, into a JSON
 * string and posts it through the shared Retrofit service. The model keeps no state, so requesting
 * a code first and submitting it afterwards is left to the caller.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.contract.ModifyUserInfoContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class ModifyUserInfoModel implements ModifyUserInfoContract.Model {
    /**
     * Sends the phone number and a code along with the new password. ForgetPwdModel.setPwd, by
     * contrast, sends only the token and the password.
     */
    @Override
    public Observable<BaseGenericResult<Object>> modifyPwd(String code, String newPwd, String phone, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", newPwd);
        jsonObject.put("code", code);
        jsonObject.put("telphone", phone);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().modifyPwd(jsonObject.toString());
    }

    /**
     * Sends the password and a code together with the new email. modifyPhone builds the same
     * four-key body, with telphone in place of email.
     */
    @Override
    public Observable<BaseGenericResult<Object>> modifyEmail(String code, String email, String password, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("code", code);
        jsonObject.put("email", email);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().modifyEmail(jsonObject.toString());
    }

    /**
     * Uses the same four-key body as modifyEmail, with the new number under telphone.
     */
    @Override
    public Observable<BaseGenericResult<Object>> modifyPhone(String code, String phone, String password, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("code", code);
        jsonObject.put("telphone", phone);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().modifyPhone(jsonObject.toString());
    }

    /**
     * Identical in body and endpoint to sendCode in LoginModel and ForgetPwdModel.
     */
    @Override
    public Observable<BaseGenericResult<Object>> sendCode(String dataValue, int sendType, int flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value", dataValue);
        jsonObject.put("send_type", sendType);
        jsonObject.put("flag", flag);
        return RetrofitManager.getInstance().getService().getCode(jsonObject.toString());
    }

    /**
     * The name goes under the camel-case key userName, not a snake_case key like the other bodies
     * in these models, so this key must not be changed to match them.
     */
    @Override
    public Observable<BaseGenericResult<Object>> modifyUserName(String name, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", name);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().modifyUserName(jsonObject.toString());
    }

}
