package com.valrora.gyl.utils;

import android.util.Log;

/**
 * Debug logging; nothing is written when isDebug is false.
 */
public class LogUtils {
    public static boolean isDebug = true;
    private static final String TAG = "gyl";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
