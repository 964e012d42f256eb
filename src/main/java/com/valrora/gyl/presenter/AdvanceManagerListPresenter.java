/*
 * Loads one page of advances for a token, filtered by check state and role status, and gives the
 * list view a success or error signal. The request runs on the io scheduler, and its callbacks
 * reach the view on the main thread.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.contract.AdvanceManagerListContract;
import com.valrora.gyl.model.AdvanceManagerListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvanceManagerListPresenter extends BasePresenter<AdvanceManagerListContract.View> implements AdvanceManagerListContract.Presenter {
    /**
     * Created once in the constructor and used for every page request.
     */
    private final AdvanceManagerListModel mModel;

    public AdvanceManagerListPresenter() {
        mModel = new AdvanceManagerListModel();
    }

    @Override
    public void getAdvanceListByRoleStatus(String token, int pageIndex, int checkState, int roleStatus) {
        // No loading dialog is shown here; the list's refresh state stands in for it. checkState
        // and roleStatus go to the model unchanged.
        mModel.getAdvanceListByRoleStatus(token,pageIndex,checkState,roleStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<AdvanceListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is registered with BasePresenter as soon as the request
                        // starts.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<AdvanceListBean>> model) {
                        // getData() is handed to showList unchecked, so the view decides how a
                        // null or empty page is shown.
                        mView.showList(model.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object params) {
                        // A failure both shows the message and calls refreshDataError, so the list
                        // can mark the load as failed rather than only ending it.
                        mView.showToast(msg);
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // refreshDataFinish ends the list's refresh state, which stands in for the
                        // loading dialog that other presenters close here.
                        mView.refreshDataFinish();
                    }
                });
    }
}
