/*
 * Turns a confirmed single order into one submit request. The product, its quantity and spec, the
 * delivery contact and the chosen saved address are packed into a JSON string and passed to the
 * shared Retrofit service, and the service's Observable is returned unchanged.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.contract.ConfirmOrderContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public class ConfirmOrderModel implements ConfirmOrderContract.Model {
    /**
     * The quantity arrives as a String and is sent as a JSON string, not as a number. The
     * saved-address id goes under the key user_address_ID with that exact casing.
     * OrderAgainModel.addMutilOrder builds the same eight keys, so the two bodies should change
     * together.
     */
    @Override
    public Observable<BaseGenericResult<OrderSubmitSuccessBean>> submit(String productId,
                                                                        String productNum,
                                                                        String productSpec,
                                                                        String receivingAddress,
                                                                        String receivingName,
                                                                        String receivingPhone,
                                                                        String token,
                                                                        String userAddessId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("product_id", productId);
        jsonObject.put("product_num", productNum);
        jsonObject.put("product_spec", productSpec);
        jsonObject.put("receiving_address", receivingAddress);
        jsonObject.put("receiving_name", receivingName);
        jsonObject.put("receiving_phone", receivingPhone);
        jsonObject.put("token", token);
        jsonObject.put("user_address_ID", userAddessId);
        return RetrofitManager.getInstance().getService().submit(jsonObject.toString());
    }
}
