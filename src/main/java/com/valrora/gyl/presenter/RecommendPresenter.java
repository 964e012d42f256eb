/*
 * Validates a company recommendation form and runs three network calls through RecommendModel.
 * Each call runs on the RxJava io scheduler and delivers its result on the Android main thread.
 * Every request follows the same pattern: show a loader on the view, register the Disposable with
 * addSubscription, pass the success data to a view method, show the error message as a toast on
 * failure, and hide the loader in onFinish. mView is inherited from BasePresenter and is used
 * without a null check, so it must be set before any method here runs.
 */
package com.valrora.gyl.presenter;

import android.text.TextUtils;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.contract.RecommendContract;
import com.valrora.gyl.model.RecommendModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View>implements RecommendContract.Presenter{


    /**
     * A single model is built in the instance initializer below, and all three request methods
     * share it for the presenter's lifetime.
     */
    private final RecommendModel mModel;

    {
        mModel = new RecommendModel();
    }

    @Override
    public void saveRecommend(Integer type, String name, String address, String contactName, String contactPhone, String years, String token, String description) {
        // The checks run in field order and stop at the first failure, so at most one toast
        // appears. For example, an empty name together with an empty address shows only the name
        // prompt. type is a boxed Integer, so null means no type was chosen. token and description
        // are not checked and are passed through as given.
        if(type == null) {
            mView.showToast("请选择企业类型");
        } else if(TextUtils.isEmpty(name)) {
            mView.showToast("请输入企业名称");
        } else if(TextUtils.isEmpty(address)) {
            mView.showToast("请输入企业地址");
        } else if(TextUtils.isEmpty(contactName)) {
            mView.showToast("请输入联系人名称");
        } else if(TextUtils.isEmpty(contactPhone)) {
            mView.showToast("请输入联系人电话");
        } else if(TextUtils.isEmpty(years)) {
            mView.showToast("请选择合作年限");
        } else {
            // The loader is shown only after every check passes, so a rejected form never shows
            // it.
            mView.showLoading("");
            mModel.saveRecommend(type,name,address,contactName,contactPhone,years, token, description)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Hands the request's Disposable to BasePresenter so it is tracked
                            // together with the presenter's other subscriptions.
                            addSubscription(disposable);
                        }

                        @Override
                        public void onSuccess(BaseGenericResult<Object> result) {
                            // On success the response payload is ignored and the view simply
                            // closes.
                            mView.closeActivity();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage, Object result) {
                            mView.showToast(errorMessage);
                        }

                        @Override
                        public void onFinish() {
                            // This is the only place in the callback that hides the loader;
                            // onSuccess and onFailure leave it alone.
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void getRecommendListByType(String companyType, String token) {
        mView.showLoading("");
        // companyType is a String here, while saveRecommend takes the type as an Integer. Neither
        // argument is checked before the request.
        mModel.getRecommendListByType(companyType,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<RecommendListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<RecommendListBean>> result) {
                        // The list is forwarded exactly as the response holds it, with no
                        // filtering or check.
                        mView.showList(result.getData());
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
    public void getRecommendById(String id) {
        mView.showLoading("");
        // id is passed to the model without any check.
        mModel.getRecommendById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<RecommendListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<RecommendListBean> result) {
                        // The single bean from the response goes straight to the detail view.
                        mView.showRecommendDetail(result.getData());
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
