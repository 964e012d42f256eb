package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ForgetPwdContract {
    interface Model {
        Observable<BaseGenericResult<Object>> sendCode(String dataValue, int sendType, int flag);
        Observable<BaseGenericResult<UserTokenBean>> getUserInfoByPhone(String telphone, String code);
        Observable<BaseGenericResult<Object>> setPwd(String token, String pwd);
    }

    interface View extends IBaseView {
        void closeActivity(UserTokenBean data);
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * Takes only the phone, so the Presenter supplies sendType and flag for Model.sendCode.
         */
        void sendCode(String phoneNumber);
        void getUserInfoByPhone(String tel, String code);
        /**
         * Model.setPwd has no rePwd, so the confirmation value never leaves the Presenter.
         */
        void setPwd(String pwd, String rePwd, String token);
        void downTimer();
    }
}
