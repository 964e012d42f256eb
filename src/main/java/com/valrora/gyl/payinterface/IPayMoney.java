package com.valrora.gyl.payinterface;

/**
 * Payment screen actions. blancePay is the balance payment that takes the verification code;
 * balancePayment takes no arguments.
 */
public interface IPayMoney {
    /**
     * 弹出支付提示
     */
    void pay(int payType);

    /**
     * 预支付
     */
    void payAdvance();

    /**
     * 支付凭证
     */
    void paymentVoucher();

    /**
     * 余额支付
     */
    void balancePayment();

    /**
     * 其他方式支付
     */
    void payOther();

    /**
     * 发送验证码
     */
    void sendCode();

    /**
     * 余额支付
     * @param authCode 验证码
     */
    void blancePay(String authCode);
}
