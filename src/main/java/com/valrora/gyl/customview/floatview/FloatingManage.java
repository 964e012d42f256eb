/*
 * Owns one FloatRootView, created in the constructor, and sends its clicks to whichever
 * FloatClickListener is current at tap time. showFloat adds that view to an activity's content
 * frame as a 56dp square with margins at the bottom and end.
 */
package com.valrora.gyl.customview.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.valrora.gyl.customview.floatview.listener.FloatClickListener;

/**
 * Puts the draggable customer-service button over an activity's content, near the bottom-right
 * corner, and forwards its clicks to the listener set at any time.
 */
public class FloatingManage {

    private final FloatRootView floatRootView;
    /**
     * Null until set; taps before that do nothing.
     */
    private FloatClickListener listener;

    public FloatingManage(Context context) {
        floatRootView = new FloatRootView(context);
        floatRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set before or after showFloat.
                if (listener != null) {
                    listener.onClick(floatRootView);
                }
            }
        });
    }

    public void showFloat(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels. At a density of 3, the size is 168, the end margin 48 and the
        // bottom margin 360.
        int size = (int) (56 * density + 0.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.setMarginEnd((int) (16 * density + 0.5f));
        params.bottomMargin = (int) (120 * density + 0.5f);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The view belongs to a single manager, so it must be removed from its old parent before
        // it is shown in another activity; ViewGroup.addView throws for a view that already has a
        // parent.
        content.addView(floatRootView, params);
    }

    public void setOnFloatClickListener(FloatClickListener listener) {
        this.listener = listener;
    }
}
