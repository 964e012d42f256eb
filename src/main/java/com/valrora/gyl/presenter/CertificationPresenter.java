/*
 * Runs company certification. getCompanyInfoById loads company details into the view.
 * certification checks the entered amount locally, then sends it and, on success, hands the
 * returned UserBean to startNextActivity. Both requests run on the RxJava io scheduler, are
 * handled on the Android main thread, register their Disposable through addSubscription, and call
 * hideLoading in onFinish.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CertificationContract;
import com.valrora.gyl.model.CertificationModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CertificationPresenter extends BasePresenter<CertificationContract.View>
        implements CertificationContract.Presenter {

    /**
     * Built once in the initializer and used by both methods; the presenter holds no other state.
     */
    private final CertificationModel mModel;

    {
        mModel = new CertificationModel();
    }

    @Override
    public void getCompanyInfoById(String token, String companyId) {
        mView.showLoading("");
        // token and companyId go to the model unchanged, after the loading dialog has opened.
        mModel.getCompanyInfoById(token, companyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<CompanyInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<CompanyInfoBean> result) {
                        // result.getData() goes to showInfo without a null check.
                        mView.showInfo(result.getData());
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

    /**
     * Only amount is validated. token and company_id are forwarded even if empty, and an
     * empty or non-numeric amount (".") returns before any dialog opens.
     */
    @Override
    public void certification(String token, String company_id, String amount) {
        // String.matches must fit the whole string. "12", "12.", "12.50" and ".5" pass. ".",
        // "1.2.3", "-5" and "1,000" fail and show the toast. The empty check runs first, so
        // matches is never called on an empty amount.
        if (CommonUtils.isEmpty(amount) || !amount.matches("\\d+\\.?\\d*|\\.\\d+")) {
            mView.showToast("请输入打款金额");
            return;
        }
        // The dialog opens only after the amount passes, so the early return has nothing to hide.
        mView.showLoading("验证中……");
        mModel.certification(token, company_id, amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<UserBean> userBean) {
                        // The UserBean from the response goes to startNextActivity without a null
                        // check.
                        mView.startNextActivity(userBean.getData());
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
