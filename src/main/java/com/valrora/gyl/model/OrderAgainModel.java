/*
 * Supports reordering from a collection. One request loads the order data behind a collection id,
 * and another submits a new order with product, amount, spec and delivery details. The calls share
 * no state, so data from the first reaches the second only through the caller's arguments.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.contract.OrderAgainContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class OrderAgainModel implements OrderAgainContract.Model {
    /**
     * Sends both token and collection_id, whereas the cancel requests in the other models send
     * collection_id alone.
     */
    @Override
    public Observable<BaseGenericResult<OrderAgainListBean>> getOrderInfoByCollection(String token, String collectionId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("collection_id", collectionId);
        return RetrofitManager.getInstance().getService().getOrderInfoByCollection(jsonObject.toString());
    }

    /**
     * The argument names differ from the keys: amount goes out as product_num and orderParam as
     * product_spec. The body has the same eight keys as ConfirmOrderModel.submit, including
     * user_address_ID, but it targets addMutilOrder and returns a MutilOrderBean.
     */
    @Override
    public Observable<BaseGenericResult<MutilOrderBean>> addMutilOrder(String productId, String amount, String orderParam,
                                                                       String receivingAddress, String receivingName,
                                                                       String receivingPhone, String token, String userAddessId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("product_id", productId);
        jsonObject.put("product_num", amount);
        jsonObject.put("product_spec", orderParam);
        jsonObject.put("receiving_address", receivingAddress);
        jsonObject.put("receiving_name", receivingName);
        jsonObject.put("receiving_phone", receivingPhone);
        jsonObject.put("user_address_ID", userAddessId);
        return RetrofitManager.getInstance().getService().addMutilOrder(jsonObject.toString());
    }
}
