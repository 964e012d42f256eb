/*
 * Backs an order detail screen: it fetches one order and lets the user add or remove a saved
 * collection mark for it. All three requests follow the same pattern. Each shows a loading
 * message, runs the model's observable on an RxJava IO thread and observes on the Android main
 * thread. It registers the Disposable with the base class via addSubscription, reports failures as
 * a toast with the server message, and hides loading in onFinish. Only addCollectionOrder sends a
 * token; the fetch takes just the order id and the cancel takes just a collection id.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.CollectionBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.contract.OrderDetailContract;
import com.valrora.gyl.model.OrderDetailModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    private final OrderDetailModel mModel;

    public OrderDetailPresenter() {
        this.mModel = new OrderDetailModel();
    }

    @Override
    public void getOrderDetail(String orderId) {
        mView.showLoading("");
        mModel.getOrderDetail(orderId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<OrderDetailBean> result) {
                        mView.showOrderDetail(result.getData());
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
    public void addCollectionOrder(String orderId, String token) {
        // The loading text differs from the plain fetch, so the user sees which action is running.
        mView.showLoading("收藏中……");
        mModel.addCollectionOrder(orderId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<CollectionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<CollectionBean> result) {
                        // Only the collection id is taken from the returned data; the rest of the
                        // CollectionBean is not used.
                        mView.addCollectStatusSuccess(result.getData().getCollection_id());
                    }

                    // On failure no status callback is made, so the view keeps its current
                    // collection state and only the message is shown.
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
    public void cancelCollectionOrder(String collectionId) {
        // Cancelling needs only the collection id, not the order id or a token. The reply body is
        // ignored, and success alone triggers cancelCollectStatusSuccess.
        mView.showLoading("取消收藏中……");
        mModel.cancelCollectionOrder(collectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        mView.cancelCollectStatusSuccess();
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
