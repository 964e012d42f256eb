/*
 * Wraps a single token string behind a getter and setter.
 */
package com.valrora.gyl.bean;

public class UserTokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
