/*
 * Requests one page of saved collections and removes a collection by its id, each time posting a
 * JSON string through the shared Retrofit service.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.contract.FavoriteListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class FavoriteListModel implements FavoriteListContract.Model {
    /**
     * The page size is fixed at 10 and pageIndex chooses the page, so pageIndex 2 asks for the ten
     * entries after those of pageIndex 1.
     */
    @Override
    public Observable<BaseGenericResult<List<FavoriteBean>>> getFavoriteList(String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getFavoriteList(jsonObject.toString());
    }

    /**
     * Sends only collection_id, with no token. OrderDetailModel.cancelCollectionOrder builds the
     * identical body.
     */
    @Override
    public Observable<BaseGenericResult<Object>> cancelCollectionOrder(String collectionId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("collection_id", collectionId);
        return RetrofitManager.getInstance().getService().cancelCollectionOrder(jsonObject.toString());
    }
}
