/*
 * Backs a registration screen. It checks the phone number and form fields, asks the server for a
 * verification code, runs a 60-second resend countdown, submits the registration, and uploads a
 * profile photo. Network calls go through RegisterModel on the io scheduler, with results observed
 * on the main thread. Each call shows a loading message first, registers its Disposable, and hides
 * the loader in onFinish. sendCode starts downTimer only after the server accepts the code
 * request. The countdown's Disposable is tracked with addSubscription, the same way as the
 * requests.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.RegisterContract;
import com.valrora.gyl.model.RegisterModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterPresenter extends BasePresenter<RegisterContract.View>implements RegisterContract.Presenter{

    private final RegisterModel mModel;

    {
        mModel = new RegisterModel();
    }

    @Override
    public void downTimer() {
        // Emits the tick numbers 0, 1, 2 and so on, starting at once and then one per second. By
        // default RxJava's interval ticks on the computation scheduler, which is why the result is
        // moved to the main thread before it reaches the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每1秒发送一条数据
                .take(60) //设置总共发送多少次
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick number into seconds remaining. Tick 0 becomes 60 and tick
                        // 59 becomes 1, so the view shows 60 down to 1 and never 0. After the 60th
                        // value take completes the stream, and onComplete resets the timer.
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.setDownTimer(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both an error and normal completion reset the timer, so the view returns
                        // to its idle state either way.
                        mView.resetDownTimer();
                    }

                    @Override
                    public void onComplete() {
                        mView.resetDownTimer();
                    }
                });
    }

    @Override
    public void sendCode(String phone) {
        // The empty check runs first, so isPhoneNumber never receives an empty string.
        if(TextUtils.isEmpty(phone)) {
            mView.showToast("请输入手机号码");
        } else if(!CommonUtils.isPhoneNumber(phone)) {
            mView.showToast("手机号码格式有误，请检查");
        } else {
            mView.showLoading("获取验证码中……");
            // The two integer arguments are constants fixed for this screen.
            mModel.sendCode(phone,1,0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onSuccess(BaseGenericResult<Object> result) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the view's timer as it was.
                            downTimer();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage, Object result) {
                            mView.showToast(errorMessage);
                        }

                        @Override
                        public void onFinish() {
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void register(int userType, String phoneNum, String code, String pwd, String confirmPwd, boolean isSelect, String headImg,String userName) {
        // The checks stop at the first failure, in this order: agreement box, user name, phone,
        // code, password length, password match. The phone here is only checked for being
        // non-empty; unlike sendCode, its format is not checked.
        if(!isSelect) {
            mView.showToast("请勾选隐私政策与用户协议");
        } else if(TextUtils.isEmpty(userName)) {
            mView.showToast("用户名不能为空");
        } else if(TextUtils.isEmpty(phoneNum)) {
            mView.showToast("请输入手机号码");
        } else if(TextUtils.isEmpty(code)) {
            mView.showToast("验证码不能为空");
        } else if(pwd.trim().length() < 6 || pwd.trim().length() > 20) {
            mView.showToast("请设置6-20位登录密码");
        } else if(!pwd.equals(confirmPwd)) {
            mView.showToast("两次密码不一致");
        } else {
            mView.showLoading("注册中……");
            mModel.register(userType,phoneNum,code,pwd, headImg,userName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseGenericResult<UserBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onSuccess(BaseGenericResult<UserBean> result) {
                            // The UserBean returned by the server is passed to the view as it
                            // closes.
                            mView.closeActivity(result.getData());
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage, Object result) {
                            mView.showToast(errorMessage);
                        }

                        @Override
                        public void onFinish() {
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void uploadPhoto(String photoPath) {
        mView.showLoading("上传中……");
        mModel.uploadPhoto(photoPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> result) {
                        // Only a non-null result reaches the view. Otherwise nothing is shown and
                        // onFinish just hides the loader.
                        if(result != null) {
                            mView.showPhotoView(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object result) {
                        mView.showToast(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
