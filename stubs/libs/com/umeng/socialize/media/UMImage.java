// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by any registry here: only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
