/*
 * Serves the profile tab with a sign-in request and an avatar upload. The upload signs its JSON
 * parameters with a timestamp and sends them beside a multipart image part. CompanyInfoModel's
 * licence upload follows the same pattern but signs an empty object.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.StatusBean;
import com.valrora.gyl.contract.MineFragmentContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.SignUtil;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineFragmentModel implements MineFragmentContract.Model {

    /**
     * flag is optional. When it is null the key is left out, so the body holds only the token;
     * with flag 1 the body holds the token plus flag 1.
     */
    @Override
    public Observable<BaseGenericResult<StatusBean>> signIn(String token, Integer flag) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        if (flag != null) {
            jsonObject.put("flag", flag);
        }
        return RetrofitManager.getInstance().getService().signIn(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<FileBean>> modifyPhoto(String filePath, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // sign the parameter JSON together with the current timestamp
        String timeStamp = SignUtil.getTimeStamp() + "";
        // Serializing once and reusing the result for both the signature and the request keeps the
        // signed text and the sent text identical.
        String param = jsonObject.toString();
        String sign = SignUtil.createMd5Sign(param, timeStamp);
        // The image goes in the form field head_img, with the full path as its filename and a
        // fixed image/png type. The file is read only when OkHttp writes the request body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("head_img", filePath, RequestBody.create(MediaType.parse("image/png"), new File(filePath)));
        return RetrofitManager.getInstance().getService().modifyPhoto(part, param, sign, timeStamp);
    }


}
