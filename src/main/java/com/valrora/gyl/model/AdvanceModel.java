/*
 * Builds the requests for applying for and reviewing advances and for uploading their attachments.
 * JSON calls fill a body from their arguments and return the service's Observable unsubscribed.
 * The two uploads send multipart file parts along with a fixed "{}" data string, a timestamp and
 * an MD5 sign made from both. applyAdvance also depends on the user info that UserManager holds at
 * call time.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.AdvanceContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.SignUtil;
import com.valrora.gyl.utils.UserManager;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdvanceModel implements AdvanceContract.Model {


    @Override
    public Observable<BaseGenericResult<List<AdvanceBean>>> getPendingAdvanceList(int page) {
        JSONObject jsonObject = new JSONObject();
        // List requests page through ten records at a time and send no token.
        jsonObject.put("page_index", page);
        jsonObject.put("page_count", 10);
        return RetrofitManager.getInstance().getService().getPendingAdvanceList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<AdvanceBean>>> getApplayedAdvanceList(String advanceId, int page) {
        JSONObject jsonObject = new JSONObject();
        // The id goes under the camelCase key advanceId, unlike the snake_case keys elsewhere.
        jsonObject.put("advanceId", advanceId);
        jsonObject.put("page_index", page);
        jsonObject.put("page_count", 10);
        return RetrofitManager.getInstance().getService().getApplayedAdvanceList(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<Object>> applyAdvance(String token, String other_file, String order_concat, String contract_file,
                                                              String company_telphone, String company_name, String company_legal_person, String company_legal_idcard,
                                                              String company_id, String company_address, String business_license,String djpz_file,String company_descript) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("business_license", business_license);
        jsonObject.put("company_address", company_address);
        jsonObject.put("company_id", company_id);
        jsonObject.put("company_legal_idcard", company_legal_idcard);
        jsonObject.put("company_legal_person", company_legal_person);
        jsonObject.put("company_name", company_name);
        jsonObject.put("company_telphone", company_telphone);
        jsonObject.put("contract_file", contract_file);
        jsonObject.put("order_concat", order_concat);
        jsonObject.put("other_file", other_file);
        jsonObject.put("djpz_file", djpz_file);
        jsonObject.put("token", token);
        jsonObject.put("company_descript", company_descript);
        // user_type is read from the current user info rather than passed in, so the same
        // arguments can yield different bodies for different users.
        jsonObject.put("user_type", UserManager.getUserInfo().getUser_type());
        return RetrofitManager.getInstance().getService().applyAdvance(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<FileBean>> uploadMultiPicture(List<LocalMedia> list) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Each picture's real path is both read as the file content and sent as the part's
        // filename. Every part is named "file" and typed image/png, whatever the actual format.
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i).getRealPath();
            // OkHttp reads the file only when the body is written, so a missing path fails during
            // the request, not here.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", path,
                    RequestBody.create(MediaType.parse("image/png"), new File(path)));
            partList.add(part);
        }
        // The sign covers the literal "{}" and this timestamp, and both go into the call
        // unchanged, so they must stay the values used for signing. An empty list still sends a
        // signed request with no parts.
        String timestamp = SignUtil.getTimeStamp() + "";
        String sign = SignUtil.createMd5Sign("{}", timestamp);
        return RetrofitManager.getInstance().getService().uploadMultiPicture(partList, "{}", sign, timestamp);
    }

    @Override
    public Observable<BaseGenericResult<FileBean>> uploadPDF(String path) {
        String timestamp = SignUtil.getTimeStamp() + "";
        String sign = SignUtil.createMd5Sign("{}", timestamp);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", path,
                RequestBody.create(MediaType.parse("application/pdf"), new File(path)));
        // A single PDF goes through the service's uploadPhoto call, typed application/pdf and
        // signed the same way as the pictures.
        return RetrofitManager.getInstance().getService().uploadPhoto(part, "{}", sign, timestamp);
    }


    @Override
    public Observable<BaseGenericResult<ApplayAdvanceCompanyBean>> getApplayAdvanceCompanyInfo(String dz_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dz_id", dz_id);
        return RetrofitManager.getInstance().getService().getApplayAdvanceCompanyInfo(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> advanceCheckApply(String dz_apply_id, String check_state) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dz_apply_id", dz_apply_id);
        // check_state is a String here but an int in advanceCheckContractAndMargin below; both are
        // put into the body as given.
        jsonObject.put("check_state", check_state);
        return RetrofitManager.getInstance().getService().advanceCheckApply(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> advanceCheckContractAndMargin(String dz_id, int check_state, int check_type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("check_state", check_state);
        jsonObject.put("check_type", check_type);
        jsonObject.put("dz_id", dz_id);
        return RetrofitManager.getInstance().getService().advanceCheckContractAndMargin(jsonObject.toString());
    }


}
