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
        Observable<BaseGenericResult<AdvanceDetailBean>> getAdvanceDetail(String advanceId);
        Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int count, String userId);
        Observable<BaseGenericResult<Object>> sendCode(String userPhone, int type, int codeType);
        Observable<BaseGenericResult<PayInfoBean>> payMargin(int payType, String orderId, String payPassword, String orderPrice, String productName);
    }

    /**
     * View also extends IPayMoney, so payment callbacks arrive on the same object as the detail
     * display.
     */
    interface View extends IBaseView, IPayMoney {
        void showInfo(AdvanceDetailBean data);
        void setPayMethod(List<PayMethodBean> data);
        void setDownTimer(Long time);
        void resetDownTimer();
        /**
         * payWX gets the detail object, while payZFB gets a plain String.
         */
        void payWX(PayInfoBean.PayInfoDetailRespons data);
        void payZFB(String data);
        void paySuccess();
    }

    interface Presenter {
        void getAdvanceDetail(String advanceId);
        void getPayMethod(int count, String userId);
        /**
         * Takes only the phone, so the Presenter must supply the type and codeType that
         * Model.sendCode needs.
         */
        void sendCode(String userPhone);
        void downTimer();
        void payMargin(int payType, String orderId, String payPassword, String orderPrice, String productName);
    }
}
