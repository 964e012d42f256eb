/*
 * Loads pages of the user's favorites and cancels single favorites through FavoriteListModel, on
 * an IO thread with callbacks on the main thread. Page loads report through the view's refresh
 * hooks instead of a loading dialog. Cancelling shows a loading message and, on success, hands the
 * caller's row id back to the view.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.contract.FavoriteListContract;
import com.valrora.gyl.model.FavoriteListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收藏列表-Presenter
 */
public class FavoriteListPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter {

    /**
     * Shared by the list load and the cancel request.
     */
    private final FavoriteListModel mModel;

    public FavoriteListPresenter() {
        mModel = new FavoriteListModel();
    }

    @Override
    public void getFavoriteList(String token, int pageIndex) {
        // pageIndex is forwarded unchanged, so paging is driven entirely by the caller.
        mModel.getFavoriteList(token, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<FavoriteBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<FavoriteBean>> data) {
                        // The list is passed on as returned, with no null or empty check.
                        mView.showList(data.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                        // A failure is reported twice: first a toast with the server message, then
                        // refreshDataError for the list.
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // This ends the refresh state rather than hiding a loading dialog, because
                        // this method never calls showLoading.
                        mView.refreshDataFinish();
                    }
                });
    }

    /**
     * rowId is never sent to the server. It is handed back on success so the view can update
     * that row, so it must still point to the same item when the response arrives.
     */
    @Override
    public void cancelCollectionOrder(String collection_id, int rowId) {
        // Only collection_id goes to the server; rowId stays local.
        mView.showLoading("取消收藏中……");
        mModel.cancelCollectionOrder(collection_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        mView.cancelCollectStatusSuccess(rowId);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        // On failure rowId is not reported back, so the view's row is left as it
                        // was.
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
