/*
 * Fetches the product type list and shows it in the view. The request runs on the RxJava io
 * scheduler and is handled on the Android main thread, with a loading dialog shown before it and
 * hidden in onFinish. Its Disposable is registered through addSubscription.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ClassifyFragmentContract;
import com.valrora.gyl.model.ClassifyFragmentModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassifyFragmentPresenter extends BasePresenter<ClassifyFragmentContract.View>
        implements ClassifyFragmentContract.Presenter {

    private final ClassifyFragmentModel mModel;

    {
        mModel = new ClassifyFragmentModel();
    }

    @Override
    public void getProductTypeList() {
        mView.showLoading("");
        mModel.getProductTypeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<ProductTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ProductTypeBean>> listBaseGenericResult) {
                        // showData runs only for a non-null result holding a non-null, non-empty
                        // list. For an empty list the view gets no data call, and only hideLoading
                        // in onFinish reaches it.
                        if (listBaseGenericResult != null && listBaseGenericResult.getData() != null && listBaseGenericResult.getData().size() > 0) {
                            mView.showData(listBaseGenericResult.getData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.hideLoading();
                    }
                });
    }
}
