/*
 * Loads one order's details and adds or removes it as a collection. Adding takes the order id and
 * returns a CollectionBean, while cancelling takes a collection id instead of the order id.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.CollectionBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.contract.OrderDetailContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class OrderDetailModel implements OrderDetailContract.Model {
    /**
     * Looks the order up by order_id only; no token is sent.
     */
    @Override
    public Observable<BaseGenericResult<OrderDetailBean>> getOrderDetail(String orderId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        return RetrofitManager.getInstance().getService().getOrderDetail(jsonObject.toString());
    }

    /**
     * Keyed by the order id plus the token. A later cancel needs a collection id, not this order
     * id.
     */
    @Override
    public Observable<BaseGenericResult<CollectionBean>> addCollectionOrder(String orderId, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().addCollectionOrder(jsonObject.toString());
    }

    /**
     * Builds the same body as FavoriteListModel.cancelCollectionOrder: collection_id and nothing
     * else.
     */
    @Override
    public Observable<BaseGenericResult<Object>> cancelCollectionOrder(String collectionId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("collection_id", collectionId);
        return RetrofitManager.getInstance().getService().cancelCollectionOrder(jsonObject.toString());
    }
}
