/*
 * Draws the banner page counter, such as "2/5", as centred text on a small rounded box. Every
 * constructor ends in the three-argument one, which sets the paint and the fixed dp-based sizes.
 * onMeasure reports that box, and onDraw reads the position and page count from the base class's
 * config on each draw.
 */
package com.valrora.gyl.customview.videobanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) BannerUtils.dp2px(30);
        height = (int) BannerUtils.dp2px(15);
        radius = (int) BannerUtils.dp2px(20);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or fewer, the base class's measurement stands instead of the fixed box.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        // The position is zero-based, so the second of five pages shows "2/5".
        String str = (config.getCurrentPosition()+1)+"/"+config.getIndicatorSize();
        mPaint.setColor(Color.WHITE);
        // Centre alignment puts x at the box's middle. The baseline sits at 0.7 of the 15 dp
        // height, which is 10.5 dp, and that places the text near the vertical middle.
        canvas.drawText(str,width/2,(float) (height*0.7),mPaint);

    }

}
