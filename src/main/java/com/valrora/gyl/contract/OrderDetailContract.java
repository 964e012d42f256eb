/*
 * Declares the order detail contract. It loads one order and toggles its favorite state.
 * addCollectionOrder yields a CollectionBean whose id reaches addCollectStatusSuccess, and
 * cancelCollectionOrder later takes that id back.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.CollectionBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface OrderDetailContract {
    interface Model {
        Observable<BaseGenericResult<OrderDetailBean>> getOrderDetail(String orderId);
        /**
         * Adding needs the token, but cancelling below needs only the collection id.
         */
        Observable<BaseGenericResult<CollectionBean>> addCollectionOrder(String orderId, String token);
        Observable<BaseGenericResult<Object>> cancelCollectionOrder(String collectionId);
    }

    interface View extends IBaseView {
        void showOrderDetail(OrderDetailBean data);
        /**
         * The collection id arrives as a String, matching what cancelCollectionOrder expects.
         */
        void addCollectStatusSuccess(String collectionId);
        void cancelCollectStatusSuccess();
    }

    interface Presenter {
        void getOrderDetail(String orderId);
        void addCollectionOrder(String orderId, String token);
        void cancelCollectionOrder(String collectionId);
    }
}
