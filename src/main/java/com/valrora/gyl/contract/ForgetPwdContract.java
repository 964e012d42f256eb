package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ForgetPwdContract {
    interface Model {
        Observable<BaseGenericResult<Object>> sendCode(String userPhone, int type, int codeType);
        Observable<BaseGenericResult<UserTokenBean>> getUserInfoByPhone(String userPhone, String code);
        Observable<BaseGenericResult<Object>> setPwd(String userId, String password);
    }

    interface View extends IBaseView {
        void closeActivity(UserTokenBean data);
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * Takes only the phone, so the Presenter supplies type and codeType for Model.sendCode.
         */
        void sendCode(String userPhone);
        void getUserInfoByPhone(String userPhone, String code);
        /**
         * Model.setPwd has no confirmPwd, so the confirmation value never leaves the Presenter.
         */
        void setPwd(String userId, String password, String confirmPwd);
        void downTimer();
    }
}
