/*
 * Declares the favorites contract: a paged favorites list for the token's user and cancellation of
 * one favorite. The list state is reported through the refresh callbacks. A successful cancel
 * reports the row back so the View can update it.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface FavoriteListContract {
    interface Model {
        Observable<BaseGenericResult<List<FavoriteBean>>> getFavoriteList(String token, int pageIndex);
        /**
         * Cancelling needs only the collection id, with no token.
         */
        Observable<BaseGenericResult<Object>> cancelCollectionOrder(String collectionId);
    }

    interface View extends IBaseView {
        void showList(List<FavoriteBean> mData);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
        /**
         * The int passed here is the Presenter's rowId, not the String collectionId sent to the
         * Model.
         */
        void cancelCollectStatusSuccess(int collectionId);
    }

    interface Presenter {
        void getFavoriteList(String token, int pageIndex);
        /**
         * rowId is never sent to the Model. It is handed back through
         * View.cancelCollectStatusSuccess to identify the row.
         */
        void cancelCollectionOrder(String collectionId,int rowId);
    }
}
