/*
 * Lists notifications one page at a time and loads a single message, posting JSON strings through
 * the shared Retrofit service.
 */
package com.valrora.gyl.model;

import com.alibaba.fastjson.JSONObject;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.contract.NotificationActivityContract;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public class NotificationActivityModel implements NotificationActivityContract.Model {

    /**
     * Fetches ten notifications per page, with pageIndex choosing the page.
     */
    @Override
    public Observable<BaseGenericResult<List<NotificationBean>>> getNotificationList(String token, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("page_count", 10);
        jsonObject.put("page_index", pageIndex);
        return RetrofitManager.getInstance().getService().getNotificationList(jsonObject.toString());
    }

    /**
     * Fetches the message by message_id alone, with no token. The result uses the same
     * NotificationBean type as the list items.
     */
    @Override
    public Observable<BaseGenericResult<NotificationBean>> getMessageById(String messageId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message_id", messageId);
        return RetrofitManager.getInstance().getService().getMessageById(jsonObject.toString());
    }
}
