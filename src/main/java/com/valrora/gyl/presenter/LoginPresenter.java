/*
 * Handles login by password or by SMS code. It validates the form in a fixed order, sends the
 * chosen login through LoginModel on the IO scheduler, and gives the resulting UserBean to the
 * view on the main thread. sendCode and downTimer repeat the forgot-password flow, where a
 * successful code request starts a countdown from 60 to 1 that the view shows. isOneKeyLogin
 * selects both the prompts and whether the phone-number check applies.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.LoginContract;
import com.valrora.gyl.model.LoginModel;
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

public class LoginPresenter extends BasePresenter<LoginContract.View> implements
    LoginContract.Presenter {

  private final LoginModel mModel = new LoginModel();

  @Override
  public void downTimer() {
    // Emits 60 down to 1, one value per second starting at once; take(60) ends the stream, so
    // onComplete resets the view.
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
    // downTimer runs only in onSuccess, so the countdown never starts when the send request fails.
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
  public void login(boolean isOneKeyLogin, String account, String pwdOrCode, boolean isCheck) {
    // The defaults are the code-login prompts, and the password branch replaces both, so an empty
    // field gets the prompt that matches the login mode.
    String accountPrompt = "请填写手机号";
    String pwdOrCodePrompt = "请输入验证码";
    if (!isOneKeyLogin) {
      accountPrompt = "请填写登录账号";
      pwdOrCodePrompt = "请输入登录密码";
    }

    if (TextUtils.isEmpty(account)) {
      mView.showToast(accountPrompt);
      return;
    }

    if (TextUtils.isEmpty(pwdOrCode)) {
      mView.showToast(pwdOrCodePrompt);
      return;
    }

    // Only the code login needs a phone number; an account may be any login name.
    if (isOneKeyLogin && !CommonUtils.isPhoneNumber(account)) {
      mView.showToast("手机号码格式有误，请检查");
      return;
    }

    // The agreement check comes last, so when every field is empty the user is asked for the
    // account first, not for the checkbox.
    if (!isCheck) {
      mView.showToast("请勾选隐私政策与用户协议");
      return;
    }

    mView.showLoading("登录中……");
    mModel.login(isOneKeyLogin, account, pwdOrCode)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<UserBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<UserBean> response) {
            // getData() goes to the view unchecked, so a success with no payload still reaches
            // cloaseActivity, with null.
            mView.cloaseActivity(response.getData());
          }

          @Override
          public void onFailure(int code, String message, Object data) {
            // Every failure shows one fixed message; the server's code and message are not shown.
            mView.showToast("登录失败");
          }

          @Override
          public void onFinish() {
            mView.hideLoading();
          }
        });
  }
}
