/*
 * Carries one points record, its source, amount and time, all as Strings through getters and
 * setters.
 */
package com.valrora.gyl.bean;

public class IntegralBean {
    private String integral_source;
    /**
     * Kept as a String, so any sign or format arrives as received and is never parsed here.
     */
    private String integral;
    private String integral_time;

    public String getIntegral_source() {
        return integral_source;
    }

    public void setIntegral_source(String integral_source) {
        this.integral_source = integral_source;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral_time() {
        return integral_time;
    }

    public void setIntegral_time(String integral_time) {
        this.integral_time = integral_time;
    }
}
