/*
 * Handles uploads of proof for orders: uploadMultiPicture sends images, and pay submits a payment
 * to one of four endpoints chosen by type. getLogisticsInfo fetches logistics entries, and
 * sendGoodsVoucher and receiptGoodsVoucher attach file ids to a contract. Each JSON call builds a
 * fresh body and returns the shared Retrofit service's Observable. File ids travel as plain
 * strings that the caller supplies.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.LogisticsInfoBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.contract.UploadVoucherContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.SignUtil;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description:上传凭证
 */

public class UploadVoucherModel implements UploadVoucherContract.Model {

    @Override
    public Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> mediaList) {
        // Builds the parts the same way as TopUpAndWithdrawModel.uploadMultiPicture: one image/png
        // part named "file" per item, with the filename from getRealPath. The signature covers
        // only the empty JSON body and the timestamp.
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        for (int i = 0; i < mediaList.size(); i++) {
            String file_str = mediaList.get(i).getRealPath();
            File file = new File(file_str);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData(
                    "file", file_str,
                    RequestBody.create(MediaType.parse("image/png"), file));
            parts.add(file1);
        }
        String requestJson = "{}";
        String requestTimestamp = "" + SignUtil.getTimeStamp();
        String requestSignature = SignUtil.createMd5Sign(requestJson, requestTimestamp);

        return RetrofitManager.getInstance().getService().uploadMultiPicture(parts, requestJson, requestSignature, requestTimestamp);
    }

    @Override
    public Observable<BaseGenericResult<PayInfoBean>> pay(int type, int payStyle, String contractId, String fileId, String token, String invoiceId) {

        JSONObject jsonObject = new JSONObject();

        // type selects both the endpoint and the key set. Types 3 and 4 share contract_id,
        // pay_style, an optional file_id and token, and 4 also adds invoinceId. Types 5 and 8 send
        // dz_id instead, and any other type returns null.
        if (type == 3) {
            jsonObject.put("contract_id", contractId);
            jsonObject.put("pay_style", payStyle);

            if (!CommonUtils.isEmpty(fileId))
                jsonObject.put("file_id", fileId);

            jsonObject.put("token", token);

            return RetrofitManager.getInstance().getService().payDeposit(jsonObject.toString());

        } else if (type == 4) {
            jsonObject.put("contract_id", contractId);
            jsonObject.put("pay_style", payStyle);

            jsonObject.put("invoinceId", invoiceId);
            if (!CommonUtils.isEmpty(fileId))
                jsonObject.put("file_id", fileId);
            jsonObject.put("token", token);
            return RetrofitManager.getInstance().getService().payLastParagraph(jsonObject.toString());
        } else if (type == 5) {
            // For type 5 the same arguments are renamed: contractId becomes dz_id, fileId becomes
            // bz_payfile and payStyle becomes bz_paytype, and no token is sent. Example: type 5,
            // contractId "c1", fileId "" sends only dz_id "c1" and bz_paytype.
            jsonObject.put("dz_id", contractId);

            if (!CommonUtils.isEmpty(fileId))
                jsonObject.put("bz_payfile", fileId);

            jsonObject.put("bz_paytype", payStyle);

            return RetrofitManager.getInstance().getService().payMargin(jsonObject.toString());

        } else if (type == 8) {
            jsonObject.put("dz_id", contractId);

            // Type 8 always puts file_id, even when it is empty, and sends neither payStyle nor
            // token.
            jsonObject.put("file_id", fileId);

            return RetrofitManager.getInstance().getService().payAdvance(jsonObject.toString());
        }

        return null;
    }

    @Override
    public Observable<BaseGenericResult<List<LogisticsInfoBean>>> getLogisticsInfo() {

        JSONObject jsonObject = new JSONObject();
        // Asks for one page of up to Integer.MAX_VALUE entries starting at index 0, with no token.
        jsonObject.put("page_count",Integer.MAX_VALUE);
        jsonObject.put("page_index",0);

        return RetrofitManager.getInstance().getService().getLogisticsInfo(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> sendGoodsVoucher(String contractId, String file_ids, String wlId) {

        JSONObject jsonObject = new JSONObject();
        // file_ids is a single string passed through under wl_send_pz, with wlId sent as pk_wl.
        jsonObject.put("contract_id", contractId);
        jsonObject.put("pk_wl", wlId);
        jsonObject.put("wl_send_pz", file_ids);

        return RetrofitManager.getInstance().getService().sendGoodsVoucher(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> receiptGoodsVoucher(String contractId, String file_ids) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contract_id", contractId);
        jsonObject.put("receive_pz_file", file_ids);
        return RetrofitManager.getInstance().getService().receiptGoodsVoucher(jsonObject.toString());
    }
}
