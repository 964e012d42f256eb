/*
 * Handles touch itself to tell drags from taps. ACTION_DOWN records the raw finger position and
 * the view's position. ACTION_MOVE switches to dragging once the finger has travelled past the
 * slop, then moves the view by the finger's offset, clamped inside the parent. A drag consumes its
 * moves and the final ACTION_UP, so the superclass never sees that up and performs no click; an
 * undragged touch gets FrameLayout's normal handling.
 */
package com.valrora.gyl.customview.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Round "客服" button that can be dragged anywhere inside its parent. A touch that does not move
 * beyond the touch slop counts as a click.
 */
public class FloatRootView extends FrameLayout {

    /**
     * Distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatRootView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#E0312B"));
        setBackground(background);
        TextView label = new TextView(context);
        label.setText("客服");
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, and
                // coordinates relative to the view would shift with it.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The view's position at the start, to which each move adds the finger's offset.
                downX = getX();
                downY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 24, a move of 10 by 20 (about 22.4) stays a tap, while 15 by 20
                // (25) starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Clears the pressed look once the touch becomes a drag.
                    setPressed(false);
                }
                if (dragging) {
                    // Requires the view to be attached to a parent that is a View.
                    View parent = (View) getParent();
                    // Keeps the view fully inside the parent, from 0 to parentWidth - width.
                    setX(clamp(downX + dx, parent.getWidth() - getWidth()));
                    setY(clamp(downY + dy, parent.getHeight() - getHeight()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private static float clamp(float value, float max) {
        // Clamps to the range 0..max: clamp(-10, 500) gives 0 and clamp(620, 500) gives 500. If
        // max is negative, the result is 0.
        return Math.max(0, Math.min(value, max));
    }
}
