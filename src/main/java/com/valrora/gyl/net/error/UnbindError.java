/*
 * Carries a failed-request message with a numeric code and the raw response text. Because it
 * extends Error, it is unchecked, and a catch (Exception) block does not catch it.
 */
package com.valrora.gyl.net.error;

public class UnbindError extends Error {

    private int code = -2;
    private String responStr;

    public UnbindError(String msg, int code, String responStr) {
        super(msg);
        this.code = code;
        this.responStr = responStr;
    }

    public String getResponStr() {
        return responStr;
    }

    public void setResponStr(String responStr) {
        this.responStr = responStr;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
