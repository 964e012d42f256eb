package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface OrderListContract {
    interface Model {
        /**
         * orderStatus filters the paged list for userId.
         */
        Observable<BaseGenericResult<List<OrderListBean>>> getOrderListByStatus(int orderStatus, String userId, int page);
        /**
         * Completion is reported through View.changeFinish, which carries no data.
         */
        Observable<BaseGenericResult<Object>> changeOrderStatus(String orderId, int type);
    }

    interface View extends IBaseView {
        void showList(List<OrderListBean> data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();
        void changeFinish();
    }

    interface Presenter {
        void getOrderListByStatus(int orderStatus, String userId, int page);
        void changeOrderStatus(String orderId, int type);
    }
}
