/*
 * Validates and submits three kinds of user text (an order comment, a comment keyed by company_id
 * and dz_id, and feedback) and uploads picked pictures, each through CommentModel on an IO thread
 * with callbacks on the Android main thread. Each submit method runs in the same order: check the
 * required text and stop with a toast if it is empty, show a loading message, then subscribe.
 * Success closes the view, failure toasts the server message, and onFinish hides the loading. Each
 * Disposable goes to the base presenter's addSubscription as soon as the request starts.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.contract.CommentContract;
import com.valrora.gyl.model.CommentModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 评价-Presenter
 */
public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    /**
     * Created once per presenter and used by all four requests; it only builds the request
     * streams, which this class schedules and subscribes to.
     */
    private final CommentModel mModel;

    /**
     * The presenter builds its own model, so the view can create it without passing anything in.
     */
    public CommentPresenter() {
        mModel = new CommentModel();
    }

    /**
     * Submits an order comment. Only the text is required; order_id, pj_file, the three levels,
     * product_id and token go to the model unchecked. A blank text returns before the loading
     * is shown, so no spinner is left to hide.
     */
    @Override
    public void addOrderComment(String comment_content, String order_id, String pj_file, String fw_level, String zl_level, String zt_level, String product_id, String token) {
        if (CommonUtils.isEmpty(comment_content)) {
            mView.showToast("请输入评价内容");
            return;
        }
        mView.showLoading("评价提交中……");
        // The model call only builds the stream and nothing is sent until subscribe.
        // subscribeOn(Schedulers.io()) keeps the network work off the main thread, and observeOn
        // moves every callback back to it, which the view calls below need.
        mModel.addOrderComment(comment_content, order_id, pj_file, fw_level, zl_level, zt_level, product_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request with the base presenter before any result can
                        // arrive.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        // The response body is never read; any success simply closes the screen.
                        mView.close();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        // Only the message is used; errorCode and data are ignored.
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // This is the only place in the callback that hides the loading shown
                        // before the request.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as addOrderComment, but sent with company_id and dz_id instead of order_id and
     * product_id, with token before dz_id in the argument order. Only comment_content is checked.
     */
    @Override
    public void addAdvanceComment(String comment_content, String company_id, String pj_file, String fw_level, String zl_level, String zt_level, String token, String dz_id) {
        if (CommonUtils.isEmpty(comment_content)) {
            mView.showToast("请输入评价内容");
            return;
        }
        mView.showLoading("评价提交中……");
        mModel.addAdvanceComment(comment_content, company_id, pj_file, fw_level, zl_level, zt_level, token, dz_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        // As with the order comment, success closes the view without reading the
                        // result.
                        mView.close();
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
     * Only the feedback text is required. telphone, feedback_file and token go to the model even
     * when empty.
     */
    @Override
    public void addFeedback(String feedback_content, String telphone, String feedback_file, String token) {
        if (CommonUtils.isEmpty(feedback_content)) {
            mView.showToast("请输入反馈内容");
            return;
        }
        mView.showLoading("提交中……");
        // The optional fields are forwarded in the model's parameter order, with the content
        // first.
        mModel.addFeedback(feedback_content, telphone, feedback_file, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<Object> data) {
                        mView.close();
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
     * Nothing is validated here, so an empty list still shows the loading and still reaches the
     * model.
     */
    @Override
    public void uploadMultiPicture(List<LocalMedia> list) {
        mView.showLoading("上传中……");
        mModel.uploadMultiPicture(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<FileBean> data) {
                        // The view receives both the returned FileBean and the same LocalMedia
                        // list that was uploaded.
                        if (data != null) {
                            mView.showMultiPicture(data.getData(), list);
                            LogUtils.d("path" + data.getData().getFileUrl());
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
