package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model {
        Observable<BaseGenericResult<UserBean>> login(boolean isCode, String account, String ps);
        Observable<BaseGenericResult<Object>> sendCode(String userPhone, int type, int codeType);
    }

    interface View extends IBaseView {
        void cloaseActivity(UserBean user);
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * isRemember exists only on the Presenter. Model.login never receives it.
         */
        void login(boolean isCode, String account, String ps, boolean isRemember);
        /**
         * The Presenter supplies the type and codeType that Model.sendCode requires.
         */
        void sendCode(String userPhone);
        void downTimer();
    }
}
