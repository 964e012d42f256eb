package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ConfirmOrderContract {
    interface Model {
        /**
         * Every argument, including num, payType and ifInvoice, travels as a String.
         * Presenter.submit uses the same order.
         */
        Observable<BaseGenericResult<OrderSubmitSuccessBean>> submit(String userId, String consigneeId, String productId, String num, String message, String couponId, String payType, String ifInvoice);
    }

    interface View extends IBaseView {
        void finishActivity(OrderSubmitSuccessBean data);
    }

    interface Presenter {
        void submit(String userId, String consigneeId, String productId, String num, String message, String couponId, String payType, String ifInvoice);
    }
}
