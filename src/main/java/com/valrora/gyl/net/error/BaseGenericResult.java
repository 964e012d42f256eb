/*
 * Generic wrapper that holds a numeric state, a message and a payload of type T. It is filled
 * through its setters and read through its getters, and each caller picks T to match the data it
 * expects.
 */
package com.valrora.gyl.net.error;

/**
 * Envelope of every server response: {"state":1,"message":"...","data":...}. State 1 is success.
 */
public class BaseGenericResult<T> {
    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
