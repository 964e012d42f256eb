package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.net.error.BaseGenericResult;

import io.reactivex.Observable;

public interface RegisterContract {

    interface Model {
        /**
         * 注册用户
         *
         * @param phoneNumber     手机号
         */
        Observable<BaseGenericResult<UserBean>> register(int type, String phoneNumber, String code, String password, String headImg, String name);

        /**
         * 发送验证码
         *
         * @param phone    手机号
         * @param sendWay  发送方式, 短信为1 邮箱为2
         */
        Observable<BaseGenericResult<Object>> sendCode(String phone, int sendWay, int ifExist);


        Observable<BaseGenericResult<FileBean>> uploadPhoto(String photo);

    }

    interface View extends IBaseView {

        /**
         * Receives the FileBean returned by uploadPhoto.
         */
        void showPhotoView(FileBean response);

        void setDownTimer(Long along);

        void resetDownTimer();

        /**
         * Receives the UserBean from a successful registration.
         */
        void closeActivity(UserBean data);

    }

    interface Presenter {

        /**
         * confirmPwd and isSelect have no counterpart in Model.register, so they stay in the
         * presenter.
         */
        void register(int type, String phoneNumber, String code,String password, String confirmPwd, boolean isSelect, String headImg ,String userName);

        void downTimer();

        /**
         * Only the phone comes in here; sendWay and ifExist are not supplied by the caller.
         */
        void sendCode(String phone);

        void uploadPhoto(String photo);
    }
}
