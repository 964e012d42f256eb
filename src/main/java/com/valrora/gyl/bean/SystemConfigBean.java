/*
 * Carries two configuration strings with getters and setters; neither is checked or formatted
 * here.
 */
package com.valrora.gyl.bean;

public class SystemConfigBean {
    /**
     * App QR-code image URL.
     */
    private String app_code_img;
    /**
     * Customer-service phone number.
     */
    private String kf_telphone;

    public String getApp_code_img() {
        return app_code_img;
    }

    public void setApp_code_img(String app_code_img) {
        this.app_code_img = app_code_img;
    }

    /**
     * Returned exactly as set, with no number formatting applied.
     */
    public String getKf_telphone() {
        return kf_telphone;
    }

    public void setKf_telphone(String kf_telphone) {
        this.kf_telphone = kf_telphone;
    }
}
