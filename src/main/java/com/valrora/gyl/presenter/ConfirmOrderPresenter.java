package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.contract.ConfirmOrderContract;
import com.valrora.gyl.model.ConfirmOrderModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 确认订单-Presenter
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    private final ConfirmOrderModel mModel;

    public ConfirmOrderPresenter() {
        mModel = new ConfirmOrderModel();
    }

    @Override
    public void submit(String cart, String remarks, String coupon_id, String payway, String invoice_cate, String invoice, String invoice_styles, String address_id) {
        // address_id is checked only for null, so an empty id passes. payway, invoice_cate and
        // invoice must be non-empty. cart, remarks, coupon_id and invoice_styles go unchecked.
        if (address_id == null || CommonUtils.isEmpty(payway) || CommonUtils.isEmpty(invoice_cate) || CommonUtils.isEmpty(invoice)) {
            mView.showToast("请选择收货地址");
            return;
        }
        mView.showLoading("");
        mModel.submit(cart, remarks, coupon_id, payway, invoice_cate, invoice, invoice_styles, address_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<OrderSubmitSuccessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<OrderSubmitSuccessBean> data) {
                        // With a null payload the loading still hides in onFinish, but the screen
                        // stays open.
                        if (data.getData() != null) {
                            mView.finishActivity(data.getData());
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
}
