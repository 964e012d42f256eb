/*
 * Drives a contract-signing screen. It uploads a PDF, submits either an advance signing or an
 * order signing with a chosen file, and fetches a contract file to show, taken from either a
 * company record or an order template. Each method runs its SigningModel call on io and observes
 * on the main thread. It shows the loader first, registers the Disposable with addSubscription,
 * and hides the loader in onFinish. Both fetch methods feed the same showInfo view method, so the
 * view shows whichever contract file was last requested.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.TempletBean;
import com.valrora.gyl.contract.SigningContract;
import com.valrora.gyl.model.SigningModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SigningPresenter extends BasePresenter<SigningContract.View>implements SigningContract.Presenter{

    private final SigningModel mModel;

    {
        mModel = new SigningModel();
    }

    @Override
    public void uploadPDF(String filePath) {
        mView.showLoading("上传中……");
        // filePath is passed to the model without a check, and the loader appears at once.
        mModel.uploadPDF(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> result) {
                        // The same null guard as the photo upload: a null result shows nothing,
                        // and only the loader is hidden.
                        if(result != null) {
                            mView.showSetFileID(result.getData());
                        }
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
    public void advanceSigning(String advanceId, String companyId, String file) {
        // Only file is checked, using CommonUtils.isEmpty. advanceId and companyId go to the model
        // as given.
        if(CommonUtils.isEmpty(file)) {
            mView.showToast("请选择合同文件");
        } else {
            mView.showLoading("");
            mModel.advanceSigning(advanceId,companyId,file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onSuccess(BaseGenericResult<Object> result) {
                            // On success the payload is ignored and the view closes.
                            mView.closeActiviy();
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

    @Override
    public void signing(String file, String orderNo, String token) {
        // file is checked before orderNo, so a missing file is reported even when the order is
        // also empty. token is not checked.
        if(CommonUtils.isEmpty(file)) {
            mView.showToast("请选择合同文件");
        } else if(CommonUtils.isEmpty(orderNo)) {
            mView.showToast("订单不能为空");
        } else {
            mView.showLoading("");
            mModel.signing(file, orderNo,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addSubscription(disposable);
                        }

                        @Override
                        public void onSuccess(BaseGenericResult<Object> result) {
                            // Like advanceSigning, a successful order signing ends by closing the
                            // view.
                            mView.closeActiviy();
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

    @Override
    public void getCompanyInfoById(String token, String companyId) {
        mView.showLoading("");
        // Neither token nor companyId is checked before the request.
        mModel.getCompanyInfoById(token, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<CompanyInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<CompanyInfoBean> result) {
                        // Only the dz_contract_file value from the company info is passed on; the
                        // rest of the bean is dropped.
                        mView.showInfo(result.getData().getDz_contract_file());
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
    public void getCgSigningTemplete(String orderId) {
        mView.showLoading("");
        // orderId is passed to the model without a check.
        mModel.getCgSigningTemplete(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<TempletBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<TempletBean> result) {
                        // From the template, the cg_contract_file value goes to the same showInfo
                        // used for the company file.
                        mView.showInfo(result.getData().getCg_contract_file());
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
