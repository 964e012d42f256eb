/*
 * Checks and sends the company registration form, later edits to the base profile and the bank
 * account, a business licence upload, a lookup by company id and the bank list, each through
 * CompanyInfoModel on an IO thread with callbacks on the main thread. Form methods check fields in
 * a fixed order and stop at the first empty or invalid one with a toast, so the user sees one
 * message at a time. Successful saves also update the user cached by UserManager. Registration
 * stores the returned user, a profile edit rewrites the cached company name, and an account save
 * may set the auth state before the screen closes or moves on.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.BankBean;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CompanyInfoContract;
import com.valrora.gyl.model.CompanyInfoModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 企业信息-Presenter
 */
public class CompanyInfoPresenter extends BasePresenter<CompanyInfoContract.View> implements CompanyInfoContract.Presenter {

    /**
     * One model serves every request below; it only builds the request streams.
     */
    private final CompanyInfoModel mModel;

    public CompanyInfoPresenter() {
        mModel = new CompanyInfoModel();
    }

    /**
     * Validates the registration form, then passes all eighteen arguments to the model in the
     * order they arrive. Text fields use CommonUtils.isEmpty, but license_img is checked with
     * TextUtils.isEmpty. The mail format check runs after the empty check, so an empty mail gets
     * the enter-mail toast, not the format toast.
     */
    @Override
    public void addCompanyInfo(String token, int type, String company_phone, String company_name,
                               String legal_person, String company_mail,
                               String company_address, String license_img, String province_id,
                               String city_id, String district_id, String branch_name,
                               String bank_account, String bankname, String bank_district,
                               String bank_pcd, String bank_account_name, String company_profile) {
        // Checks run in this order: name, address, legal person, phone, mail, mail format,
        // profile, licence. For example, a form missing both the address and the phone shows only
        // the address toast.
        if (CommonUtils.isEmpty(company_name)) {
            mView.showToast("请输入企业名称");
            return;
        }
        if (CommonUtils.isEmpty(company_address)) {
            mView.showToast("请输入企业地址");
            return;
        }
        if (CommonUtils.isEmpty(legal_person)) {
            mView.showToast("请输入企业法人");
            return;
        }
        if (CommonUtils.isEmpty(company_phone)) {
            mView.showToast("请输入企业电话");
            return;
        }
        if (CommonUtils.isEmpty(company_mail)) {
            mView.showToast("请输入企业邮箱");
            return;
        }
        if (!CommonUtils.isEmailNumber(company_mail)) {
            mView.showToast("请输入正确的邮箱格式");
            return;
        }
        if (CommonUtils.isEmpty(company_profile)) {
            mView.showToast("请输入公司简介");
            return;
        }
        if (TextUtils.isEmpty(license_img)) {
            mView.showToast("请上传营业执照");
            return;
        }
        // Bank account details are required only for these account types
        if (type == 2 || type == 4) {
            // For type 2 or 4, all five bank fields below must be filled. district_id, bank_pcd,
            // province_id and city_id are never checked.
            if (CommonUtils.isEmpty(bank_account_name)) {
                mView.showToast("请输入开户名称");
                return;
            }
            if (CommonUtils.isEmpty(bankname)) {
                mView.showToast("请选择开户行名称");
                return;
            }
            if (CommonUtils.isEmpty(bank_district)) {
                mView.showToast("请选择支行地址");
                return;
            }
            if (CommonUtils.isEmpty(branch_name)) {
                mView.showToast("请输入支行名称");
                return;
            }
            if (CommonUtils.isEmpty(bank_account)) {
                mView.showToast("请输入银行账号");
                return;
            }
        }
        // The loading, with an empty message, appears only after every check has passed.
        mView.showLoading("");
        mModel.addCompanyInfo(token, type, company_phone, company_name, legal_person, company_mail, company_address, license_img, province_id, city_id, district_id, branch_name, bank_account, bankname, bank_district, bank_pcd, bank_account_name, company_profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<UserBean> data) {
                        // The returned user replaces the cached one before the next screen is
                        // started with that same bean.
                        UserManager.saveUserInfo(data.getData());
                        mView.startNextActivity(data.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Edits the base profile with the same checks, in the same order, as addCompanyInfo. The
     * province, city, district and company ids go to the model unchecked.
     */
    @Override
    public void updateCompanyBaseInfo(String token, String company_phone, String company_name, String legal_person, String company_mail, String company_address, String company_licence, String province_id, String city_id, String district_id, String company_id, String company_profile) {
        if (CommonUtils.isEmpty(company_name)) {
            mView.showToast("请输入企业名称");
            return;
        }
        if (CommonUtils.isEmpty(company_address)) {
            mView.showToast("请输入企业地址");
            return;
        }
        if (CommonUtils.isEmpty(legal_person)) {
            mView.showToast("请输入企业法人");
            return;
        }
        if (CommonUtils.isEmpty(company_phone)) {
            mView.showToast("请输入企业电话");
            return;
        }
        if (CommonUtils.isEmpty(company_mail)) {
            mView.showToast("请输入企业邮箱");
            return;
        }
        if (!CommonUtils.isEmailNumber(company_mail)) {
            mView.showToast("请输入正确的邮箱格式");
            return;
        }
        if (CommonUtils.isEmpty(company_profile)) {
            mView.showToast("请输入公司简介");
            return;
        }
        // Here the licence is checked with CommonUtils.isEmpty, not the TextUtils check used in
        // addCompanyInfo.
        if (CommonUtils.isEmpty(company_licence)) {
            mView.showToast("请上传营业执照");
            return;
        }
        mView.showLoading("");
        mModel.updateCompanyBaseInfo(token, company_phone, company_name, legal_person, company_mail, company_address, company_licence, province_id, city_id, district_id, company_id, company_profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        // Only company_name is copied into the cached user; the other edited
                        // fields are not stored locally. If no user is cached, the edit still
                        // counts as a success and the screen closes.
                        mView.showToast("修改成功");
                        UserBean userBean = UserManager.getUserInfo();
                        if (userBean != null) {
                            userBean.setCompany_name(company_name);
                            UserManager.saveUserInfo(userBean);
                        }
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Saves the bank account. Every field except token, bank_pcd and company_id must be
     * non-empty.
     */
    @Override
    public void updateCompanyAccountInfo(String token, String branch_name, String bank_account, String bankname, String bank_district, String bank_pcd, String bank_account_name, String company_id) {
        // Checks run in the same order as the bank block of addCompanyInfo: account name, bank,
        // branch district, branch name, account number.
        if (CommonUtils.isEmpty(bank_account_name)) {
            mView.showToast("请输入开户名称");
            return;
        }
        if (CommonUtils.isEmpty(bankname)) {
            mView.showToast("请选择开户行名称");
            return;
        }
        if (CommonUtils.isEmpty(bank_district)) {
            mView.showToast("请选择支行地址");
            return;
        }

        if (CommonUtils.isEmpty(branch_name)) {
            mView.showToast("请输入支行名称");
            return;
        }
        if (CommonUtils.isEmpty(bank_account)) {
            mView.showToast("请输入银行账号");
            return;
        }
        mView.showLoading("");
        mModel.updateCompanyAccountInfo(token, branch_name, bank_account, bankname, bank_district, bank_pcd, bank_account_name, company_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        mView.showToast("成功");
                        UserBean userBean = UserManager.getUserInfo();
                        // A supplier or service provider still awaiting the micro-deposit check
                        // goes on to verify the account; only that check certifies the company.
                        if (userBean != null && userBean.getAuth_state() == 1 && userBean.getUser_type() != 3) {
                            // The return skips both the auth-state update and closeActivity, so
                            // the cached state stays at 1 while the next screen opens.
                            mView.startNextActivity(userBean);
                            return;
                        }
                        // Every other case ends here. For example, auth_state 1 with user_type 3,
                        // or any auth_state other than 1, marks the cached user with auth_state 2
                        // and closes the screen. With no cached user, the screen only closes.
                        if (userBean != null) {
                            userBean.setAuth_state(2);
                            UserManager.saveUserInfo(userBean);
                        }
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void uploadBusinessLicense(String path) {
        // The path is not checked before upload; only the licence file is sent.
        mView.showLoading("上传中……");
        mModel.uploadBusinessLicense(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> data) {
                        if (data != null) {
                            // Only the FileBean payload reaches the view; nothing is cached.
                            mView.setBusinesslicense(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getCompanyInfoById(String token, String company_id) {
        // Fetches the company by id and passes the payload straight to showInfo.
        mView.showLoading("");
        mModel.getCompanyInfoById(token, company_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<CompanyInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<CompanyInfoBean> data) {
                        mView.showInfo(data.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getAllBank() {
        // This request shows no loading, which is why its onFinish below is empty; failures still
        // show a toast.
        mModel.getAllBank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<BankBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<BankBean>> data) {
                        mView.SetBank(data.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
