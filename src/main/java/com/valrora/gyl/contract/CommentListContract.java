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
        Observable<BaseGenericResult<CommentDetailBean>> getCommentDetail(String userId);
        Observable<BaseGenericResult<List<ProductCommentBean>>> getProductCommentList(String productId, int page);
        /**
         * type selects the comment list. It is paged by page and filtered by userId.
         */
        Observable<BaseGenericResult<List<CommentBean>>> getCommentListByType(int type, String userId, int page);
    }

    interface View extends IBaseView {
        void showList(List<ProductCommentBean> data);
        /**
         * Receives the whole BaseGenericResult wrapper rather than the unwrapped
         * CommentDetailBean.
         */
        void showCommentDetail(BaseGenericResult<CommentDetailBean> data);
        void refreshDataError();
        void refreshDataFinish();
        void refreshDataNo();
        void resetDataNo();
    }

    interface Presenter {
        void getCommentDetail(String userId);
        void getProductCommentList(String ProductId, int page);
        void getCommentListByType(int type, String userId, int page);
    }
}
