/*
 * Loads comment lists and one comment's detail for the view. getCommentListByType turns each
 * CommentBean into a ProductCommentBean, so both list loaders hand the same element type to
 * showList. The list loads report through refreshDataError and refreshDataFinish, while the detail
 * load shows a loading dialog and hides it in onFinish. Every request runs on the RxJava io
 * scheduler, is handled on the Android main thread, and registers its Disposable through
 * addSubscription.
 */
package com.valrora.gyl.presenter;

import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.contract.CommentListContract;
import com.valrora.gyl.model.CommentListModel;
import com.valrora.gyl.net.ApiCallback;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentListPresenter extends BasePresenter<CommentListContract.View>
        implements CommentListContract.Presenter {

    /**
     * Created once in the initializer and used by all three methods.
     */
    private final CommentListModel mModel;

    {
        mModel = new CommentListModel();
    }

    @Override
    public void getCommentListByType(int pingjiaType, String token, int page) {
        // pingjiaType, token and page are forwarded to the model unchanged.
        mModel.getCommentListByType(pingjiaType, token, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<CommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<CommentBean>> result) {
                        // Missing or empty data skips showList altogether. For example, a page
                        // that comes back as [] makes no showList call, so the view is left with
                        // what it already had.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            // A new list is built for each response, in the server's order (index
                            // i stays at position i). This method does not merge it with earlier
                            // pages.
                            List<ProductCommentBean> data = new ArrayList<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                ProductCommentBean mCommentBean = new ProductCommentBean();
                                mCommentBean.setCompany_name(result.getData().get(i).getCompany_name());
                                mCommentBean.setUser_name(result.getData().get(i).getUser_name());
                                mCommentBean.setUser_head_img(result.getData().get(i).getUser_head_img());
                                // The value of pj_img_path is stored as pj_imgs. This is the only
                                // copied field whose getter and setter names differ.
                                mCommentBean.setPj_imgs(result.getData().get(i).getPj_img_path());
                                mCommentBean.setPj_time(result.getData().get(i).getPj_time());
                                mCommentBean.setPj_id(result.getData().get(i).getPj_id());
                                mCommentBean.setContent(result.getData().get(i).getContent());
                                // Only these seven fields are copied from each CommentBean before
                                // the bean is added.
                                data.add(mCommentBean);
                            }
                            mView.showList(data);
                        }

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

    @Override
    public void getProductCommentList(String productId, int page) {
        // productId and page go to the model unchanged. The server already returns
        // ProductCommentBean, so no conversion is needed.
        mModel.getProductCommentList(productId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<List<ProductCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<List<ProductCommentBean>> listBaseGenericResult) {
                        // getData() goes straight to showList with no size check, so an empty page
                        // still reaches the view.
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

    @Override
    public void getCommentDetail(String pingjiaId) {
        mView.showLoading("");
        // pingjiaId goes to the model unchanged, after the loading dialog has opened.
        mModel.getCommentDetail(pingjiaId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseGenericResult<CommentDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<CommentDetailBean> result) {
                        // The whole BaseGenericResult is passed to showCommentDetail, not just
                        // getData().
                        mView.showCommentDetail(result);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object data) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog opened before the detail request.
                        mView.hideLoading();
                    }
                });
    }
}
