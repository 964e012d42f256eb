/*
 * Covers sign-up: sendCode asks for a verification code, register posts the account fields, and
 * uploadPhoto sends an image file as a multipart part. The JSON calls serialize a body string. The
 * upload instead sends an empty JSON body, a timestamp and a signature derived from both, next to
 * the file part.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.RegisterContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.SignUtil;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:注册
 */

public class RegisterModel implements RegisterContract.Model {
    /**
     * Same getCode request as PayMoneyModel.sendCode. phone fills data_value, and ifExist
     * fills flag.
     */
    @Override
    public Observable<BaseGenericResult<Object>> sendCode(String phone, int sendWay, int ifExist) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data_value", phone);
        jsonObject.put("send_type", sendWay);
        jsonObject.put("flag", ifExist);
        return RetrofitManager.getInstance().getService().getCode(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<UserBean>> register(int userType, String tel, String code, String psw, String pic, String name) {

        // All six fields are sent as given, with the phone under telphone and the picture
        // reference under head_img.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("head_img", pic);
        jsonObject.put("telphone", tel);
        jsonObject.put("user_type", userType);
        jsonObject.put("password", psw);
        jsonObject.put("userName", name);

        return RetrofitManager.getInstance().getService().register(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<FileBean>> uploadPhoto(String fileStr) {
        //准备参数
        String requestJson = "{}";
        // The timestamp is turned into a string once, and that same string is both signed and
        // sent, so the signed value and the sent value match.
        String requestTimestamp = "" + SignUtil.getTimeStamp();
        String requestSignature = SignUtil.createMd5Sign(requestJson, requestTimestamp);
        File photoFile = new File(fileStr);
        // The form field is "file" and the filename is the full path as given, so "/sdcard/a.png"
        // is sent as that whole string. The type is always image/png, and OkHttp reads the file
        // only when the body is written.
        MultipartBody.Part file = MultipartBody.Part.createFormData(
                "file", fileStr,
                RequestBody.create(MediaType.parse("image/png"), photoFile));
        return RetrofitManager.getInstance().getService().uploadPhoto(file, requestJson, requestSignature, requestTimestamp);
    }
}
