/*
 * Builds request bodies for registering a company, editing its profile and bank account, uploading
 * a business licence and listing banks, and passes each one to the shared Retrofit service. Every
 * method except the upload puts its arguments into a fastjson object under the server's snake_case
 * keys and sends the serialized string as the single parameter. The calls keep no state between
 * them. The upload works differently: it sends a multipart file part plus a signature computed
 * over the literal "{}" and a timestamp. Each method returns the service's Observable without
 * mapping or scheduling it.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.BankBean;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CompanyInfoContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.SignUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyInfoModel implements CompanyInfoContract.Model {
    /**
     * Creates a company in one request that carries both the base profile and the bank account.
     * The two update methods below split these same keys into two separate requests, with
     * company_id in place of user_type, so renaming a key here usually means changing it there
     * too. userType goes in as a number, while every other value goes in as a string.
     */
    @Override
    public Observable<BaseGenericResult<UserBean>> addCompanyInfo(String token, int userType, String companyTelphone,
                                                                  String companyName, String companyLegalPerson, String companyEmail, String companyPcd,
                                                                  String businessLicense, String provinceId, String cityId, String districtId, String branchName,
                                                                  String bankNumber, String bankName, String bankDistrict, String bankPcd, String bankUser, String companyDescript) {
        // fastjson's default serialization leaves out keys whose value is null, so a null argument
        // drops that field from the body instead of sending null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("user_type", userType);
        jsonObject.put("company_telphone", companyTelphone);
        jsonObject.put("company_name", companyName);
        jsonObject.put("company_legal_person", companyLegalPerson);
        jsonObject.put("company_email", companyEmail);
        jsonObject.put("company_pcd", companyPcd);
        jsonObject.put("business_license", businessLicense);
        jsonObject.put("province_id", provinceId);
        jsonObject.put("city_id", cityId);
        jsonObject.put("district_id", districtId);
        jsonObject.put("branch_name", branchName);
        jsonObject.put("bank_number", bankNumber);
        jsonObject.put("bank_name", bankName);
        jsonObject.put("bank_district", bankDistrict);
        jsonObject.put("bank_pcd", bankPcd);
        jsonObject.put("bank_user", bankUser);
        jsonObject.put("company_descript", companyDescript);
        return RetrofitManager.getInstance().getService().addCompanyInfo(jsonObject.toString());
    }

    /**
     * Edits only the profile fields of the existing company named by companyId; bank fields are
     * left to updateCompanyAccountInfo. It uses the same key spellings as addCompanyInfo,
     * including company_telphone and company_descript.
     */
    @Override
    public Observable<BaseGenericResult<Object>> updateCompanyBaseInfo(String token, String companyTelphone,
                                                                       String companyName, String companyLegalPerson, String companyEmail, String companyPcd,
                                                                       String businessLicense, String provinceId, String cityId, String districtId, String companyId, String companyDescript) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("company_telphone", companyTelphone);
        jsonObject.put("company_name", companyName);
        jsonObject.put("company_legal_person", companyLegalPerson);
        jsonObject.put("company_email", companyEmail);
        jsonObject.put("company_pcd", companyPcd);
        jsonObject.put("business_license", businessLicense);
        jsonObject.put("province_id", provinceId);
        jsonObject.put("city_id", cityId);
        jsonObject.put("district_id", districtId);
        jsonObject.put("company_id", companyId);
        jsonObject.put("company_descript", companyDescript);
        return RetrofitManager.getInstance().getService().updateCompanyBaseInfo(jsonObject.toString());
    }

    /**
     * Edits only the bank-account fields of the company named by companyId. It uses the same
     * branch_name and bank_* keys that addCompanyInfo sends when the company is created.
     */
    @Override
    public Observable<BaseGenericResult<Object>> updateCompanyAccountInfo(String token, String branchName,
                                                                          String bankNumber, String bankName, String bankDistrict, String bankPcd, String bankUser, String companyId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("branch_name", branchName);
        jsonObject.put("bank_number", bankNumber);
        jsonObject.put("bank_name", bankName);
        jsonObject.put("bank_district", bankDistrict);
        jsonObject.put("bank_pcd", bankPcd);
        jsonObject.put("bank_user", bankUser);
        jsonObject.put("company_id", companyId);
        return RetrofitManager.getInstance().getService().updateCompanyAccountInfo(jsonObject.toString());
    }


    @Override
    public Observable<BaseGenericResult<FileBean>> uploadBusinessLicense(String filePath) {
        // sign the empty parameter object together with the current timestamp
        String timeStamp = SignUtil.getTimeStamp() + "";
        // The text that is signed must equal the parameter passed below. Both are the literal
        // "{}", so changing one without the other makes the signed text differ from the sent text.
        String sign = SignUtil.createMd5Sign("{}", timeStamp);
        // The full filePath also serves as the part's filename, and the media type is fixed to
        // image/png whatever the file contains. The File is not opened here; OkHttp reads it when
        // it writes the request body, so a bad path fails at send time rather than in this method.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", filePath, RequestBody.create(MediaType.parse("image/png"), new File(filePath)));
        // The same timeStamp string that went into the signature is passed alongside it, so the
        // two always match.
        return RetrofitManager.getInstance().getService().uploadPhoto(part, "{}", sign, timeStamp);
    }

    /**
     * Fetches one company's details by id, sending the token along with it.
     */
    @Override
    public Observable<BaseGenericResult<CompanyInfoBean>> getCompanyInfoById(String token, String companyId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", companyId);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getCompanyInfoById(jsonObject.toString());
    }

    /**
     * Takes no input and posts the empty JSON object "{}", as the other parameterless calls in
     * these models do.
     */
    @Override
    public Observable<BaseGenericResult<List<BankBean>>> getAllBank() {
        return RetrofitManager.getInstance().getService().getAllBank("{}");
    }
}
