/*
 * Fetches one page of ten advance records filtered by check_state. roleStatus is not sent; it only
 * picks the endpoint. A value of 4 uses getAdvanceListByRoleStatus and any other value uses
 * getAdvanceListByRoleStatus2, both with the same body.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.contract.AdvanceManagerListContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 垫资管理
 */
public class AdvanceManagerListModel implements AdvanceManagerListContract.Model {

    @Override
    public Observable<BaseGenericResult<List<AdvanceListBean>>> getAdvanceListByRoleStatus(String token, int page_index, int check_state, int roleStatus) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page_index", page_index);
        // Callers can't change the page size; every request asks for ten records.
        jsonObject.put("page_count", 10);
        jsonObject.put("check_state", check_state);
        jsonObject.put("token", token);
        if (roleStatus == 4) {
            return RetrofitManager.getInstance().getService().getAdvanceListByRoleStatus(jsonObject.toString());
        } else {
            return RetrofitManager.getInstance().getService().getAdvanceListByRoleStatus2(jsonObject.toString());
        }
    }
}
