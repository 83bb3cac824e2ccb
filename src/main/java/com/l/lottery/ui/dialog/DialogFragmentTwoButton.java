/*
 * A generic confirmation dialog with an optional background, an optional title, message text and
 * two buttons. The caller stores the texts and the listener with setInfo before the view is built.
 * initView then binds the views, and setViewInfo applies the stored values, keeping the layout
 * defaults wherever a value is missing.
 */
package com.l.lottery.ui.dialog;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogTwoButtonBinding;

/**
 * 扩展二个按钮的CommonFragmentDialog
 */
public class DialogFragmentTwoButton extends BaseDataBindingDialogFragment<DialogTwoButtonBinding> {
    protected LinearLayout mLlMain;
    protected ImageView mIvClose;
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected Button mBtnCancel;
    protected Button mBtnOk;
    protected int mBgResId;
    protected String mTitle;
    protected String mContent;
    protected String mLeftText;
    protected String mRightText;
    protected IDialogListener.TwoButtonListener mTwoButtonClickListener;

    public static DialogFragmentTwoButton newInstance() {
        return new DialogFragmentTwoButton();
    }

    /**
     * Only stores values and applies nothing; the values take effect when initView runs, so
     * calling this after the view exists does not change what is shown.
     */
    public void setInfo(int backgroundResId,
                        String title,
                        String content,
                        String leftText,
                        String rightText,
                        IDialogListener.TwoButtonListener clickListener) {
        mBgResId = backgroundResId;
        mTitle = title;
        mContent = content;
        mLeftText = leftText;
        mRightText = rightText;
        mTwoButtonClickListener = clickListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_two_button;
    }

    @Override
    protected void initView(View view) {
        mIvClose = getContentViewBinding().ivClose;
        mTvTitle = getContentViewBinding().tvTitle;
        mTvContent = getContentViewBinding().tvContent;
        mBtnCancel = getContentViewBinding().btnLeft;
        mBtnOk = getContentViewBinding().btnRight;
        // The layout's root view must be a LinearLayout, or this cast throws; it is the view that
        // receives the custom background.
        mLlMain = (LinearLayout) getContentViewBinding().getRoot();
        getContentViewBinding().setClickListener(mClickListener);
        setViewInfo();
    }

    @Override
    protected void loadData() {

    }

    private void setViewInfo() {
        // A backgroundResId of 0 or less keeps the layout background.
        if (mBgResId > 0 && mLlMain != null) {
            mLlMain.setBackgroundResource(mBgResId);
        }
        // A null or empty title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // The content is set without a check, so null content shows as empty text.
        mTvContent.setText(mContent);
        // Empty button texts keep the labels that the layout defines for the buttons.
        if (!TextUtils.isEmpty(mLeftText)) {
            mBtnCancel.setText(mLeftText);
        }
        if (!TextUtils.isEmpty(mRightText)) {
            mBtnOk.setText(mRightText);
        }
    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is four fifths of the screen width; a 1440-pixel screen gives 1440 * 4 / 5 = 1152.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Left and right forward the dialog to the listener given in setInfo and do not dismiss it
     * themselves. Close dismisses without notifying the listener, and so do left and right when
     * there is no listener, as after the system recreated the dialog.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mTwoButtonClickListener == null) {
                dismiss();
            } else if (v.getId() == R.id.btn_left) {
                mTwoButtonClickListener.clickLeft(mDialog);
            } else if (v.getId() == R.id.btn_right) {
                mTwoButtonClickListener.clickRight(mDialog);
            } else if (v.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };
}
