package com.valrora.gyl.contract;

import com.valrora.gyl.base.IBaseView;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.payinterface.IPayMoney;

import io.reactivex.Observable;

import java.util.List;

/**
 * Describe: 支付状态处理
 */
public interface PayMoneyContract {

    /**
     * Network side of the payment screen. Every call returns an RxJava Observable whose reply is
     * wrapped in BaseGenericResult.
     */
    interface Model {

        Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int type, String scene);
        /**
         * 发送验证码
         *
         * @param phone    手机号
         * @param codeType 短信类型, 注册为1 更换绑定为2 登录为3 忘记密码为4 免密提币为5 认证提醒为6
         * @param sendType 发送方式, 短信为1 语音验证码为2
         */
        Observable<BaseGenericResult<Object>> sendCode(String phone, int sendType, int codeType);

        /**
         * The amount travels as a String, not a number. The payment password and the verification
         * code go in the same request.
         */
        Observable<BaseGenericResult<PayInfoBean>> pay(int payType, int orderType, String orderId, String price, String coupon,String remark, String payPwd, String code);

        Observable<BaseGenericResult<Object>> invoice(String orderId,String invoiceToPerson,String taxpayerID);
        Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(String orderId);
    }

    interface View extends IBaseView,IPayMoney {

        /**
         * Receives a boxed Long from the countdown started by Presenter.downTimer; resetDownTimer
         * pairs with it.
         */
        void setDownTimer(Long aLong);

        void resetDownTimer();

        void paySuccess(int payType);

        /**
         * payZFB gets a URL string, while payWX gets a detail bean.
         */
        void payZFB(String payUrl);

        void payWX(PayInfoBean.PayInfoDetailRespons bean);

        void startAdvancePendingActivity();

        void setPayMethod(List<PayMethodBean> datas);

        void setInvoice(List<InvoiceListBean> datas);
    }

    interface Presenter {
        void downTimer();


        /**
         * Only the phone comes in here, so the sendType and codeType that Model.sendCode needs are
         * not supplied by the caller.
         */
        void sendCode(String phone);


        void pay(int type, int orderType, String orderId, String price, String coupon,String remark, String payPwd, String code);

        void invoice(String orderId,String invoiceToPerson,String taxpayerID);

        void getInvoiceList(String orderId);

        void getPayMethod(int type, String scene);
    }
}
