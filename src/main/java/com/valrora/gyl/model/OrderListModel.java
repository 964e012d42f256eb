/*
 * Pages through the user's orders filtered by state and moves an order to a new state, sending
 * both as JSON strings through the shared Retrofit service.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.contract.OrderListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class OrderListModel implements OrderListContract.Model {
    /**
     * The order_state key filters the list here and sets the state in changeOrderStatus, so both
     * methods use one numbering. Each page holds ten orders.
     */
    @Override
    public Observable<BaseGenericResult<List<OrderListBean>>> getOrderListByStatus(int status, String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_state", status);
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getOrderListByStatus(jsonObject.toString());
    }

    /**
     * Sends no token; only the order id and the target state go into the body.
     */
    @Override
    public Observable<BaseGenericResult<Object>> changeOrderStatus(String orderId, int orderStatus) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);
        jsonObject.put("order_state", orderStatus);
        return RetrofitManager.getInstance().getService().changeOrderStatus(jsonObject.toString());
    }
}
