/*
 * Sends the form that recommends a company, and reads recommendations back by type or by id,
 * through the shared Retrofit service. Each call assembles a fresh JSON body from its arguments
 * and returns the service's Observable.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.contract.RecommendContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * description:介绍工厂或物流
 */

public class RecommendModel implements RecommendContract.Model {
    @Override
    public Observable<BaseGenericResult<Object>> saveRecommend(Integer company_type, String company_name, String company_address, String company_user, String company_telphone, String cooperation_year, String token, String description) {
        // Every field is put without a check, including an Integer company_type that may be null.
        // description is sent under the key company_descript.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_address", company_address);
        jsonObject.put("company_name", company_name);
        jsonObject.put("company_telphone", company_telphone);
        jsonObject.put("company_type", company_type);
        jsonObject.put("company_user", company_user);
        jsonObject.put("cooperation_year", cooperation_year);
        jsonObject.put("company_descript", description);
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().saveRecommend(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<List<RecommendListBean>>> getRecommendListByType(String company_type, String token) {
        // company_type is a String here but an Integer in saveRecommend. So this body encodes the
        // type as a JSON string, while saveRecommend sends a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_type", company_type);
        jsonObject.put("token", token);

        return RetrofitManager.getInstance().getService().getRecommendListByType(jsonObject.toString());
    }

    @Override
    public Observable<BaseGenericResult<RecommendListBean>> getRecommendById(String company_id) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_id", company_id);

        return RetrofitManager.getInstance().getService().getRecommendById(jsonObject.toString());
    }
}
