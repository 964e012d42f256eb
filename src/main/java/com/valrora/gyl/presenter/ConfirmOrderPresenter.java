/*
 * Turns the confirm-order screen's product and delivery fields into one submit request through
 * ConfirmOrderModel, run on an IO thread with callbacks on the main thread. Without a chosen
 * address the call stops with a single toast before any loading is shown. A successful response
 * that carries a body finishes the screen with the submitted-order data.
 */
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

    /**
     * Builds its own model, so the view needs to pass nothing in.
     */
    public ConfirmOrderPresenter() {
        mModel = new ConfirmOrderModel();
    }

    @Override
    public void submit(String productId, String productNum, String productSpec, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId) {
        // userAddessId is checked only for null, so an empty id passes. receivingAddress,
        // receivingName and receivingPhone must be non-empty. productId, productNum, productSpec
        // and token go unchecked.
        if (userAddessId == null || CommonUtils.isEmpty(receivingAddress) || CommonUtils.isEmpty(receivingName) || CommonUtils.isEmpty(receivingPhone)) {
            mView.showToast("请选择收货地址");
            return;
        }
        // The loading is shown only after the address check passes.
        mView.showLoading("");
        // The arguments are forwarded in the order they arrive, with token and the address id
        // last.
        mModel.submit(productId, productNum, productSpec, receivingAddress, receivingName, receivingPhone, token, userAddessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<OrderSubmitSuccessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<OrderSubmitSuccessBean> data) {
                        // A success whose payload is null does nothing here, so the screen stays
                        // open.
                        if (data.getData() != null) {
                            mView.finishActivity(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        // Only the server message is shown; errorCode and data are not used.
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
