/*
 * Declares the reorder contract. It loads a saved collection's order info and submits a
 * multi-product order from it. The loaded OrderAgainListBean goes to showView, and the full submit
 * result goes to closeActivity.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface OrderAgainContract {
    interface Model {
        /**
         * addMutilOrder takes the product ids, numbers and specs each as one comma-joined String.
         */
        Observable<BaseGenericResult<OrderAgainListBean>> getOrderInfoByCollection(String token, String collectionId);
        /**
         * The Presenter's productNum and productSpec arrive here as amount and orderParam. The
         * delivery fields, token and userAddessId keep their positions.
         */
        Observable<BaseGenericResult<MutilOrderBean>> addMutilOrder(String productId, String amount, String orderParam, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId);
    }

    interface View extends IBaseView {
        void showView(OrderAgainListBean data);
        /**
         * Takes the whole result wrapper instead of only the MutilOrderBean.
         */
        void closeActivity(BaseGenericResult<MutilOrderBean> data);
    }

    interface Presenter {
        void getOrderInfoByCollection(String token, String collectionId);
        void addMutilOrder(String productId, String productNum, String productSpec, String receivingAddress, String receivingName, String receivingPhone, String token, String userAddessId);
    }
}
