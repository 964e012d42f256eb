/*
 * Recomputes the clear icon in updateClearIcon after construction, on each focus change and, once
 * set up, on each text change. A touch that ends over the end padding, while the clear icon is
 * showing, empties the text. The start drawable is carried over unchanged each time, so only the
 * end slot ever changes.
 */
package com.valrora.gyl.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valrora.gyl.R;

/**
 * EditText with a clear icon at its end, shown while focused and not empty; tapping it clears the
 * text. The icon is re-applied next to whatever start drawable is current, so callers may swap
 * the start drawable with the relative API.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Loaded once in init and compared by identity to tell whether the icon is showing.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setCompoundDrawablesRelative draws a drawable with the bounds it already has, so without
        // setBounds the icon would have zero size.
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    /**
     * Visible only when focused and non-empty. For example, focused with text "a" shows the icon,
     * and unfocused with text "a" hides it.
     */
    private void updateClearIcon() {
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable start = drawables[0];
        // A start drawable set with the absolute API can be missing from the relative array. In
        // that case the absolute left drawable is reused, unless it is the clear icon itself,
        // which sits on the left in right-to-left layouts.
        if (start == null && getCompoundDrawables()[0] != clearDrawable) {
            start = getCompoundDrawables()[0];
        }
        Drawable end = visible ? clearDrawable : null;
        // Resets the drawables only when the start or end slot changed, so keystrokes that leave
        // the icon as it is do not trigger a fresh layout pass.
        if (start != drawables[0] || end != drawables[2]) {
            setCompoundDrawablesRelative(start, drawables[1], end, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can call onTextChanged before init has run, while
        // clearDrawable is still null.
        if (clearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only while the icon is actually shown, so taps in the end padding do nothing when
        // it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == clearDrawable) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The icon sits on the left in right-to-left layouts. For example, with a width of 300
            // and a total right padding of 48 in a left-to-right layout, an x above 252 clears the
            // text.
            boolean onIcon = rtl ? x < getTotalPaddingLeft() : x > getWidth() - getTotalPaddingRight();
            if (onIcon) {
                setText("");
            }
        }
        // The event still reaches the superclass, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }
}
