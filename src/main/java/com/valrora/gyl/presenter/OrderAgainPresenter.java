/*
 * Drives a repeat-order screen: it loads order data for a saved collection entry and submits a new
 * multi-product order, passing the results to the view. Each request is built by the model, run on
 * an RxJava IO thread and observed on the Android main thread, so the callbacks' view calls run on
 * the UI thread. Each subscription's Disposable is handed to the base class through
 * addSubscription, and the loading indicator shown before a request is hidden in the callback's
 * onFinish.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.contract.OrderAgainContract;
import com.valrora.gyl.model.OrderAgainModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderAgainPresenter extends BasePresenter<OrderAgainContract.View> implements OrderAgainContract.Presenter {

    /**
     * Built once in the constructor and shared by both requests; it only supplies the observables,
     * while this class decides the threading and the view updates.
     */
    private final OrderAgainModel mModel;

    public OrderAgainPresenter() {
        this.mModel = new OrderAgainModel();
    }

    @Override
    public void getOrderInfoByCollection(String token, String collectionId) {
        mView.showLoading("");
        mModel.getOrderInfoByCollection(token,collectionId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<OrderAgainListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // The view receives the unwrapped data of the response, not the whole result.
                    @Override
                    public void onSuccess(BaseGenericResult<OrderAgainListBean> orderAgainListBeans) {
                        mView.showView(orderAgainListBeans.getData());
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
    public void addMutilOrder(String productId, String productNum, String productSpec, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId) {
        // Validation runs before any loading or network work. A missing address id is reported
        // first, so if both the address and the products are empty the user sees only the address
        // prompt. The receiving name, phone and address text are not checked here.
        if(CommonUtils.isEmpty(userAddessId)) {
            mView.showToast("请选择收货地址");
            return ;
        }
        if(CommonUtils.isEmpty(productId)||CommonUtils.isEmpty(productSpec)||CommonUtils.isEmpty(productNum)) {
            mView.showToast("请选择购买商品");
            return ;
        }
        mView.showLoading("");
        mModel.addMutilOrder(productId, productNum, productSpec, receivingAddress, receivingName, receivingPhone, token, userAddessId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<MutilOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<MutilOrderBean> result) {
                        // Unlike the fetch above, the whole result object is passed on, not just
                        // getData().
                        mView.closeActivity(result);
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
