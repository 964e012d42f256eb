/*
 * Drives the profile screen's two server calls: uploading a new photo and signing in. Each call
 * builds an RxJava request from MineFragmentModel, runs it on the IO scheduler and delivers
 * results on the Android main thread. Each registers its Disposable through addSubscription from
 * BasePresenter. The view gets a loading message before the request, then the result or a toast
 * with the server message, and hideLoading from onFinish.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.StatusBean;
import com.valrora.gyl.contract.MineFragmentContract;
import com.valrora.gyl.model.MineFragmentModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View>
        implements MineFragmentContract.Presenter {

    private final MineFragmentModel mModel;

    public MineFragmentPresenter() {
        // The model is created once per presenter and shared by both requests.
        mModel = new MineFragmentModel();
    }

    @Override
    public void uploadPhoto(final String filePath) {
        mView.showLoading("上传中……");
        // The current token is read from UserManager at call time rather than passed in by the
        // caller.
        mModel.modifyPhoto(filePath, UserManager.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> fileBeanBaseGenericResult) {
                        // Only the wrapper is null-checked; getData() goes to the view as is, so
                        // showPhotoView may receive null.
                        if (fileBeanBaseGenericResult != null) {
                            mView.showPhotoView(fileBeanBaseGenericResult.getData());
                        }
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
    public void signIn(String userToken,final Integer checkSinIn) {
        // Only the showLoading line is conditional: the spinner appears when checkSinIn is null,
        // yet the request below runs in both cases.
        if (checkSinIn==null)
        mView.showLoading("签到中……");
        mModel.signIn(userToken,checkSinIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<StatusBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<StatusBean> result) {
                        // A non-null checkSinIn makes success only refresh the label from
                        // sign_state: 0 shows the unsigned text, 1 the signed text, and any other
                        // value leaves it unchanged. A null checkSinIn always shows a success
                        // toast and the signed text.
                        if (checkSinIn != null) {
                            int status = result.getData().getSign_state();
                            if (status == 0) {
                                mView.setSined("签到");
                            } else if (status == 1) {
                                mView.setSined("已签到");
                            }
                        } else {
                            mView.showToast("签到成功");
                            mView.setSined("已签到");
                        }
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

}
