/*
 * Holds one sign_state int, which reads 0 until it is set.
 */
package com.valrora.gyl.bean;

public class StatusBean {

    /**
     * The field is package-private, so code in this package can read or write it directly, without
     * the accessors.
     */
    int sign_state;

    public int getSign_state() {
        return sign_state;
    }

    public void setSign_state(int sign_state) {
        this.sign_state = sign_state;
    }
}
