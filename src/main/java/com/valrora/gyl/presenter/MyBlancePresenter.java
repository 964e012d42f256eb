/*
 * Loads the wallet screen's data: one summary object and three paged lists, for balance records,
 * integral records and items to be returned. Every call takes the caller's token, builds its
 * request from MyBlanceModel, runs it on the IO scheduler and hands getData() to the matching view
 * method on the main thread. The three list calls end with refreshDataFinish so the view can stop
 * its refresh or load-more state. getMyWallet instead brackets its request with showLoading and
 * hideLoading. Failures from any call appear as a toast with the server message.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.contract.MyBlanceContract;
import com.valrora.gyl.model.MyBlanceModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyBlancePresenter extends BasePresenter<MyBlanceContract.View> implements MyBlanceContract.Presenter {

    /**
     * Single model instance shared by the four requests.
     */
    private final MyBlanceModel mModel;

    public MyBlancePresenter() {
        mModel = new MyBlanceModel();
    }

    @Override
    public void getBlanceList(String token, int curr) {
        mModel.getBlanceList(token, curr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<BlanceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<BlanceBean>> objectBaseGenericResult) {
                        // The result is dereferenced without a null check, and the list goes to
                        // the view as returned.
                        mView.showList(objectBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // No spinner is shown for list loads; refreshDataFinish is the only
                        // cleanup the view gets here.
                        mView.refreshDataFinish();
                    }
                });
    }

    @Override
    public void getIntegral(String token, int curr) {
        mModel.getIntegral(token, curr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<IntegralBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<IntegralBean>> objectBaseGenericResult) {
                        mView.showIntegralList(objectBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

    @Override
    public void getMyWallet(String token) {
        // The summary is a one-off load, so it uses the loading message rather than the list
        // refresh callback.
        mView.showLoading("");
        mModel.getMyWallet(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<MyWalletBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<MyWalletBean> result) {
                        // getData() is passed to showMyWallet without a null check.
                        mView.showMyWallet(result.getData());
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

    @Override
    public void getToBeReturnedList(String token, int curr) {
        mModel.getToBeReturnedList(token, curr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<ToBeRetrunBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ToBeRetrunBean>> toBeRetrunBeanBaseGenericResult) {
                        mView.showToBeReturn(toBeRetrunBeanBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

}
