// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by any registry here: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** No share client is reached here, so no result ever comes back to hand on. */
public class UMShareAPI {

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
