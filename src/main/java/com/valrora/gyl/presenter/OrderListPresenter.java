/*
 * Feeds a paged order list filtered by status and lets the user change an order's status. Neither
 * request shows a loading dialog. Instead, both report to the list's refresh hooks:
 * refreshDataError after the toast on failure, and refreshDataFinish in onFinish. Requests run on
 * an RxJava IO thread and are observed on the Android main thread, with each Disposable given to
 * the base class through addSubscription.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.contract.OrderListContract;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private final OrderListModel mModel;

    public OrderListPresenter() {
        this.mModel = new OrderListModel();
    }

    @Override
    public void getOrderListByStatus(int status, String token, int page) {
        // status, token and page are passed to the model unchanged; no range check is done on page
        // here.
        mModel.getOrderListByStatus(status, token, page).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<List<OrderListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<OrderListBean>> orderListBeans) {
                        // The list is handed over as it arrives, so an empty page reaches showList
                        // like any other.
                        mView.showList(orderListBeans.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

    @Override
    public void changeOrderStatus(String orderId, int status) {
        mModel.changeOrderStatus(orderId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> object) {
                        // A success only signals changeFinish. The list is not reloaded from here,
                        // so any refresh after a status change is left to the view.
                        mView.changeFinish();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        mView.showToast(msg);
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }
}
