/*
 * Backs the advance detail and payment screen. It loads the advance detail and the pay methods,
 * sends a verification code, and submits the margin payment. A successful sendCode starts
 * downTimer, a 60-second countdown shown on the view. Network calls run on the io scheduler and
 * report on the main thread, each inside a loading dialog that onFinish closes. Payment success
 * branches on pay_type into payWX with the pay_info object, payZFB with its pay_str, or
 * paySuccess.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.AdvanceDetailBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.AdvanceDetailContract;
import com.valrora.gyl.model.AdvanceDetailModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdvanceDetailPresenter extends BasePresenter<AdvanceDetailContract.View> implements AdvanceDetailContract.Presenter {
    /**
     * A single model instance is created in the constructor and serves every request this
     * presenter makes.
     */
    private final AdvanceDetailModel mModel;

    public AdvanceDetailPresenter() {
        mModel = new AdvanceDetailModel();
    }


    /**
     * Validates the phone before any request. An empty value and a badly formed value get
     * different toasts, and either one returns without showing the loading dialog. The last two
     * model arguments are fixed at 1 and 0 here.
     */
    @Override
    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入手机号码");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            mView.showToast("手机号码格式有误，请检查");
            return;
        }
        mView.showLoading("获取验证码中……");
        mModel.sendCode(phone, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> model) {
                        // The countdown starts only once the server accepts the code request; a
                        // failed send shows the message and leaves the timer untouched.
                        downTimer();
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The countdown counts down from 60. interval(0, 1, SECONDS) fires at once and then every
     * second, and take(60) stops it after 60 ticks, numbered 0 through 59.
     */
    @Override
    public void downTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns tick numbers into seconds left: tick 0 becomes 60 and tick 59
                        // becomes 1. The view therefore never receives 0; reaching the end is
                        // signalled by onComplete instead.
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering this Disposable lets the countdown be tracked by
                        // BasePresenter like the network calls.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(Long time) {
                        mView.setDownTimer(time);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error and a normal completion both call resetDownTimer, so the view
                        // returns to its ready state either way.
                        mView.resetDownTimer();
                    }

                    @Override
                    public void onComplete() {
                        mView.resetDownTimer();
                    }
                });
    }

    @Override
    public void getAdvanceDetail(String company_id) {
        mView.showLoading("");
        mModel.getAdvanceDetail(company_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<AdvanceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<AdvanceDetailBean> model) {
                        mView.showInfo(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getPayMethod(int pay_type , String token) {
        mView.showLoading("");
        mModel.getPayMethod(pay_type,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<PayMethodBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<PayMethodBean>> model) {
                        // When the response or its data is null, setPayMethod is skipped and the
                        // view keeps whatever pay methods it already showed.
                        if (model != null && model.getData() != null) {
                            mView.setPayMethod(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void payMargin(final int pay_type, String advance_id, String pay_file, String auth_code, String telphone) {
        mView.showLoading("");
        mModel.payMargin(pay_type, advance_id, pay_file, auth_code, telphone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<PayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<PayInfoBean> model) {
                        // Example: pay_type 1 passes the whole pay_info object to payWX, and 2
                        // passes only its pay_str to payZFB. Any other value, such as 0 or 3,
                        // calls paySuccess without reading the returned data.
                        if (pay_type == 1) {
                            mView.payWX(model.getData().getPay_info());
                        } else if (pay_type == 2) {
                            mView.payZFB(model.getData().getPay_info().getPay_str());
                        } else {
                            mView.paySuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        // A failed payment only shows the message; none of the pay branches run.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
