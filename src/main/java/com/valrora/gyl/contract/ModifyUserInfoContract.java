package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface ModifyUserInfoContract {
    interface Model {
        Observable<BaseGenericResult<Object>> modifyPwd(String userId, String pwd, String confirmPwd, String code);
        Observable<BaseGenericResult<Object>> modifyPhone(String userId, String phone, String code, String password);
        Observable<BaseGenericResult<Object>> modifyEmail(String userId, String phone, String code, String password);
        Observable<BaseGenericResult<Object>> sendCode(String phone, int count, int type);
        Observable<BaseGenericResult<Object>> modifyUserName(String userId, String username);
    }

    interface View extends IBaseView {
        void cloaseActivity();
        void setDownTimer(Long time);
        void resetDownTimer();
    }

    interface Presenter {
        /**
         * Order and content differ from Model.modifyPwd (userId, pwd, confirmPwd, code), so map
         * each argument by name, not position.
         */
        void modifyPwd(String phone, String code, String pwd, String confirmPwd, String oldPwd);
        void modifyPhone(String userId, String phone, String code, String password);
        void modifyEmail(String userId, String phone, String code, String password);
        /**
         * Presenter takes type first. Model.sendCode takes phone first, then count and type.
         */
        void sendCode(int type, String phone);
        void modifyUserName(String userId, String username);
        void downTimer();
    }
}
