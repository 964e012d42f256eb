package com.tencent.bugly;

import android.content.Context;

/**
 * Plain stand-in for the Bugly SDK (crash reports and app upgrades through Tencent's servers, which can't
 * be reached from here): it only keeps the application context for Beta.
 */
public class Bugly {
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
