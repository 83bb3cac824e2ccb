/*
 * Reserves a 1 px gap below every item, the last one included, and paints it with mPaint across
 * the list's padded width.
 */
package com.common.framework.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的行间分割线（1px 浅灰）
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_HEIGHT = 1;
    private final Paint mPaint = new Paint();

    public RecyclerViewDivider(Context context) {
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the gap sits under each item.
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts just below the child's bottom margin, inside the gap that
            // getItemOffsets reserved; a bottom of 120 with margin 0 fills y 120 to 121.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, mPaint);
        }
    }
}
