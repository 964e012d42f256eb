/*
 * Handles signing: uploadPDF sends a PDF through the same endpoint that photos use. signing and
 * advanceSigning post the signing details, and two getters fetch company information and a signing
 * template. The JSON calls each build a fresh body. The upload sends an empty JSON body and a
 * signed timestamp next to the file part.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.TempletBean;
import com.valrora.gyl.contract.SigningContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.SignUtil;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:签约
 */

public class SigningModel implements SigningContract.Model {
    @Override
    public Observable<BaseGenericResult<FileBean>> uploadPDF(String fileStr) {
        //准备参数
        String requestJson = "{}";
        // One timestamp string is both signed and sent, so the signature matches the timestamp in
        // the request.
        String requestTimestamp = "" + SignUtil.getTimeStamp();
        String requestSignature = SignUtil.createMd5Sign(requestJson, requestTimestamp);
        File file = new File(fileStr);
        // Uses the same part layout as RegisterModel.uploadPhoto, with field "file" and the full
        // path as filename, but typed application/pdf. The reply arrives as a FileBean through
        // uploadPhoto.
        MultipartBody.Part files = MultipartBody.Part.createFormData(
                "file", fileStr,
                RequestBody.create(MediaType.parse("application/pdf"), file));
        return RetrofitManager.getInstance().getService().uploadPhoto(files, requestJson, requestSignature, requestTimestamp);
    }

    @Override
    public Observable<BaseGenericResult<Object>> signing(String contract_file, String order_id, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contract_file", contract_file);
        jsonObject.put("token", token);
        jsonObject.put("order_id", order_id);
        return RetrofitManager.getInstance().getService().signing(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> advanceSigning(String advanceId, String companyId, String dzConcat) {

        // No token is added here, unlike in signing and getCompanyInfoById.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("advance_id", advanceId);
        jsonObject.put("company_id", companyId);
        jsonObject.put("dz_concat", dzConcat);
        return RetrofitManager.getInstance().getService().advanceSigning(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String companyId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", companyId);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getCompanyInfoById(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<TempletBean>> getCgSigningTemplete(String orderId) {
        JSONObject jsonObject = new JSONObject();
        // This body uses the camelCase key orderId, while signing sends order_id.
        jsonObject.put("orderId",orderId);
        return RetrofitManager.getInstance().getService().getCgSigningTemplete(jsonObject.toString());
    }
}
