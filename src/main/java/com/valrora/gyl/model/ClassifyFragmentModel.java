/*
 * Requests the product type list by posting the literal "{}", an empty JSON object, with no token
 * or paging. The Observable is returned unsubscribed.
 */
package com.valrora.gyl.model;

import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ClassifyFragmentContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class ClassifyFragmentModel implements ClassifyFragmentContract.Model {


    @Override
    public Observable<BaseGenericResult<List<ProductTypeBean>>> getProductTypeList() {
        return RetrofitManager.getInstance().getService().getProductTypeList("{}");

    }

}
