/*
 * Runs the forgot-password screen. Each public method checks its input and stops with a toast at
 * the first failed check; otherwise it shows a loading view and runs a ForgetPwdModel call on the
 * IO scheduler, with results delivered on the Android main thread. A successful code request
 * starts a 60-step countdown that the view displays. setPwd needs a token from its caller, and
 * getUserInfoByPhone is the call here that passes a UserTokenBean back to the view.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.contract.ForgetPwdContract;
import com.valrora.gyl.model.ForgetPwdModel;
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

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements
    ForgetPwdContract.Presenter {

  private final ForgetPwdModel mModel = new ForgetPwdModel();

  @Override
  public void downTimer() {
    // interval(0, 1 s) fires at once and then every second, and take(60) stops after ticks 0 to
    // 59, so after map the view gets 60, 59, ... down to 1 and never 0. Ticks arrive off the main
    // thread, which is why observeOn comes before the view is touched.
    Observable.interval(0, 1, TimeUnit.SECONDS).take(60).map(new Function<Long, Long>() {
      @Override
      public Long apply(Long aLong) throws Exception {
        return 60 - aLong;
      }
    }).observeOn(AndroidSchedulers.mainThread())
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
            mView.resetDownTimer();
          }

          // Runs after the tick showing 1, about 59 seconds after the start; this path and the
          // error path both end in resetDownTimer.
          @Override
          public void onComplete() {
            mView.resetDownTimer();
          }
        });
  }

  @Override
  public void sendCode(String phoneNumber) {
    if (TextUtils.isEmpty(phoneNumber)) {
      mView.showToast("请输入手机号码");
      return;
    }

    if (!CommonUtils.isPhoneNumber(phoneNumber)) {
      mView.showToast("手机号码格式有误，请检查");
      return;
    }

    mView.showLoading("获取验证码中……");
    // The countdown starts only in onSuccess; a failed send shows the server message instead.
    mModel.sendCode(phoneNumber, 1, 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<Object> response) {
            downTimer();
          }

          @Override
          public void onFailure(int code, String message, Object data) {
            mView.showToast(message);
          }

          @Override
          public void onFinish() {
            mView.hideLoading();
          }
        });
  }

  @Override
  public void setPwd(String pwd, String rePwd, String token) {
    // Length is measured after trim, so "  ab123  " (5 characters once trimmed) is rejected, while
    // 6 to 20 characters inclusive pass. The match check and the value sent both use pwd as typed.
    if (pwd.trim().length() < 6 || pwd.trim().length() > 20) {
      mView.showToast("请设置6-20位登录密码");
      return;
    }

    if (!pwd.equals(rePwd)) {
      mView.showToast("两次密码不一致");
      return;
    }

    mView.showLoading("重置中……");
    mModel.setPwd(token, pwd)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<Object> response) {
            // Success passes null to closeActivity, unlike getUserInfoByPhone, which passes the
            // returned data.
            mView.closeActivity(null);
          }

          @Override
          public void onFailure(int code, String message, Object data) {
            // The server message is dropped, so the user sees the same fixed text on every
            // failure.
            mView.showToast("修改密码密码失败");
          }

          @Override
          public void onFinish() {
            mView.hideLoading();
          }
        });
  }

  @Override
  public void getUserInfoByPhone(String tel, String code) {
    if (TextUtils.isEmpty(tel)) {
      mView.showToast("请输入手机号码");
      return;
    }

    if (!CommonUtils.isPhoneNumber(tel)) {
      mView.showToast("手机号码格式有误，请检查");
      return;
    }

    // The checks run in order (phone empty, phone format, code empty), so only the first problem
    // is reported.
    if (TextUtils.isEmpty(code)) {
      mView.showToast("请输入短信验证码");
      return;
    }

    mView.showLoading("");
    mModel.getUserInfoByPhone(tel, code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<UserTokenBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<UserTokenBean> response) {
            // getData() is passed without a null check, so the view gets whatever token bean the
            // server returned.
            mView.closeActivity(response.getData());
          }

          @Override
          public void onFailure(int code, String message, Object data) {
            mView.showToast(message);
          }

          @Override
          public void onFinish() {
            mView.hideLoading();
          }
        });
  }
}
