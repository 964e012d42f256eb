/*
 * Builds the filter, sort and paging body for product-list queries, plus the top-level category
 * request, and sends each through the shared Retrofit service. Filters are optional: a key is
 * written only when its argument is non-empty or non-null, so the server sees just the filters the
 * caller set.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ProductListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * description:产品列表
 */

public class ProductListModel implements ProductListContract.Model {
    @Override
    public Observable<BaseGenericResult<List<ProductListDetailBean>>> getProductList(Boolean if_dj, Boolean if_yoho, String product_type, String district_id, int pageIndex, String keyword, Integer price, Integer saleNum, Integer vistiNum) {
        JSONObject jsonObject = new JSONObject();

        if (!CommonUtils.isEmpty(district_id))
            jsonObject.put("district_id", district_id);

        // The three-state Boolean maps to 1, 0 or no key: Boolean.TRUE gives "if_dj":1, FALSE
        // gives 0, and null leaves the key out. if_yoho below follows the same rule.
        if (if_dj != null) {
            if (if_dj) {
                jsonObject.put("if_dj", 1);
            } else {
                jsonObject.put("if_dj", 0);
            }
        }

        if (if_yoho != null) {
            if (if_yoho) {
                jsonObject.put("if_yoho", 1);
            } else {
                jsonObject.put("if_yoho", 0);
            }
        }

        if (!CommonUtils.isEmpty(product_type))
            jsonObject.put("product_type", product_type);

        if (!CommonUtils.isEmpty(keyword))
            jsonObject.put("keyword", keyword);

        // The three sort values go out under different keys (priceSort, saleNumSort, visitNumSort)
        // and are passed through untouched. Any number of them can be set at once.
        if (price != null) {
            jsonObject.put("priceSort", price);
        }

        if (saleNum != null)
            jsonObject.put("saleNumSort", saleNum);

        if (vistiNum != null)
            jsonObject.put("visitNumSort", vistiNum);

        // The page size is fixed at 10 whatever the caller wants; only page_index varies between
        // calls.
        jsonObject.put("page_index", pageIndex);
        jsonObject.put("page_count", 10);
        return RetrofitManager.getInstance().getService().getProductList(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<ProductTypeBean>>> getProductTypeList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ifOnlyParent", 1);
        return RetrofitManager.getInstance().getService().getProductTypeList(jsonObject.toString());
    }
}
