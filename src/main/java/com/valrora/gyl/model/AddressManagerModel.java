/*
 * Builds request bodies for the address-book calls. Each method fills a JSON object with its
 * arguments, serializes it to a string and passes it to the shared RetrofitManager service. The
 * Observable comes back unsubscribed, so the caller chooses threads and subscription. Add and
 * update send the same fields, with update adding the address id. Delete and lookup send only ids.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.contract.AddressManagerContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.LogUtils;

import io.reactivex.Observable;

import java.util.List;

public class AddressManagerModel implements AddressManagerContract.Model {

    @Override
    public Observable<BaseGenericResult<List<AddressBean>>> getAddressList(String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index", 0);
        // page_index 0 with page_count Integer.MAX_VALUE (2147483647) asks for every address as
        // one single page, so callers never page through results.
        jsonObject.put("page_count", Integer.MAX_VALUE);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getAddressList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> addAddress(String area, String token, String user_name, String user_phone, String xx_address_detail, String xx_address, int if_default) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("area", area);
        jsonObject.put("if_default", if_default);
        jsonObject.put("token", token);
        jsonObject.put("user_name", user_name);
        jsonObject.put("user_phone", user_phone);
        jsonObject.put("xx_address_detail", xx_address_detail);
        jsonObject.put("xx_address", xx_address);
        return RetrofitManager.getInstance().getService().addAddress(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> updateAddress(String area, String token, String user_name, String user_phone, String xx_address_detail, String xx_address, String addressId, int if_default) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("area", area);
        jsonObject.put("if_default", if_default);
        jsonObject.put("token", token);
        jsonObject.put("user_name", user_name);
        jsonObject.put("user_phone", user_phone);
        jsonObject.put("xx_address_detail", xx_address_detail);
        jsonObject.put("xx_address", xx_address);
        // This is the only key absent from addAddress, and it identifies the address being
        // updated.
        jsonObject.put("user_address_id", addressId);
        return RetrofitManager.getInstance().getService().updateAddress(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<Object>> deleteAddress(String token, String addressId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("user_address_id", addressId);
        // The id is logged with a "u" prefix before the body is handed to the service.
        LogUtils.d("u"+addressId);
        return RetrofitManager.getInstance().getService().deleteAddress(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<AddressBean>> getAddressById(String user_address_id) {
        JSONObject jsonObject = new JSONObject();
        // Only the id is sent, with no token, unlike the other calls in this class.
        jsonObject.put("user_address_id", user_address_id);
        return RetrofitManager.getInstance().getService().getAddressById(jsonObject.toString());
    }

}
