package com.valrora.gyl.constants;

/**
 * Values from the system config (MainPresenter.getSystemConfig); empty until it succeeds.
 */
public class Constants {
    /**
     * App QR-code image URL.
     */
    public static String APP_CODE = "";
    /**
     * Customer-service phone number.
     */
    public static String CUSTOME_PHONE = "";
}
