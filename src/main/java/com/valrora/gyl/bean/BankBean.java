/*
 * Carries a single bank_name string through a getter and setter.
 */
package com.valrora.gyl.bean;

public class BankBean {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
