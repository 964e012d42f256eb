// Stand-in for SlantedTextView (com.haozhang.lib), not served by any registry here: only the members this
// app calls.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A red band across the view's top-right corner with the text written along it in white. */
public class SlantedTextView extends View {
    private final Paint mBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its slanted attributes such as colour, text, size and mode
     * from XML here, this stub ignores them and always draws a red band with white text.
     */
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBandPaint.setColor(Color.parseColor("#E53935"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float size = Math.min(w, getHeight());
        mPath.reset();
        mPath.moveTo(w - size, 0);
        mPath.lineTo(w - size / 2, 0);
        mPath.lineTo(w, size / 2);
        mPath.lineTo(w, size);
        mPath.close();
        canvas.drawPath(mPath, mBandPaint);
        mTextPaint.setTextSize(Math.min(12 * getResources().getDisplayMetrics().scaledDensity, size * 0.18f));
        float cx = w - size * 3 / 8;
        float cy = size * 3 / 8;
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawText(mText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        canvas.restore();
    }
}
