/*
 * Declares the comment contract. It covers a single comment's detail, a product's paged comments
 * and the user's comments by type. The paged product list reaches showList, and the list state is
 * reported through the four refresh callbacks.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.CommentBean;
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface CommentListContract {
    interface Model {
        Observable<BaseGenericResult<CommentDetailBean>> getCommentDetail(String pj_id);
        /**
         * Paged per product and needs no token, unlike getCommentListByType.
         */
        Observable<BaseGenericResult<List<ProductCommentBean>>> getProductCommentList(String productId, int page);
        /**
         * pj_type selects the comment list. It is paged by page and filtered by the token's user.
         */
        Observable<BaseGenericResult<List<CommentBean>>> getCommentListByType(int pj_type, String token, int page);
    }

    interface View extends IBaseView {
        void showList(List<ProductCommentBean> data);
        /**
         * Receives the whole BaseGenericResult rather than the unwrapped bean, so the View can
         * read the wrapper's own fields.
         */
        void showCommentDetail(BaseGenericResult<CommentDetailBean> data);
        void refreshDataError();
        void refreshDataFinish();
        void refreshDataNo();
        void resetDataNo();
    }

    interface Presenter {
        void getCommentDetail(String pingjiaId);
        void getProductCommentList(String productId, int page);
        void getCommentListByType(int pingjiaType, String token, int page);
    }
}
