/*
 * Loads the home screen: the index data behind a loading view, further product pages for paging,
 * and an unread-message count. Each runs through HomeModel on the IO scheduler with callbacks on
 * the main thread. The three requests are independent and share nothing but the model and the
 * view.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.bean.UnReadMessageCountBean;
import com.valrora.gyl.contract.HomeContract;
import com.valrora.gyl.model.HomeModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements
    HomeContract.Presenter {

  private final HomeModel mModel = new HomeModel();

  @Override
  public void getIndexData() {
    mView.showLoading("");
    mModel.getIndexData()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<HomeIndexBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<HomeIndexBean> response) {
            // A null payload is ignored silently: the loading view is still hidden, but showView
            // is not called and no toast appears.
            if (response.getData() != null) {
              mView.showView(response.getData());
            }
          }

          @Override
          public void onFailure(int code, String message, Object data) {
            mView.showToast(message);
          }

          @Override
          public void onFinish() {
            mView.hideLoading();
          }
        });
  }

  @Override
  public void getMoreList(int page) {
    // No loading view is shown here; instead the view's refresh state is ended through
    // refreshDataFinish in onFinish.
    mModel.getMoreList(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new ApiCallback<BaseGenericResult<List<HomeIndexBean.ProductsDetailRespons>>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              public void onSuccess(
                  BaseGenericResult<List<HomeIndexBean.ProductsDetailRespons>> response) {
                // Null and empty lists both go to refreshDataNo, so a page that returns [] is
                // treated as the end of the data rather than as an error.
                if (response.getData() != null && response.getData().size() > 0) {
                  mView.showMoreList(response.getData());
                } else {
                  mView.refreshDataNo();
                }
              }

              @Override
              public void onFailure(int code, String message, Object data) {
                mView.showToast(message);
              }

              @Override
              public void onFinish() {
                mView.refreshDataFinish();
              }
            });
  }

  @Override
  public void getUnreadMessage(String token) {
    mModel.getUnreadMessage(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new ApiCallback<BaseGenericResult<UnReadMessageCountBean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addSubscription(d);
              }

              @Override
              public void onSuccess(
                  BaseGenericResult<UnReadMessageCountBean> response) {
                // Unlike the other two calls, the payload is passed without a null check, so the
                // view must accept null.
                mView.showNotification(response.getData());
              }

              @Override
              public void onFailure(int code, String message, Object data) {
                mView.showToast(message);
              }

              // Left empty because this request shows no loading view that would need hiding.
              @Override
              public void onFinish() {

              }
            });
  }
}
