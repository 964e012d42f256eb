/*
 * Serves the search screen: getHotList asks for eight hot keywords, and search reuses the
 * product-list endpoint with only a keyword. Each call builds its own JSON body and returns the
 * Retrofit Observable.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.KeywordBean;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.contract.SearchContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * description:搜索
 */

public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<BaseGenericResult<List<KeywordBean>>> getHotList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("count", 8);

        return RetrofitManager.getInstance().getService().getHotList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<ProductListDetailBean>>> search(String keyword) {
        JSONObject jsonObject = new JSONObject();
        // Unlike ProductListModel.getProductList, this sends only the keyword, with no page_index
        // or page_count.
        jsonObject.put("keyword", keyword);

        return RetrofitManager.getInstance().getService().getProductList(jsonObject.toString());
    }
}
