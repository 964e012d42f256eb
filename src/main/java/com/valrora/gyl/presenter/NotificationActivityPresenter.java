/*
 * Loads the notification list page by page and a single message's detail. Both requests come from
 * NotificationActivityModel, run on the IO scheduler and report on the main thread, with their
 * disposables handed to addSubscription. On failure the list call both shows a toast and calls
 * refreshDataError, and it ends with refreshDataFinish. The detail call uses showLoading and
 * hideLoading instead.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.contract.NotificationActivityContract;
import com.valrora.gyl.model.NotificationActivityModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationActivityPresenter extends BasePresenter<NotificationActivityContract.View>
        implements NotificationActivityContract.Presenter {

    private final NotificationActivityModel mModel;

    public NotificationActivityPresenter() {
        mModel = new NotificationActivityModel();
    }

    @Override
    public void getNotificationList(String token, int curr) {
        mModel.getNotificationList(token, curr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<NotificationBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<NotificationBean>> listBaseGenericResult) {
                        mView.showList(listBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                        // refreshDataError lets the view mark the failed page apart from the
                        // toast; only the list request calls it.
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

    @Override
    public void getMessageById(String messageId) {
        mView.showLoading("");
        mModel.getMessageById(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<NotificationBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<NotificationBean> notificationBeanBaseGenericResult) {
                        // The detail goes to showDetail as returned, with no null check on the
                        // wrapper.
                        mView.showDetail(notificationBeanBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
