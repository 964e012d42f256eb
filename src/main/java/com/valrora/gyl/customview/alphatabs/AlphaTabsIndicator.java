/*
 * Keeps its tabs in step with a ViewPager through one page-change listener. During a swipe the two
 * neighbouring tabs cross-fade by the scroll offset. When a page is selected, highlight gives that
 * tab full alpha and every other tab zero. setViewPager must run after the AlphaTabView children
 * are in place, because it collects them only then.
 */
package com.valrora.gyl.customview.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar over its AlphaTabView children. setViewPager pairs the i-th tab present at call
 * time with page i: a tap switches the page, and the selected page is highlighted and reported to
 * the OnTabChangedListner.
 */
public class AlphaTabsIndicator extends LinearLayout {

    /**
     * Only AlphaTabView children are kept, in child order, so other children do not shift the tab
     * indices.
     */
    private final List<AlphaTabView> tabViews = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabChangedListner listener;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0 means the pager is at rest. The bound check stops the last page from
            // reaching past the list. Swiping from page 1 towards page 2 at an offset of 0.3 sets
            // tab 1 to 0.7 and tab 2 to 0.3.
            if (positionOffset > 0 && position + 1 < tabViews.size()) {
                tabViews.get(position).setIconAlpha(1 - positionOffset);
                tabViews.get(position + 1).setIconAlpha(positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The listener is told only here, not during the scroll fades.
            highlight(position);
            if (listener != null) {
                listener.onTabSelected(position);
            }
        }
    };

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the previous pager so it no longer drives these tabs.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Rebuilt on each call, so calling again does not duplicate entries.
        tabViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AlphaTabView) {
                // The index counts tabs, not children. With children tab, divider, tab, the second
                // tab gets index 1.
                final int index = tabViews.size();
                tabViews.add((AlphaTabView) child);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field at tap time, so taps always go to the pager set most
                        // recently. The jump is not animated, and onPageSelected still reports a
                        // change of page.
                        AlphaTabsIndicator.this.viewPager.setCurrentItem(index, false);
                    }
                });
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Sets the starting highlight without telling the listener.
        highlight(viewPager.getCurrentItem());
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    private void highlight(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // A position beyond the tab count leaves every tab at 0.
            tabViews.get(i).setIconAlpha(i == position ? 1f : 0f);
        }
    }
}
