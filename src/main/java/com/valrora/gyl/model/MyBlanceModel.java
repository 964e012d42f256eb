/*
 * Serves a wallet summary plus three paged histories of BlanceBean, ToBeRetrunBean and
 * IntegralBean records. The three list calls build the same body (the token, a fixed page size of
 * ten and the requested page index) and differ only in endpoint and element type.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.contract.MyBlanceContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class MyBlanceModel implements MyBlanceContract.Model {

    /**
     * Asks for ten entries per page. With pageIndex 3 the body holds page_count 10 and page_index
     * 3; which rows that covers depends on whether the server counts pages from 0 or 1.
     */
    @Override
    public Observable<BaseGenericResult<List<BlanceBean>>> getBlanceList(String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        return RetrofitManager.getInstance().getService().getBlanceList(jsonObject.toString());
    }

    /**
     * Uses the same paging body as getBlanceList; only the endpoint and the element type differ.
     */
    @Override
    public Observable<BaseGenericResult<List<ToBeRetrunBean>>> getToBeReturnedList(String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        return RetrofitManager.getInstance().getService().getToBeReturnedList(jsonObject.toString());
    }

    /**
     * Uses the same paging body again, so changing the page size means editing all three list
     * methods.
     */
    @Override
    public Observable<BaseGenericResult<List<IntegralBean>>> getIntegral(String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        return RetrofitManager.getInstance().getService().getIntegral(jsonObject.toString());
    }

    /**
     * An unpaged summary call that sends only the token.
     */
    @Override
    public Observable<BaseGenericResult<MyWalletBean>> getMyWallet(String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        return RetrofitManager.getInstance().getService().getMyWallet(jsonObject.toString());
    }
}
