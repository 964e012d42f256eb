/*
 * Runs the payment screen: verification codes with a 60-second countdown, payment methods, payment
 * submission, and listing and applying invoices. Every network call comes from the model, runs on
 * an RxJava IO thread and is observed on the Android main thread. Each Disposable, including the
 * countdown's, is passed to addSubscription on the base class. A successful sendCode starts
 * downTimer, and pay picks the follow-up view call from payMethod. Loading shown at the start of a
 * request is hidden in the callback's onFinish, and failures show the server message as a toast.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.PayMoneyContract;
import com.valrora.gyl.model.PayMoneyModel;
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

public class PayMoneyPresenter extends BasePresenter<PayMoneyContract.View> implements PayMoneyContract.Presenter {

    private final PayMoneyModel mModel;

    public PayMoneyPresenter() {
        this.mModel = new PayMoneyModel();
    }

    @Override
    public void sendCode(String phone) {
        // An empty number is rejected before the format check, and neither rejection shows loading
        // or sends anything. TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入手机号码");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            mView.showToast("手机号码格式有误，请检查");
            return;
        }
        mView.showLoading("获取验证码中……");
        mModel.sendCode(phone, 1, 0).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // The countdown starts only once the server accepts the request, so a failed
                    // send does not start the timer.
                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        downTimer();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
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
        // Emits 0, 1, 2 … once per second, with the first tick at once; take(60) stops after the
        // 60th value, so the ticks run from 0 to 59. map turns them into seconds left: tick 0
        // gives 60, tick 1 gives 59 and tick 59 gives 1. After the last tick the stream completes
        // and onComplete resets the timer, about 59 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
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
                        // Error and completion both end in resetDownTimer, so it is reached
                        // however the countdown stops.
                        mView.resetDownTimer();
                    }

                    @Override
                    public void onComplete() {
                        mView.resetDownTimer();
                    }
                });
    }

    @Override
    public void getPayMethod(int payType, String token) {
        mView.showLoading("");
        mModel.getPayMethod(payType, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<List<PayMethodBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<PayMethodBean>> result) {
                        // When the result or its data is null nothing is shown, and onFinish still
                        // hides the loading indicator.
                        if (null != result && null != result.getData()) {
                            mView.setPayMethod(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void pay(int payType, int payMethod, String orderId, String fileId, String token, String code, String phone, String invoiceId) {
        mView.showLoading("");
        mModel.pay(payType, payMethod, orderId, fileId, token, code, phone, invoiceId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<PayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<PayInfoBean> result) {
                        // Branches on payMethod. A value of 1 hands the whole pay_info object to
                        // payWX, and 2 passes only its pay_str string to payZFB. Any other value
                        // calls paySuccess with payType without reading any pay info; for example,
                        // payMethod 3 with payType 2 ends in paySuccess(2).
                        if (1 == payMethod) {//微信
                            mView.payWX(result.getData().getPay_info());
                        } else if (2 == payMethod) {//支付宝支付
                            mView.payZFB(result.getData().getPay_info().getPay_str());
                        } else {
                            mView.paySuccess(payType);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getInvoiceList(String token) {
        mView.showLoading("");
        mModel.getInvoiceList(token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<List<InvoiceListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<InvoiceListBean>> result) {
                        // The invoice list is handed over without a null or empty check.
                        mView.setInvoice(result.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void invoice(String invoiceId, String contractId, String token) {
        mView.showLoading("");
        mModel.invoice(invoiceId, contractId, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> baseGenericResult) {
                        // The reply body is ignored; success only moves the user on through
                        // startAdvancePendingActivity.
                        mView.startAdvancePendingActivity();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
