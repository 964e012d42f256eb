package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model {
        Observable<BaseGenericResult<UserBean>> login(boolean isCode, String username, String pwdOrCode);
        Observable<BaseGenericResult<Object>> sendCode(String dataValue, int sendType, int flag);
    }

    interface View extends IBaseView {
        void cloaseActivity(UserBean user);
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * isCheck exists only on the Presenter. Model.login never receives it.
         */
        void login(boolean isOneKeyLogin, String account, String pwdOrCode, boolean isCheck);
        /**
         * The Presenter supplies the sendType and flag that Model.sendCode requires.
         */
        void sendCode(String phoneNumber);
        void downTimer();
    }
}
