/*
 * Serves deposits and withdrawals: getPayMethod lists payment options, uploadMultiPicture sends
 * payment images, and topUpAndWightdraw submits the amount with its payment style and transaction
 * type. Each request is built fresh and goes through the shared Retrofit service.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.TopUpAndWithdrawContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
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
 * description:存取款Model
 */

public class TopUpAndWithdrawModel implements TopUpAndWithdrawContract.Model {

    /**
     * money stays a string, so its text goes out unchanged.
     */
    @Override
    public Observable<BaseGenericResult<PayInfoBean>> topUpAndWightdraw(String money, String pays, String token, int transPayStyle, int transType) {
        JSONObject jsonObject = new JSONObject();
        // pays goes out under pay_file, and the two ints are sent as JSON numbers.
        jsonObject.put("money", money);
        jsonObject.put("pay_file", pays);
        jsonObject.put("token", token);
        jsonObject.put("trans_paystyle", transPayStyle);
        jsonObject.put("trans_type", transType);
        return RetrofitManager.getInstance().getService().topUpAndWightdraw(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int payType, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pay_type", payType);
        jsonObject.put("token", token);

        return RetrofitManager.getInstance().getService().getPayMethod(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> mediaList) {
        // Each media item becomes its own part named "file", with getRealPath used as both the
        // file source and the filename, all typed image/png. An empty list sends no parts, and a
        // null path throws in new File.
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        for (int i = 0; i < mediaList.size(); i++) {
            String file_str = mediaList.get(i).getRealPath();
            File file = new File(file_str);
            MultipartBody.Part file1 = MultipartBody.Part.createFormData(
                    "file", file_str,
                    RequestBody.create(MediaType.parse("image/png"), file));
            parts.add(file1);
        }
        // The signature is computed from only the empty JSON body and the timestamp, so the file
        // parts do not affect it.
        String requestJson = "{}";
        String requestTimestamp = "" + SignUtil.getTimeStamp();
        String requestSignature = SignUtil.createMd5Sign(requestJson, requestTimestamp);

        return RetrofitManager.getInstance().getService().uploadMultiPicture(parts, requestJson, requestSignature, requestTimestamp);
    }
}
