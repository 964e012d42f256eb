package com.valrora.gyl.constants;

import java.util.ArrayList;
import java.util.List;

public class ApiConstants {
    /**
     * Server address, a setting: the system property "gyl.base_url" overrides the local default.
     * It must end with "/jiaheShopping/", because getAllBank uses the absolute path
     * "/jiaheShopping/...".
     */
    public static final String BASE_URL = System.getProperty("gyl.base_url", "http://127.0.0.1:8080/jiaheShopping/");

    /**
     * Secret appended when signing uploads (SignUtil); must match the server's. Overridable with
     * the system property "gyl.sign_key".
     */
    public static final String KEY = System.getProperty("gyl.sign_key", "gyl-local-sign-key");

    /**
     * Image list shared with ImgPreviewActivity's "News" mode.
     */
    public static List<String> imgPath = new ArrayList<>();

    public static List<String> getImgPath() {
        return imgPath;
    }
}
