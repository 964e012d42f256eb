/*
 * Submits order reviews, advance reviews and feedback as JSON bodies, and uploads pictures as
 * signed multipart requests. Attachment fields in the submit calls are taken as ready-made
 * strings. uploadMultiPicture is the separate call that actually sends files.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.CommentContract;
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

public class CommentModel implements CommentContract.Model {

    @Override
    public Observable<BaseGenericResult<Object>> addOrderComment(String content, String orderId, String jiahePjFile, String fwlevel, String zlLevel, String ztLevel, String productId, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        // Order reviews send their attachment under jiahe_pj_file, while advance reviews below use
        // pj_file.
        jsonObject.put("jiahe_pj_file", jiahePjFile);
        jsonObject.put("order_id", orderId);
        // productId is sent under pk_product; the mixed pj_ and pk_ prefixes below are the server's
        // key names and must stay as written.
        jsonObject.put("pk_product", productId);
        // The three ratings are passed through as strings, with no range check here.
        jsonObject.put("pj_fw_level", fwlevel);
        jsonObject.put("pk_zl_level", zlLevel);
        jsonObject.put("pj_zt_level", ztLevel);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().addOrderComment(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<Object>> addAdvanceComment(String content, String dzuser, String pjFile, String pkFwLevel, String pkZlLevel, String pkZtLevel, String token, String dzId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        // Both dzuser and dz_id are sent, tying this review to an advance rather than to an order
        // or product.
        jsonObject.put("dzuser", dzuser);
        jsonObject.put("dz_id", dzId);
        jsonObject.put("pj_file", pjFile);
        jsonObject.put("pj_fw_level", pkFwLevel);
        jsonObject.put("pk_zl_level", pkZlLevel);
        // The rating keys match addOrderComment's, including pk_zl_level, even though the
        // parameters here are named pkFwLevel and pkZtLevel.
        jsonObject.put("pj_zt_level", pkZtLevel);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().addAdvanceComment(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<Object>> addFeedback(String content, String telphone, String feedbackFile, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        // Feedback carries a contact phone and an attachment, but no ratings.
        jsonObject.put("feedback_file", feedbackFile);
        jsonObject.put("telphone", telphone);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().addFeedback(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> list) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // This is the same multipart build as AdvanceModel.uploadMultiPicture. Each real path is
        // read as the file and reused as the filename, and every part is named "file" and typed
        // image/png.
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i).getRealPath();
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", path,
                    RequestBody.create(MediaType.parse("image/png"), new File(path)));
            partList.add(part);
        }
        String timestamp = SignUtil.getTimeStamp() + "";
        // The sign is computed over the "{}" and timestamp that are then sent with the parts, so
        // they must stay unchanged. An empty list still sends a signed request with no parts.
        String sign = SignUtil.createMd5Sign("{}", timestamp);
        return RetrofitManager.getInstance().getService().uploadMultiPicture(partList, "{}", sign, timestamp);
    }


}
