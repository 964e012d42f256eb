/*
 * Declares the order list contract. It loads the token user's orders filtered by status, page by
 * page, and changes a single order's status. Paging state goes through the refresh callbacks, and
 * a completed status change is reported through changeFinish.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface OrderListContract {
    interface Model {
        /**
         * status filters the paged list of the user the token belongs to.
         */
        Observable<BaseGenericResult<List<OrderListBean>>> getOrderListByStatus(int status, String token, int pageIndex);
        /**
         * Changes one order by id to an int status and sends no token.
         */
        Observable<BaseGenericResult<Object>> changeOrderStatus(String orderId, int orderStatus);
    }

    interface View extends IBaseView {
        void showList(List<OrderListBean> data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
        /**
         * Called with no arguments after changeOrderStatus completes.
         */
        void changeFinish();
    }

    interface Presenter {
        void getOrderListByStatus(int status, String token, int page);
        void changeOrderStatus(String orderId, int status);
    }
}
