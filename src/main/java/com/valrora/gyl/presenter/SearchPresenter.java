/*
 * Loads hot search keywords and runs product searches through SearchModel. Both run on io and are
 * observed on the main thread. A search that succeeds also stores its query string under the
 * "history" key with CommonUtils.saveContentToSP, so only queries that got a successful response
 * are recorded.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.KeywordBean;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.contract.SearchContract;
import com.valrora.gyl.model.SearchModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View>implements SearchContract.Presenter{

    private final SearchModel mModel;

    {
        mModel = new SearchModel();
    }

    @Override
    public void getHotList() {
        mView.showLoading("");
        mModel.getHotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<KeywordBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<KeywordBean>> result) {
                        // The keyword list is forwarded exactly as the response holds it.
                        mView.showHotList(result.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object result) {
                        mView.showToast(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void search(final String content) {
        mModel.search(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<ProductListDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ProductListDetailBean>> result) {
                        mView.showList(result.getData());
                        // The query is saved only after its results are shown; failed searches
                        // never reach this line.
                        CommonUtils.saveContentToSP("history",content);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, Object result) {
                        mView.showToast(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
