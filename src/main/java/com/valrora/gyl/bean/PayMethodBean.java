/*
 * Describes one payment option: an int pay_id, a name, an icon, the wallet balance and a selection
 * flag.
 */
package com.valrora.gyl.bean;

public class PayMethodBean {
    /**
     * 1 WeChat, 2 Alipay, 3 transfer voucher, 4 balance, 5 advance.
     */
    private int pay_id;
    private String pay_name;
    /**
     * An icon string kept exactly as received.
     */
    private String pay_icon;
    /**
     * The user's wallet balance.
     */
    private String user_money;
    /**
     * Selection state on the client; not sent by the server.
     */
    private boolean chcked;

    /**
     * Reads 0 when absent, which is outside the 1–5 codes.
     */
    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_icon() {
        return pay_icon;
    }

    public void setPay_icon(String pay_icon) {
        this.pay_icon = pay_icon;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public boolean isChcked() {
        return chcked;
    }

    /**
     * Setting it on one option does not clear the others, so a single-choice list must reset them
     * itself.
     */
    public void setChcked(boolean chcked) {
        this.chcked = chcked;
    }
}
