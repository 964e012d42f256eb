/*
 * Serves a product detail screen: it loads the product, asks the server to confirm an order for a
 * chosen spec and count, and requests a poster for the product. Each call shows loading, runs the
 * model's observable on an RxJava IO thread and observes on the Android main thread. It then
 * registers the Disposable through addSubscription and hides loading in onFinish. Successful
 * responses reach the view only when they carry data; otherwise the user only sees the loading
 * indicator close. Failures show the server message as a toast.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.PosterBean;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.contract.ProductDetailContract;
import com.valrora.gyl.model.ProductDetailModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    private final ProductDetailModel mModel;

    public ProductDetailPresenter() {
        this.mModel = new ProductDetailModel();
    }

    @Override
    public void getProductDetail(String id) {
        mView.showLoading("");
        mModel.getProductDetail(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<ProductDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<ProductDetailBean> result) {
                        // Both the wrapper and its data are checked here, while the two later
                        // calls check only getData(); a response without data leaves the view
                        // unchanged.
                        if (null != result && null != result.getData()) {
                            mView.showView(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        // errorCode and data are not used; only msg reaches the user.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void confirmOrder(int count, String productId, String specId, String token) {
        mView.showLoading("");
        // count, productId, specId and token go to the model unchanged; no check is made here on
        // the count or on empty ids.
        mModel.confirmOrder(count, productId, specId, token).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<ConfirmOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<ConfirmOrderBean> result) {
                        if (null != result.getData()) {
                            // The confirmed order data drives the next screen; if it is null the
                            // user stays on this page.
                            mView.startNextActivity(result.getData());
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
    public void createPoster(String productId) {
        mView.showLoading("");
        mModel.createPoster(productId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<PosterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<PosterBean> result) {
                        if (null != result.getData()) {
                            // A null poster leaves the view untouched apart from the hidden
                            // loading indicator.
                            mView.showPoster(result.getData());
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
}
