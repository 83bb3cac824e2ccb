/*
 * A row layout whose first child is the content and whose second is an action view, hidden until
 * the first drag. Dragging left slides both children together to reveal the action view, whose
 * measured width is the full reveal distance. ViewDragHelper handles capture, clamping and
 * settling, and computeScroll drives its animation frame by frame. A static field shared by all
 * instances holds the open row, so opening or touching one row closes another open one, and a
 * short tap on an open row closes it instead of clicking.
 */
package com.common.framework.view.customview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 侧滑
 */

public class SwipeLayout extends LinearLayout {


    /**
     * Set when a row is fully open and cleared when it closes or is detached.
     */
    private static SwipeLayout expandedLayout = null;
    private ViewDragHelper viewDragHelper;
    /**
     * Release velocity, in pixels per second, beyond which the fling direction alone decides open
     * or closed.
     */
    private final double AUTO_OPEN_SPEED_LIMIT = 800.0;
    private int dragDistance;
    private View contentView;
    private View actionView;
    private boolean flag;
    private float downPosition = 0;
    private int draggedX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewDragHelper = ViewDragHelper.create(this, new DragHelperCallback());
    }

    @Override
    protected void onFinishInflate() {
        contentView = this.getChildAt(0);
        actionView = this.getChildAt(1);
        // The action view must be the second child at inflation, and it stays GONE until a drag
        // first moves a child.
        actionView.setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read again on every measure, so a resized action view changes how far the content can
        // slide.
        dragDistance = actionView.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewDragHelper.shouldInterceptTouchEvent(ev)) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPosition = event.getX();
                // A touch that lands while another row is open only closes that row; setting flag
                // to false keeps the up event from counting as a click here.
                if (expandedLayout != null && expandedLayout != this) {
                    expandedLayout.scrollBack();
                    expandedLayout = null;
                    flag = false;
                } else {
                    flag = true;
                }
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                float upPosition = event.getX();
                // A tap counts only if the finger moved less than 10 pixels. Then, if no row is
                // open, the up event goes to the base class as a click; otherwise the open row is
                // closed instead.
                flag = Math.abs(downPosition - upPosition) < 10 && flag;
                if (flag) {
                    if (expandedLayout == null) {
                        super.onTouchEvent(event);
                    } else {
                        expandedLayout.scrollBack();
                        expandedLayout = null;
                    }
                }
                break;
            default:
                break;
        }
        // Every event also goes to the drag helper, and returning true keeps the whole gesture in
        // this view.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling advances one step of the slide started by smoothSlideViewTo, and
        // requesting another frame repeats this until the slide ends.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Slides the content back to 0; the action view follows through onViewPositionChanged.
     */
    public void scrollBack() {
        viewDragHelper.smoothSlideViewTo(contentView, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static field so it does not point at a detached row.
        if (expandedLayout == this) {
            expandedLayout = null;
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView || child == actionView;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == contentView) {
                // Moves the other child by the same dx, so content and action stay side by side.
                actionView.offsetLeftAndRight(dx);
            } else {
                contentView.offsetLeftAndRight(dx);
            }
            // The content's left, whichever child was dragged.
            draggedX = contentView.getLeft();
            if (actionView.getVisibility() == GONE) {
                actionView.setVisibility(View.VISIBLE);
            }
            invalidate();
            // Exactly -dragDistance means fully open. With dragDistance 200, settling at -200
            // registers this row and closes any other open row, and a return to 0 clears it. An
            // action view of zero width never registers.
            if (draggedX == -dragDistance && dragDistance != 0) {
                if (expandedLayout != null && expandedLayout != SwipeLayout.this) {
                    expandedLayout.scrollBack();
                }
                expandedLayout = SwipeLayout.this;
            } else if (draggedX == 0) {
                if (expandedLayout != null && expandedLayout == SwipeLayout.this) {
                    expandedLayout = null;
                }
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int leftBound = 0;
            // The content moves between -paddingLeft - dragDistance and 0, and the action view
            // moves within its own range. With no padding, a content width of 1000 and
            // dragDistance 200, the content stays in -200..0 and the action view in 800..1000.
            if (child == contentView) {
                leftBound = getPaddingLeft();
                int minLeftBound = -leftBound - dragDistance;
                int maxLeftBound = 0;
                leftBound = Math.min(Math.max(minLeftBound, left), maxLeftBound);
            } else {
                int minLeftBound = getPaddingLeft() + contentView.getMeasuredWidth() - dragDistance;
                int maxLeftBound = getPaddingLeft() + contentView.getMeasuredWidth() + getPaddingRight();
                leftBound = Math.min(Math.max(left, minLeftBound), maxLeftBound);
            }
            return leftBound;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return dragDistance;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            boolean settleToOpen = false;
            // A fast rightward release closes and a fast leftward one opens. Otherwise the halfway
            // point decides: with a width of 200, a release at -120 opens and one at -80 closes.
            if (xvel > AUTO_OPEN_SPEED_LIMIT) {
                settleToOpen = false;
            } else if (xvel < -AUTO_OPEN_SPEED_LIMIT) {
                settleToOpen = true;
            } else if (draggedX <= -dragDistance / 2) {
                settleToOpen = true;
            } else if (draggedX > -dragDistance / 2) {
                settleToOpen = false;
            }
            int settleDestX = settleToOpen ? -dragDistance : 0;
            viewDragHelper.smoothSlideViewTo(contentView, settleDestX, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }

}
