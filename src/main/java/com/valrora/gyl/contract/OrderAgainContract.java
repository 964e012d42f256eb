package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface OrderAgainContract {
    interface Model {
        /**
         * productIds is one String, and the same argument leads addMutilOrder.
         */
        Observable<BaseGenericResult<OrderAgainListBean>> getOrderInfoByCollection(String productIds, String userId);
        Observable<BaseGenericResult<MutilOrderBean>> addMutilOrder(String productIds, String userId, String consigneeId, String couponId, String payType, String remark, String ifInvoice, String invoiceId);
    }

    interface View extends IBaseView {
        void showView(OrderAgainListBean data);
        /**
         * Receives the whole BaseGenericResult wrapper rather than the unwrapped MutilOrderBean.
         */
        void closeActivity(BaseGenericResult<MutilOrderBean> data);
    }

    interface Presenter {
        void getOrderInfoByCollection(String productIds, String userId);
        void addMutilOrder(String productIds, String userId, String consigneeId, String couponId, String payType, String remark, String ifInvoice, String invoiceId);
    }
}
