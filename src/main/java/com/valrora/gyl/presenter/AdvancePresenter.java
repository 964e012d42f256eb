/*
 * Drives the advance-payment screens. Each public method starts one request on its AdvanceModel,
 * runs it on the RxJava io scheduler and handles the result on the Android main thread, then maps
 * success, failure and finish onto calls on mView. Every callback's Disposable goes to the
 * inherited addSubscription. The two list loaders report through refreshDataError and
 * refreshDataFinish. applyAdvance, both uploads and both check calls show a loading dialog before
 * the request and call hideLoading in onFinish. applyAdvance is the only method here that checks
 * its input before anything is sent.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.AdvanceContract;
import com.valrora.gyl.model.AdvanceModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvancePresenter extends BasePresenter<AdvanceContract.View> implements AdvanceContract.Presenter {

    /**
     * Builds every request this presenter makes. It is created once in the instance initializer
     * and shared by all methods, which keep no other state of their own.
     */
    private final AdvanceModel mModel;

    {
        mModel = new AdvanceModel();
    }

    @Override
    public void getPendingAdvanceList(int page) {
        // There is no loading dialog here; the list view's refresh state is ended through
        // refreshDataFinish in onFinish instead. page goes to the model unchanged.
        mModel.getPendingAdvanceList(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<AdvanceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers this request's Disposable with the inherited addSubscription.
                        // Every callback in this class opens the same way.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<AdvanceBean>> listBaseGenericResult) {
                        // The list from getData() is handed straight to showList, with no null or
                        // size check.
                        mView.showList(listBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        // Shows the server's message. refreshDataError on the next line tells the
                        // list view that this load failed, separately from refreshDataFinish in
                        // onFinish.
                        mView.showToast(errorMsg);
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

    @Override
    public void getApplayedAdvanceList(String advanceId, int page) {
        // Same flow as getPendingAdvanceList, except advanceId is sent as well and page is
        // forwarded to the model unchanged.
        mModel.getApplayedAdvanceList(advanceId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<AdvanceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<AdvanceBean>> listBaseGenericResult) {
                        mView.showList(listBaseGenericResult.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                        mView.refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        mView.refreshDataFinish();
                    }
                });
    }

    /**
     * Fields are checked in a fixed order and the method returns at the first failing one, so the
     * user sees one toast at a time in this order. token, other_file, order_concat,
     * company_id and djpz_file are not checked and may be sent empty.
     */
    @Override
    public void applyAdvance(String token, String other_file,
                             String order_concat, String buy_contrac, String contact_phone,
                             String dz_name, String dz_legal_name, String dz_legal_idcard,
                             String company_id, String region, String licence, String djpz_file, String company_intro) {
        // Checks run in this order: company name (dz_name), region, legal name, legal ID card,
        // contact phone, its format, licence, purchase contract, then intro. For example, with
        // dz_name "A" and region empty, the region toast shows and the method returns. No loading
        // dialog opens and mModel is never called.
        if (CommonUtils.isEmpty(dz_name)) {
            mView.showToast("请输入企业名称");
            return;
        }
        if (CommonUtils.isEmpty(region)) {
            mView.showToast("请输入企业地址");
            return;
        }
        if (CommonUtils.isEmpty(dz_legal_name)) {
            mView.showToast("请输入企业法人");
            return;
        }
        if (CommonUtils.isEmpty(dz_legal_idcard)) {
            mView.showToast("请输入法人身份证");
            return;
        }
        if (CommonUtils.isEmpty(contact_phone)) {
            mView.showToast("请输入法人电话");
            return;
        }
        // The format check runs only after the empty check above. An empty phone therefore gets
        // the empty-field toast, never the format toast.
        if (!CommonUtils.isPhoneNumber(contact_phone)) {
            mView.showToast("请输入正确的手机号码");
            return;
        }
        if (CommonUtils.isEmpty(licence)) {
            mView.showToast("请选择营业执照");
            return;
        }
        if (CommonUtils.isEmpty(buy_contrac)) {
            mView.showToast("请选择采购合同");
            return;
        }
        if (CommonUtils.isEmpty(licence)) {
            mView.showToast("请选择营业执照");
            return;
        }
        if (CommonUtils.isEmpty(buy_contrac)) {
            mView.showToast("请选择采购合同");
            return;
        }
        // company_intro is the last required field. Once it passes, every check has passed.
        if (CommonUtils.isEmpty(company_intro)) {
            mView.showToast("请输入公司简介");
            return;
        }
        // Loading is shown only after all checks pass, so an early return leaves no dialog open
        // that would need hiding.
        mView.showLoading("");
        // All thirteen arguments are forwarded in the same order they were received, including the
        // unchecked ones.
        mModel.applyAdvance(token, other_file, order_concat, buy_contrac, contact_phone,
                dz_name, dz_legal_name, dz_legal_idcard,
                company_id, region, licence, djpz_file, company_intro).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        // Any successful response closes the screen; the response body is not
                        // read.
                        mView.closeActivity();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        // On failure only the server's message is shown. closeActivity is not
                        // called, so the screen stays open.
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened before the request was sent.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void uploadPDF(String path) {
        // The dialog opens before the request starts. path goes to the model unchanged.
        mView.showLoading("上传中……");
        mModel.uploadPDF(path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> fileBeanBaseGenericResult) {
                        // Guards against a null result before getData() is read. The returned
                        // FileBean goes to showSetFileID.
                        if (fileBeanBaseGenericResult != null) {
                            mView.showSetFileID(fileBeanBaseGenericResult.getData());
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

    @Override
    public void uploadMultiPicture(List<LocalMedia> selectList, GridImageAdapter adapter) {
        mView.showLoading("上传中……");
        // Only selectList is sent to the model. selectList and adapter are captured by the
        // callback and passed back to showMultiPicture together with the returned FileBean.
        mModel.uploadMultiPicture(selectList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> fileBeanBaseGenericResult) {
                        if (fileBeanBaseGenericResult != null) {
                            mView.showMultiPicture(fileBeanBaseGenericResult.getData(), selectList, adapter);
                            // Logs the returned file URL after the view has been updated. It reads
                            // getData() a second time.
                            LogUtils.d("path" + fileBeanBaseGenericResult.getData().getFileUrl());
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

    @Override
    public void getApplayAdvanceCompanyInfo(String dz_id) {
        // dz_id goes to the model unchanged. A non-null result's data goes to showDzCompanyInfo.
        mModel.getApplayAdvanceCompanyInfo(dz_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<ApplayAdvanceCompanyBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<ApplayAdvanceCompanyBean> result) {
                        if (result != null) {
                            mView.showDzCompanyInfo(result.getData());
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

    @Override
    public void advanceCheckApply(String id, String pass) {
        mView.showLoading("");
        // id and pass are forwarded unchanged. As with applyAdvance, success closes the screen and
        // failure only shows the message.
        mModel.advanceCheckApply(id, pass).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        mView.closeActivity();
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

    @Override
    public void advanceCheckContractAndMargin(String id, int pass, int type) {
        mView.showLoading("");
        // Here pass is an int alongside type, while advanceCheckApply takes pass as a String. All
        // three values are forwarded unchanged, and success closes the screen.
        mModel.advanceCheckContractAndMargin(id, pass, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> result) {
                        mView.closeActivity();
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
