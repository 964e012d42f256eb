/*
 * Declares the home screen contract. It covers the index data, the unread message count and a
 * paged "more" product list. Index and more-list results go to showView and showMoreList, the
 * count to showNotification. showErrorViewPage and the refresh callbacks report failures and
 * paging state.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.bean.UnReadMessageCountBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface Model {
        Observable<BaseGenericResult<HomeIndexBean>> getIndexData();
        /**
         * The only home call that needs the login token.
         */
        Observable<BaseGenericResult<UnReadMessageCountBean>> getUnreadMessage(String token);
        /**
         * Paged by page alone. It emits the same ProductsDetailRespons items nested in
         * HomeIndexBean, so showMoreList can append them to the index products.
         */
        Observable<BaseGenericResult<List<HomeIndexBean.ProductsDetailRespons>>> getMoreList(int page);
    }

    interface View extends IBaseView {
        void showView(HomeIndexBean data);
        void showMoreList(List<HomeIndexBean.ProductsDetailRespons> data);
        void showErrorViewPage(int errorType);
        void showNotification(UnReadMessageCountBean data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
        /**
         * Takes a plain address String. No Model call here produces it.
         */
        void showCityName(String address);
    }

    interface Presenter {
        void getIndexData();
        void getUnreadMessage(String token);
        void getMoreList(int page);
    }
}
