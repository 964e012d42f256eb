/*
 * Supplies the home screen with three requests: the index payload, further pages of products and
 * the unread-message count. Each call posts a JSON string to the shared Retrofit service and
 * returns its Observable.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.bean.UnReadMessageCountBean;
import com.valrora.gyl.contract.HomeContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel implements HomeContract.Model {

    /**
     * Needs no input, so it posts the empty object "{}".
     */
    @Override
    public Observable<BaseGenericResult<HomeIndexBean>> getIndexData() {
        return RetrofitManager.getInstance().getService().getIndexData("{}");
    }

    /**
     * Loads products ten per page. The items reuse the nested ProductsDetailRespons type from the
     * index payload rather than a type of their own.
     */
    @Override
    public Observable<BaseGenericResult<List<HomeIndexBean.ProductsDetailRespons>>> getMoreList(int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        return RetrofitManager.getInstance().getService().getMoreList(jsonObject.toString());
    }

    /**
     * Only the token is sent, so the count belongs to whichever user that token identifies.
     */
    @Override
    public Observable<BaseGenericResult<UnReadMessageCountBean>> getUnreadMessage(String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getUnreadMessage(jsonObject.toString());
    }
}
