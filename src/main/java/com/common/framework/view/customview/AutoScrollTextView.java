/*
 * Draws its own text, shifting it left each frame and restarting at the right edge once the text
 * has gone. init must run before startScroll. Until startScroll is called, onDraw defers to
 * TextView.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 公告文字从右向左循环滚动
 */
public class AutoScrollTextView extends TextView {
    private String mText = "";
    private float mTextLength;
    private float mX;
    private float mStep;
    private boolean mScrolling;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量文字宽度；视图尚未布局时以屏幕宽度作为起始位置
     */
    public void init(WindowManager windowManager) {
        mText = getText().toString();
        mTextLength = getPaint().measureText(mText);
        float viewWidth = getWidth();
        if (viewWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            viewWidth = dm.widthPixels;
        }
        mX = viewWidth;
        // One dp per frame: with density 2.0 the text moves 2 px on each redraw.
        mStep = getResources().getDisplayMetrics().density;
    }

    public void startScroll() {
        mScrolling = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mScrolling) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Centers the baseline vertically. ascent is negative, so with height 40, ascent -20 and
        // descent 5, y = (40 - 5 + 20) / 2 = 27.5.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(mText, mX, y, paint);
        mX -= mStep;
        // Wraps once the text's right end passes the left edge. The invalidate that follows
        // requests the next frame, which keeps the loop running.
        if (mX < -mTextLength) {
            mX = getWidth();
        }
        invalidate();
    }
}
