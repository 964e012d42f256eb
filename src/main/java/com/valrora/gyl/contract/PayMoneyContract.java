/*
 * Declares the model, view and presenter interfaces for the payment screen: fetching payment
 * methods and invoices, sending a verification code, paying, and attaching an invoice to a
 * contract. Each Model call returns an RxJava Observable of BaseGenericResult, and the element
 * types line up with the View callbacks, such as List<PayMethodBean> with setPayMethod and
 * List<InvoiceListBean> with setInvoice.
 */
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

    interface Model {

        Observable<BaseGenericResult<List<PayMethodBean>>> getPayMethod(int payType, String token);
        /**
         * 发送验证码
         *
         * @param data_value 手机号
         * @param send_type  发送方式, 短信为1 邮箱为2
         */
        Observable<BaseGenericResult<Object>> sendCode(String data_value, int send_type, int flag);

        /**
         * The PayInfoBean result carries a nested PayInfoDetailRespons, the same type that
         * View.payWX takes.
         */
        Observable<BaseGenericResult<PayInfoBean>> pay(int type, int payStyle, String contractId, String file_id, String token,String code, String phone, String invoiceId);

        Observable<BaseGenericResult<Object>> invoice(String invoiceId,String contractId,String token);
        Observable<BaseGenericResult<List<InvoiceListBean>>> getInvoiceList(String token);
    }

    interface View extends IBaseView,IPayMoney {

        /**
         * The countdown value arrives as a boxed Long.
         */
        void setDownTimer(Long aLong);

        void resetDownTimer();

        void paySuccess(int payType);

        void payZFB(String payUrl);

        void payWX(PayInfoBean.PayInfoDetailRespons bean);

        void startAdvancePendingActivity();

        void setPayMethod(List<PayMethodBean> datas);

        void setInvoice(List<InvoiceListBean> datas);
    }

    interface Presenter {
        void downTimer();


        /**
         * Only the phone comes in here, so the send_type and flag that Model.sendCode needs are
         * not supplied by the caller.
         */
        void sendCode(String phone);


        /**
         * The eight arguments match Model.pay in the same order, with orderId in the contractId
         * slot and fileId in the file_id slot.
         */
        void pay(int payType, int payMethod, String orderId, String fileId, String token,String code, String phone, String invoiceId);

        void invoice(String invoiceId,String contractId,String token);

        void getInvoiceList(String token);

        void getPayMethod(int payType, String token);
    }
}
