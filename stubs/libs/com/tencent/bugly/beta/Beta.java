package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Plain stand-in for Bugly's upgrade check: no upgrade server can be reached, so the check says so.
 */
public class Beta {
    public static void checkUpgrade() {
        Toast.makeText(Bugly.applicationContext, "检查更新失败，升级服务不可用", Toast.LENGTH_SHORT).show();
    }
}
