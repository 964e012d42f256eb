/*
 * Declares the order confirmation contract. A single submit call sends the product, spec,
 * quantity, delivery and address data. The resulting OrderSubmitSuccessBean goes to
 * finishActivity.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ConfirmOrderContract {
    interface Model {
        /**
         * Every argument, including productNum and userAddessId, travels as a String.
         * Presenter.submit uses the same order.
         */
        Observable<BaseGenericResult<OrderSubmitSuccessBean>> submit(String productId, String productNum, String productSpec, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId);
    }

    interface View extends IBaseView {
        /**
         * Receives the bean emitted by Model.submit, so the screen can close with the new order's
         * data.
         */
        void finishActivity(OrderSubmitSuccessBean data);
    }

    interface Presenter {
        void submit(String productId, String productNum, String productSpec, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId);
    }
}
