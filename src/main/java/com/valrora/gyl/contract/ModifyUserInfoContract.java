/*
 * Declares the account editing contract: password, phone, email and user name changes, plus an SMS
 * or email code with a countdown. The password, phone and email changes each need a code from
 * sendCode first. Success closes the screen via cloaseActivity.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ModifyUserInfoContract {
    interface Model {
        /**
         * Presenter.modifyPwd drops cPwd and passes code, newPwd, phone and token in this order.
         */
        Observable<BaseGenericResult<Object>> modifyPwd(String code, String newPwd, String phone, String token);
        /**
         * Phone and email changes share one layout: code, new value, current password, token.
         */
        Observable<BaseGenericResult<Object>> modifyPhone(String code, String phone, String password, String token);
        Observable<BaseGenericResult<Object>> modifyEmail(String code, String email, String password, String token);
        /**
         * The Presenter's version takes no flag, so the Presenter must supply it along with the
         * reordered arguments.
         */
        Observable<BaseGenericResult<Object>> sendCode(String dataValue, int sendType, int flag);
        Observable<BaseGenericResult<Object>> modifyUserName(String name, String token);
    }

    interface View extends IBaseView {
        void cloaseActivity();
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * cPwd is only checked against newPwd; the other arguments go to Model.modifyPwd in the
         * same order.
         */
        void modifyPwd(String code, String newPwd, String cPwd, String phone, String token);
        void modifyPhone(String code, String phone, String password, String token);
        void modifyEmail(String code, String email, String password, String token);
        /**
         * Presenter takes sendType first. Model.sendCode takes the phone or email first.
         */
        void sendCode(int sendType, String phone);
        void modifyUserName(String userName, String token);
        /**
         * Drives setDownTimer with the remaining time as a Long and resetDownTimer when the
         * countdown ends.
         */
        void downTimer();
    }
}
