/*
 * Record of one money movement: an int type code, an amount, a time and a review state, each with
 * a getter and setter.
 */
package com.valrora.gyl.bean;

public class BlanceBean {
    /**
     * 1 top-up, 2 withdrawal, 3 balance payment.
     */
    private int trans_type;
    /**
     * The amount is kept as a String as received; nothing here parses or formats it.
     */
    private String money;
    /**
     * Time kept as text and never parsed here.
     */
    private String trans_time;
    /**
     * "1", "2" or "3": the review state of the record.
     */
    private String check_state;

    public int getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(int trans_type) {
        this.trans_type = trans_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrans_time() {
        return trans_time;
    }

    public void setTrans_time(String trans_time) {
        this.trans_time = trans_time;
    }

    /**
     * Returns a String, so compare it with equals against "1", "2" or "3", not with ==.
     */
    public String getCheck_state() {
        return check_state;
    }

    public void setCheck_state(String check_state) {
        this.check_state = check_state;
    }
}
