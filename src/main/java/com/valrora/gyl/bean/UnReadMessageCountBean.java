/*
 * Holds one unread-message count, read and written through its getter and setter.
 */
package com.valrora.gyl.bean;

public class UnReadMessageCountBean {
    private int cnt;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
