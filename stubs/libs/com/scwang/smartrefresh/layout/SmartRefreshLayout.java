// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here:
// only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Header, content (the child from XML, given the remaining height) and footer in a column. Dragging down
 * while the content is at its top refreshes; dragging up at its bottom, or scrolling onto its bottom, loads
 * more. The header and footer show only while refreshing or loading.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mAtBottom;
    private boolean mGestureDone;
    private float mLastY;
    private float mPulled;
    private View mTarget;
    private final int mThreshold;
    private final Runnable mHideFooter = new Runnable() {
        @Override
        public void run() {
            if (!mLoading) {
                showFooter(false);
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = target();
            boolean atBottom = target.canScrollVertically(-1) && !target.canScrollVertically(1);
            if (atBottom && !mAtBottom) {
                loadMore(false);
            }
            mAtBottom = atBottom;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
                child.setVisibility(GONE);
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                child.setVisibility(GONE);
            } else {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.height = 0;
                lp.weight = 1;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(mRefreshing ? VISIBLE : GONE);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
        footer.getView().setVisibility(mLoading ? VISIBLE : GONE);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Shows the header and calls onRefresh on a later pass of the main loop. */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.getView().setVisibility(VISIBLE);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void loadMore(boolean dragged) {
        if (mLoading || mRefreshing || mLoadMoreListener == null) {
            return;
        }
        if (mNoMoreData) {
            if (dragged) {
                showFooter(true);
                removeCallbacks(mHideFooter);
                postDelayed(mHideFooter, 1000);
            }
            return;
        }
        mLoading = true;
        showFooter(true);
        post(new Runnable() {
            @Override
            public void run() {
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    private void showFooter(boolean show) {
        if (mFooter != null) {
            mFooter.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        showFooter(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mFooter != null) {
            mFooter.setNoMoreData(true);
        }
        return finishLoadMore();
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mPulled = 0;
            mGestureDone = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mGestureDone) {
            float dy = ev.getY() - mLastY;
            mLastY = ev.getY();
            View target = target();
            if (dy > 0 && !target.canScrollVertically(-1)) {
                mPulled = Math.max(mPulled, 0) + dy;
            } else if (dy < 0 && !target.canScrollVertically(1)) {
                mPulled = Math.min(mPulled, 0) + dy;
            } else if (dy != 0) {
                mPulled = 0;
            }
            if (mPulled > mThreshold) {
                mGestureDone = true;
                autoRefresh();
            } else if (mPulled < -mThreshold / 2f) {
                mGestureDone = true;
                loadMore(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The first scrolling view inside, whose ends decide refresh and load-more. */
    private View target() {
        if (mTarget == null) {
            ArrayDeque<View> queue = new ArrayDeque<>();
            queue.add(this);
            while (!queue.isEmpty()) {
                View view = queue.poll();
                if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
                    mTarget = view;
                    return view;
                }
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        queue.add(group.getChildAt(i));
                    }
                }
            }
            return this;
        }
        return mTarget;
    }
}
