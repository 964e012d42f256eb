package com.valrora.gyl;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;

/**
 * Initialises the utility library and Bugly (crash reports and the upgrade check MineFragment runs).
 */
public class GylApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }
}
