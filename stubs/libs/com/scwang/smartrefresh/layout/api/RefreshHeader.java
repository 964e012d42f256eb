// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here:
// only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Shown above the content while refreshing. */
public interface RefreshHeader {
    View getView();
}
