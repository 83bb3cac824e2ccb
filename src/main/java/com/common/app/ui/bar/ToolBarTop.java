/*
 * Top bar view with a left slot, a middle title and a right slot, each slot holding an icon and a
 * text view taken from one inflated layout. The constructors chain to the three-argument one,
 * which inflates the layout before any setter can run, so every setter relies on those view fields
 * already being set. The left and right setters switch a slot between icon mode and text mode by
 * showing one view and hiding the other, and the hide methods keep the slot's space.
 */
package com.common.app.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.R;

public class ToolBarTop extends LinearLayout {

    private Context mContext;

    private LinearLayout mLlLeft;
    private ImageView mIvLeft;
    private TextView mTvLeft;

    private ImageView mIvMiddle;
    private TextView mTvMiddle;

    private LinearLayout mLlRight;
    private ImageView mIvRight;
    private TextView mTvRight;

    private View mRootView;

    public ToolBarTop(Context context) {
        this(context, null);
    }

    public ToolBarTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context);
        initView();
    }

    private void initParams(Context context) {
        mContext = context;
    }

    private void initView() {
        // Passing this as the root attaches the layout's views to this bar, so mRootView is the
        // bar itself and the lookups below search its children.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.toolbar_top, this);
        mLlLeft = mRootView.findViewById(R.id.ll_left);
        mIvLeft = mRootView.findViewById(R.id.iv_left);
        mTvLeft = mRootView.findViewById(R.id.tv_left);
        mIvMiddle = mRootView.findViewById(R.id.iv_middle);
        mTvMiddle = mRootView.findViewById(R.id.tv_middle);
        mLlRight = mRootView.findViewById(R.id.ll_right);
        mIvRight = mRootView.findViewById(R.id.iv_right);
        mTvRight = mRootView.findViewById(R.id.tv_right);
    }

    /**
     * Only sets the left icon's click to go back; it changes no visibility, so the left slot and
     * icon must already be shown, by the layout or by setLeftImageView.
     */
    public void setLeftBack(final Activity activity) {
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    public void setLeftTextView(String text, OnClickListener onClickListener) {
        mLlLeft.setVisibility(VISIBLE);
        mIvLeft.setVisibility(GONE);
        mTvLeft.setVisibility(VISIBLE);
        mTvLeft.setText(text);
        // A null listener leaves any listener set earlier on the text in place, unlike the image
        // setters, which always replace it.
        if (onClickListener != null) {
            mTvLeft.setOnClickListener(onClickListener);
        }
    }

    public void setLeftTextView(int textResId, OnClickListener onClickListener) {
        mLlLeft.setVisibility(VISIBLE);
        mIvLeft.setVisibility(GONE);
        mTvLeft.setVisibility(VISIBLE);
        mTvLeft.setText(textResId);
        if (onClickListener != null) {
            mTvLeft.setOnClickListener(onClickListener);
        }
    }

    public void setLeftImageView(int resId, OnClickListener onClickListener) {
        mLlLeft.setVisibility(VISIBLE);
        mIvLeft.setVisibility(VISIBLE);
        mTvLeft.setVisibility(GONE);
        mIvLeft.setImageResource(resId);
        // Set even when null, so passing null removes a listener set earlier, such as the back
        // action from setLeftBack.
        mIvLeft.setOnClickListener(onClickListener);
    }

    public void setLeftCircleImageView(int resId, OnClickListener onClickListener) {
        mLlLeft.setVisibility(VISIBLE);
        mIvLeft.setVisibility(VISIBLE);
        mTvLeft.setVisibility(GONE);
        mIvLeft.setImageResource(resId);
        mIvLeft.setOnClickListener(onClickListener);
    }

    public void hideLeft() {
        // INVISIBLE rather than GONE, so the empty slot still takes its space in the layout; a
        // later left setter makes it visible again.
        mLlLeft.setVisibility(INVISIBLE);
    }

    public void setTitle(String titleStr) {
        mTvMiddle.setText(titleStr);
    }

    public void setTitle(int titleResId) {
        mTvMiddle.setText(titleResId);
    }

    public void hideRight() {
        // Same as hideLeft for the right slot; any right setter shows it again.
        mLlRight.setVisibility(INVISIBLE);
    }

    public void setRightText(String text, OnClickListener onClickListener) {
        mLlRight.setVisibility(VISIBLE);
        mIvRight.setVisibility(GONE);
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        if (onClickListener != null) {
            mTvRight.setOnClickListener(onClickListener);
        }
    }

    public void setRightText(int textResId, OnClickListener onClickListener) {
        mLlRight.setVisibility(VISIBLE);
        mIvRight.setVisibility(GONE);
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(textResId);
        if (onClickListener != null) {
            mTvRight.setOnClickListener(onClickListener);
        }
    }

    public void setRightImageView(int resId, OnClickListener onClickListener) {
        mLlRight.setVisibility(VISIBLE);
        mIvRight.setVisibility(VISIBLE);
        mTvRight.setVisibility(GONE);
        mIvRight.setImageResource(resId);
        mIvRight.setOnClickListener(onClickListener);
    }
}
