/*
 * Carries three wallet figures, each a String with a getter and setter.
 */
package com.valrora.gyl.bean;

public class MyWalletBean {
    /**
     * Wallet balance.
     */
    private String user_money;
    /**
     * Points.
     */
    private String integral;
    /**
     * Money awaiting repayment.
     */
    private String repaid_money;

    /**
     * The amounts are Strings, so parse them before any arithmetic; comparing them as Strings
     * orders characters, not numbers.
     */
    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRepaid_money() {
        return repaid_money;
    }

    public void setRepaid_money(String repaid_money) {
        this.repaid_money = repaid_money;
    }
}
