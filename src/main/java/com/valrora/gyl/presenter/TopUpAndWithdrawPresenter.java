/*
 * Drives the top-up and withdraw screen. Each of the three request methods follows the same steps:
 * it shows the view's loading indicator, runs a TopUpAndWithdrawModel call on Schedulers.io(), and
 * delivers the callbacks on the Android main thread so they can touch mView. Every request's
 * Disposable is passed to addSubscription, and the loading indicator is closed only in onFinish.
 * Failures reach the user as a toast of the server message. Successful results go back through the
 * TopUpAndWithdrawContract.View methods, and the submit result chooses a payment handoff or closes
 * the screen according to transPayStyle.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.contract.TopUpAndWithdrawContract;
import com.valrora.gyl.model.TopUpAndWithdrawModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能描述：充值和提现
 */
public class TopUpAndWithdrawPresenter extends BasePresenter<TopUpAndWithdrawContract.View> implements TopUpAndWithdrawContract.Presenter {

    /**
     * Created once per presenter and shared by the submit, pay-method and upload requests.
     */
    private final TopUpAndWithdrawModel mModel = new TopUpAndWithdrawModel();

    @Override
    public void topUpAndWightdraw(String amount, String payFile, String token, int transPayStyle, int type) {
        mView.showLoading("");
        // The network work runs on the io scheduler, and observeOn(mainThread) is required because
        // every callback below calls into mView.
        mModel.topUpAndWightdraw(amount, payFile,token, transPayStyle,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<PayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<PayInfoBean> result) {
                        // transPayStyle picks the follow-up. 1 passes the whole pay_info object to
                        // payWX, and 2 passes only its pay_str string to payZFB. Any other value,
                        // for example 0, starts no payment and just closes the activity.
                        if (transPayStyle==1){
                            mView.payWX(result.getData().getPay_info());
                        } else if (transPayStyle==2){
                            mView.payZFB(result.getData().getPay_info().getPay_str());
                        }else {
                            mView.closeActivity();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Only msg reaches the user; the numeric code and the extra obj are not
                        // used.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getPayMethod(int type, String token) {
        mView.showLoading("");
        mModel.getPayMethod(type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<PayMethodBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<PayMethodBean>> result) {
                        // The pay methods are handed to the view only when both the result and its
                        // data are non-null; otherwise the view is left unchanged.
                        if (result!=null&&result.getData()!=null){
                          mView.setPayMethod(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void uploadMultiPicture(final List<LocalMedia> list) {
        // This is the only call in this presenter that shows a non-empty loading message.
        mView.showLoading("上传中……");
        mModel.uploadMultiPicture(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> result) {
                        if (result != null) {
                            // The caller's own list is handed back unchanged alongside the
                            // server's FileBean. list is final so the anonymous callback can
                            // capture it.
                            mView.showMultiPicture(result.getData(), list);
                            LogUtils.d("path" + result.getData().getFileUrl());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
