// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here:
// only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** Shown below the content while loading more, or briefly when there is no more data. */
public interface RefreshFooter {
    View getView();

    boolean setNoMoreData(boolean noMoreData);
}
