/*
 * Validates and submits account edits for password, email, phone number and user name, and also
 * requests a verification code and runs its resend countdown. Each submit method checks its inputs
 * in a fixed order and stops at the first failure with a toast, so only one message appears and no
 * request is made. Requests that pass go through ModifyUserInfoModel on the IO scheduler, report
 * on the main thread and close the screen on success. Phone and name edits also update the cached
 * UserBean first, and sendCode starts downTimer only after the server accepts the code request.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.ModifyUserInfoContract;
import com.valrora.gyl.model.ModifyUserInfoModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoContract.View>
        implements ModifyUserInfoContract.Presenter {

    private final ModifyUserInfoModel mModel;

    public ModifyUserInfoPresenter() {
        mModel = new ModifyUserInfoModel();
    }

    @Override
    public void modifyPwd(String code, String newPwd, String cPwd, String phone, String token) {
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("手机号不能为空");
            return;
        }
        // CommonUtils.isPhoneNumber decides the accepted format; it runs only after the empty
        // check, so it never sees an empty or null string.
        if (!CommonUtils.isPhoneNumber(phone)) {
            mView.showToast("手机号码格式有误，请检查");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showToast("验证码不能为空");
            return;
        }
        // newPwd must be non-null, since it is trimmed with no empty check. The 6 to 20 bound
        // counts the trimmed length, but the untrimmed value is what gets compared and sent: two
        // spaces around abc123 trim to 6 characters and pass.
        if (newPwd.trim().length() < 6 || newPwd.trim().length() > 20) {
            mView.showToast("请设置6-20位登录密码");
            return;
        }
        // The confirmation must equal the new password exactly, including surrounding spaces and
        // letter case.
        if (!newPwd.equals(cPwd)) {
            mView.showToast("两次密码不一致");
            return;
        }
        mView.showLoading("");
        mModel.modifyPwd(code, newPwd, phone, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> objectBaseGenericResult) {
                        // The response body is not inspected; any success closes the screen.
                        mView.cloaseActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyEmail(String code, String email, String password, String token) {
        if (TextUtils.isEmpty(email)) {
            mView.showToast("邮箱地址不能为空");
            return;
        }
        // isEmailNumber is the email format test from CommonUtils, reached only for non-empty
        // input.
        if (!CommonUtils.isEmailNumber(email)) {
            mView.showToast("邮箱格式有误，请检查");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showToast("登录密码不能为空");
            return;
        }
        // A password made only of spaces passes the empty check but trims to length 0 and is
        // rejected here.
        if (password.trim().length() < 6 || password.trim().length() > 20) {
            mView.showToast("请输入6-20位登录密码");
            return;
        }
        mView.showLoading("");
        mModel.modifyEmail(code, email, password, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> objectBaseGenericResult) {
                        mView.cloaseActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyPhone(final String code, final String phone, String psasword, String token) {
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            mView.showToast("手机号码格式有误，请检查");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(psasword)) {
            mView.showToast("登录密码不能为空");
            return;
        }
        if (psasword.trim().length() < 6 || psasword.trim().length() > 20) {
            mView.showToast("请输入6-20位登录密码");
            return;
        }
        mView.showLoading("");
        mModel.modifyPhone(code, phone, psasword, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> objectBaseGenericResult) {
                        // The cached profile is patched with the new number before closing, so
                        // later reads from UserManager see it. When no user is cached, nothing is
                        // saved and the screen still closes.
                        UserBean userBean = UserManager.getUserInfo();
                        if (userBean != null) {
                            userBean.setTelphone(phone);
                            UserManager.saveUserInfo(userBean);
                        }
                        mView.cloaseActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void modifyUserName(final String userName, String token) {
        if (TextUtils.isEmpty(userName)) {
            mView.showToast("用户名不能为空");
            return;
        }
        mView.showLoading("");
        mModel.modifyUserName(userName, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> objectBaseGenericResult) {
                        // As with the phone change, the local copy is updated only after the
                        // server reports success.
                        UserBean userBean = UserManager.getUserInfo();
                        if (userBean != null) {
                            userBean.setUser_name(userName);
                            UserManager.saveUserInfo(userBean);
                        }
                        mView.cloaseActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void downTimer() {
        // interval emits 0 at once and then one value per second on RxJava's computation
        // scheduler; take(60) stops after ticks 0 to 59.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)//最多60次
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns ticks into remaining seconds: tick 0 gives 60 and tick 59 gives 1,
                        // so the view shows 60 down to 1 and never 0.
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered like the requests, so the countdown is tracked with the
                        // presenter's other subscriptions.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.setDownTimer(aLong);
                    }

                    // Error and normal completion both reset the view's countdown.
                    @Override
                    public void onError(Throwable throwable) {
                        mView.resetDownTimer();
                    }

                    @Override
                    public void onComplete() {
                        mView.resetDownTimer();
                    }
                });
    }

    @Override
    public void sendCode(int sendType, String phone) {
        // When sendType is 1, the value is validated as a phone number. When it is 2, the same
        // parameter holds an email address. Any other value is sent without local validation.
        if (sendType == 1) {//手机号码
            if (TextUtils.isEmpty(phone)) {
                mView.showToast("请输入手机号码");
                return;
            }
            if (!CommonUtils.isPhoneNumber(phone)) {
                mView.showToast("手机号码格式有误，请检查");
                return;
            }
        } else if (sendType == 2) {
            if (TextUtils.isEmpty(phone)) {
                mView.showToast("请输入邮箱地址");
                return;
            }
            if (!CommonUtils.isEmailNumber(phone)) {
                mView.showToast("邮箱格式有误，请检查");
                return;
            }
        }
        mView.showLoading("获取验证码中……");
        // The third argument is always a fixed 0 here.
        mModel.sendCode(phone, sendType, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> objectBaseGenericResult) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send shows a toast without starting it.
                        downTimer();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
