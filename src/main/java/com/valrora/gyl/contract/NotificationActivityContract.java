/*
 * Declares the notification contract. It covers the user's paged message list and a single message
 * fetched by id. Results go to showList and showDetail, and paging state goes through the refresh
 * callbacks.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

import java.util.List;

public interface NotificationActivityContract {
    interface Model {
        Observable<BaseGenericResult<List<NotificationBean>>> getNotificationList(String token, int pageIndex);
        /**
         * Fetches by message id alone, without the token that the list call needs.
         */
        Observable<BaseGenericResult<NotificationBean>> getMessageById(String messageId);
    }

    interface View extends IBaseView {
        void showList(List<NotificationBean> data);
        void showDetail(NotificationBean data);
        void refreshDataError();
        void refreshDataNo();
        void refreshDataFinish();
        void resetDataNo();

    }

    interface Presenter {
        void getNotificationList(String token, int curr);
        void getMessageById(String messageId);
    }
}
