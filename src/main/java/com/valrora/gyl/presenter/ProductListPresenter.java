/*
 * Loads the product list page by page with filters, a keyword and sort options, and fetches
 * product types to show in a popup. The list request shows no loading dialog and reports through
 * the view's refresh hooks: refreshDataError after the toast on failure, and refreshDataFinish in
 * onFinish. The type request uses showLoading and hideLoading instead. Both run on an RxJava IO
 * thread, are observed on the Android main thread and register their Disposable through
 * addSubscription.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ProductListContract;
import com.valrora.gyl.model.ProductListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductListPresenter extends BasePresenter<ProductListContract.View> implements ProductListContract.Presenter {

    private final ProductListModel mModel;

    public ProductListPresenter() {
        this.mModel = new ProductListModel();
    }

    @Override
    public void getProductList(Boolean ifDj, Boolean ifYoHo, String productTypeId, String districtId, int page, String keyword, Integer priceSort, Integer saleNumSort, Integer visitNumSort) {
        // The filter and sort arguments are boxed Boolean and Integer values, so a caller can pass
        // null; all nine values go to the model unchanged.
        mModel.getProductList(ifDj, ifYoHo, productTypeId, districtId, page, keyword, priceSort, saleNumSort, visitNumSort).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<List<ProductListDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ProductListDetailBean>> baseGenericResult) {
                        // The data list is passed straight to showList without a null check.
                        mView.showList(baseGenericResult.getData());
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
    public void getProductTypeList() {
        mView.showLoading("");
        mModel.getProductTypeList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<BaseGenericResult<List<ProductTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ProductTypeBean>> result) {
                        // The popup opens only for a non-empty type list. A null result, null data
                        // or an empty list shows nothing, and loading is still hidden in onFinish.
                        if (null != result && null != result.getData() && result.getData().size() > 0) {
                            mView.showPopup(result.getData());
                        }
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
