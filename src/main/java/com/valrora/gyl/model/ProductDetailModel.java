/*
 * Each method puts its arguments into a new fastjson JSONObject and serializes it. It then passes
 * the string to the matching method of the shared RetrofitManager service and returns that
 * Observable directly.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.PosterBean;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.contract.ProductDetailContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

/**
 * description:产品详情
 */

public class ProductDetailModel implements ProductDetailContract.Model {
    @Override
    public Observable<BaseGenericResult<ProductDetailBean>> getProductDetail(String productId) {
        // Only product_id is sent, with no token, unlike confirmOrder.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("product_id", productId);
        return RetrofitManager.getInstance().getService().getProductDetail(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<ConfirmOrderBean>> confirmOrder(int number, String product_id, String product_spec_id, String token) {

        // number goes out as a JSON number and the spec id as a string. Nothing is validated here,
        // so a zero or negative count reaches the server as given.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("number", number);
        jsonObject.put("product_id", product_id);
        jsonObject.put("product_spec_id", product_spec_id);
        jsonObject.put("token", token);

        return RetrofitManager.getInstance().getService().confirmOrder(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<PosterBean>> createPoster(String productId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("product_id", productId);

        return RetrofitManager.getInstance().getService().createPoster(jsonObject.toString());
    }
}
