/*
 * Declares the advance detail and margin payment contract: load the detail, fetch payment methods,
 * send an SMS code with a countdown, then pay. payMargin returns a PayInfoBean, and the View gets
 * either payWX or payZFB from it. The View also extends IPayMoney, so implementations take on
 * those payment callbacks as well.
 */
package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.AdvanceDetailBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.payinterface.IPayMoney;

import io.reactivex.Observable;

import java.util.List;

public interface AdvanceDetailContract {
    interface Model {
        Observable<BaseGenericResult<AdvanceDetailBean>> getAdvanceDetail(String company_id);
        Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int pay_type, String token);
        Observable<BaseGenericResult<Object>> sendCode(String data_value, int send_type, int flag);
        /**
         * Presenter.payMargin passes its five arguments in this order: pay_type to bz_paytype,
         * advance_id to dz_id, pay_file to bz_payfile, then code and phone.
         */
        Observable<BaseGenericResult<PayInfoBean>> payMargin(int bz_paytype, String dz_id, String bz_payfile, String code, String telphone);
    }

    interface View extends IBaseView, IPayMoney {
        void showInfo(AdvanceDetailBean data);
        void setPayMethod(List<PayMethodBean> data);
        /**
         * Boxed Long, fed by Presenter.downTimer. resetDownTimer restores the send-code control.
         */
        void setDownTimer(Long time);
        void resetDownTimer();
        /**
         * The WeChat path gets a structured detail object, while payZFB below receives a single
         * String.
         */
        void payWX(PayInfoBean.PayInfoDetailRespons data);
        void payZFB(String data);
        void paySuccess();
    }

    interface Presenter {
        void getAdvanceDetail(String company_id);
        void getPayMethod(int pay_type, String token);
        /**
         * Takes only the phone, so the Presenter must supply the send_type and flag that
         * Model.sendCode needs.
         */
        void sendCode(String phone);
        void downTimer();
        void payMargin(int pay_type, String advance_id, String pay_file, String auth_code, String telphone);
    }
}
