/*
 * Backs the invoice screens: saving an invoice record, listing a user's invoices and loading one
 * by id. Each request runs through InvoiceListModel on the IO scheduler with view updates on the
 * main thread. Create and update share one method and one validation path. Each request shows a
 * loading view that its onFinish hides.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.contract.InvoiceListContract;
import com.valrora.gyl.model.InvoiceListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvoiceListPresenter extends BasePresenter<InvoiceListContract.View> implements
    InvoiceListContract.Presenter {

  /**
   * One model, created with the presenter, serves all three requests.
   */
  private final InvoiceListModel mModel = new InvoiceListModel();

  @Override
  public void createOrUpdateInvoice(boolean isCreate, String invoiceId, String token, String title,
      String num, String type, String address, String phone,  String bank, String account, String fpType,
      String fpRemark) {
    // Only title, tax number and type are required, checked in that order with one toast per call.
    // Address, phone, bank, account, fpType and fpRemark may be empty.
    if (CommonUtils.isEmpty(title)) {
      mView.showToast("发票抬头不能为空");
      return;
    }

    if (CommonUtils.isEmpty(num)) {
      mView.showToast("发票税号不能为空");
      return;
    }

    if (CommonUtils.isEmpty(type)) {
      mView.showToast("请选择发票类型");
      return;
    }

    mView.showLoading("");
    // isCreate and invoiceId are passed to the model unchanged; this method does not check
    // invoiceId.
    mModel.createOrUpdateInvoice(isCreate, invoiceId, token, title, num, type, address, phone, bank,
            account, fpType, fpRemark)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<Object> response) {
            // Success closes the screen without passing anything back; this method does not reload
            // the list.
            mView.closeActivity();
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
  public void getInvoiceList(String token) {
    mView.showLoading("");
    mModel.getInvoiceList(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<List<InvoiceListBean>>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<List<InvoiceListBean>> response) {
            // An empty list and a null payload both lead to showErrorViewPage(1) rather than to a
            // showView call with nothing in it.
            if (response.getData() != null && response.getData().size() > 0) {
              mView.showView(response.getData());
            } else {
              mView.showErrorViewPage(1);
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
  public void getInvoiceDetailById(String invoiceId) {
    mView.showLoading("");
    mModel.getInvoiceDetailById(invoiceId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<BaseGenericResult<InvoiceDetailBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
            addSubscription(d);
          }

          @Override
          public void onSuccess(BaseGenericResult<InvoiceDetailBean> response) {
            // The whole result wrapper is passed, not getData(), so unwrapping it and handling
            // null fall to the view.
            mView.showInvoiceDetail(response);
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
}
