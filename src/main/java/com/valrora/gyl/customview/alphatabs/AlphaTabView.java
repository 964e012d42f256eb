/*
 * Draws a tab's icon and label by itself. The constructor reads the drawables, text, size and
 * colours from the AlphaTabView styleable. onMeasure sizes the view to a fixed 24dp icon above one
 * line of text. onDraw cross-fades the two icons and blends the text colour by iconAlpha.
 * iconAlpha is the only state that changes after construction, and setIconAlpha stores it and
 * invalidates so the view is redrawn.
 */
package com.valrora.gyl.customview.alphatabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valrora.gyl.R;

/**
 * One bottom tab: an icon above a label. The selected icon and colour fade in over the normal
 * ones as the icon alpha goes from 0 to 1 (setIconAlpha).
 */
public class AlphaTabView extends View {

    /**
     * Either drawable may be null when its attribute is missing; it is then simply not drawn.
     */
    private Drawable iconNormal;
    private Drawable iconSelected;
    private String text;
    private int textColorNormal;
    private int textColorSelected;
    private final int iconSize;
    private final int gap;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, the normal look. onDraw turns it into 255 * iconAlpha: 0.4 gives 102 for the
     * selected icon and 153 for the normal one.
     */
    private float iconAlpha;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlphaTabView);
        // mutate gives this view its own drawable state, so the setAlpha in drawIcon does not
        // change other views that use the same resource.
        iconNormal = mutate(a.getDrawable(R.styleable.AlphaTabView_atv_iconNormal));
        iconSelected = mutate(a.getDrawable(R.styleable.AlphaTabView_atv_iconSelected));
        text = a.getString(R.styleable.AlphaTabView_atv_text);
        // The default text size of 12sp is converted to pixels with the current display metrics.
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textPaint.setTextSize(a.getDimension(R.styleable.AlphaTabView_atv_textSize, defaultTextSize));
        textColorNormal = a.getColor(R.styleable.AlphaTabView_atv_textColorNormal, Color.parseColor("#666666"));
        textColorSelected = a.getColor(R.styleable.AlphaTabView_atv_textColorSelected, Color.parseColor("#E0312B"));
        // The TypedArray must be recycled after its last read.
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds to the nearest pixel. At a density of 2.75, the icon is
        // 24 * 2.75 + 0.5 = 66.5, so 66, and the gap is 8.25 + 0.5 = 8.75, so 8.
        iconSize = (int) (24 * density + 0.5f);
        gap = (int) (3 * density + 0.5f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static Drawable mutate(Drawable drawable) {
        return drawable == null ? null : drawable.mutate();
    }

    /**
     * 0 shows the normal look, 1 the selected one.
     */
    public void setIconAlpha(float alpha) {
        iconAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // With no text, the gap is left out as well, so an icon-only tab is exactly iconSize tall.
        int textHeight = text == null ? 0 : (int) Math.ceil(fm.descent - fm.ascent) + gap;
        int width = Math.max(iconSize, text == null ? 0 : (int) textPaint.measureText(text));
        int height = iconSize + textHeight;
        // resolveSize keeps an exact size from the parent and caps the wanted size at an at-most
        // limit.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int textHeight = text == null ? 0 : (int) Math.ceil(fm.descent - fm.ascent) + gap;
        int left = (getWidth() - iconSize) / 2;
        // Centres the icon and text block vertically. For example, a height of 160, an icon of 66
        // and a text height of 40 give a top of 27.
        int top = (getHeight() - iconSize - textHeight) / 2;
        int alpha = (int) (255 * iconAlpha);
        // The selected icon is drawn over the normal one with complementary alphas. At iconAlpha
        // 0, drawIcon skips the selected icon entirely.
        drawIcon(canvas, iconNormal, left, top, 255 - alpha);
        drawIcon(canvas, iconSelected, left, top, alpha);
        if (text != null) {
            textPaint.setColor(blend(textColorNormal, textColorSelected, iconAlpha));
            // ascent is negative, so subtracting it places the top of the glyphs gap pixels below
            // the icon.
            canvas.drawText(text, getWidth() / 2f, top + iconSize + gap - fm.ascent, textPaint);
        }
    }

    private void drawIcon(Canvas canvas, Drawable icon, int left, int top, int alpha) {
        if (icon != null && alpha > 0) {
            // Both icons share one rectangle, recomputed on every draw from the current size.
            icon.setBounds(left, top, left + iconSize, top + iconSize);
            icon.setAlpha(alpha);
            icon.draw(canvas);
        }
    }

    /**
     * Interpolates each channel linearly. Halfway from #666666 to #E0312B, red is 102 + (224 -
     * 102) * 0.5 = 163, green is 75 and blue is 72.
     */
    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
