/*
 * Backs the voucher screens: uploading picked images, submitting a payment voucher, loading
 * logistics companies, and submitting shipping and receipt vouchers. Each request method follows
 * one pattern. Any input checks toast a prompt and return. Then comes showLoading, followed by an
 * UploadVoucherModel call run on Schedulers.io() with its callbacks observed on the main thread.
 * The Disposable is passed to addSubscription. On success a view callback runs, on failure the
 * server message is toasted, and hideLoading is called in onFinish. In every method that validates
 * input, the checks run before showLoading, so a rejected call never opens the loading indicator.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.LogisticsInfoBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.contract.UploadVoucherContract;
import com.valrora.gyl.model.UploadVoucherModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能描述：上传凭证
 */
public class UploadVoucherPresenter extends BasePresenter<UploadVoucherContract.View> implements UploadVoucherContract.Presenter {

    /**
     * One model instance per presenter, used by all five request methods.
     */
    private final UploadVoucherModel mModel = new UploadVoucherModel();
    @Override
    public void uploadMultiPicture(final List<LocalMedia> list) {
        mView.showLoading("上传中……");
        // This is the same upload flow as TopUpAndWithdrawPresenter.uploadMultiPicture. The
        // server's FileBean and the original list are returned together through showMultiPicture.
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
                            mView.showMultiPicture(result.getData(), list);
                            LogUtils.d("path" + result.getData().getFileUrl());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // On failure the view only gets a toast; the code and obj arguments are
                        // ignored.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void pay(int payType, int payStyle, String orderId, String voucher, String token, String invoiceId) {
        // voucher is the only input checked here; orderId, invoiceId and the rest go to the model
        // as given. The check comes before showLoading, so the early return leaves no loading
        // indicator to close.
        if (CommonUtils.isEmpty(voucher)){
            mView.showToast("请选择支付凭证");
            return;
        }
        mView.showLoading("");
        mModel.pay(payType, payStyle, orderId, voucher,token, invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<PayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<PayInfoBean> result) {
                        // The PayInfoBean in the response is not read. Success just echoes back
                        // the payType the caller passed in, so the view can react per type.
                        mView.paySuccess(payType);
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
    public void getLogisticsInfo() {
        mView.showLoading("");
        mModel.getLogisticsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<LogisticsInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<LogisticsInfoBean>> result) {
                        // The list is passed straight through with no null check, so the view
                        // receives whatever getData() returns.
                        mView.setLogistics(result.getData());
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
    public void sendGoodsVoucher(String orderId, String sendVoucher, String logisticsId) {
        // The three checks run in order (orderId, sendVoucher, logisticsId) and stop at the first
        // empty one. A call with all three empty therefore shows only the order prompt and sends
        // nothing.
        if (CommonUtils.isEmpty(orderId)){
            mView.showToast("请选择订单");
            return;
        }
        if (CommonUtils.isEmpty(sendVoucher)){
            mView.showToast("请选择发货凭证");
            return;
        }
        if (CommonUtils.isEmpty(logisticsId)){
            mView.showToast("请选择物流公司");
            return;
        }
        mView.showLoading("");
        mModel.sendGoodsVoucher(orderId, sendVoucher,logisticsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        // The response body is ignored; a successful request alone triggers
                        // sendGoodsSuccess.
                        mView.sendGoodsSuccess();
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
    public void receiptGoodsVoucher(String orderId, String receiptVoucher) {
        // This uses the same early-return pattern as sendGoodsVoucher, with orderId checked before
        // receiptVoucher. No logistics company is needed for receipt.
        if (CommonUtils.isEmpty(orderId)){
            mView.showToast("请选择订单");
            return;
        }
        if (CommonUtils.isEmpty(receiptVoucher)){
            mView.showToast("请选择收货凭证");
            return;
        }
        mView.showLoading("");
        mModel.receiptGoodsVoucher(orderId, receiptVoucher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        // As with shipping, the Object payload is not read; success alone notifies
                        // the view.
                        mView.receiptGoodsSuccess();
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
