/*
 * Reusable dialog with a title, body text and one confirm button. setInfo stores the background,
 * texts and listener, and initView takes the views from the data binding and sets the click
 * listener on the binding. It then calls setViewInfo, which applies the stored values and falls
 * back to the layout's defaults for any empty ones. The dialog is four fifths of the screen wide.
 */
package com.l.lottery.ui.dialog;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogOneButtonBinding;

public class DialogFragmentOneButton extends BaseDataBindingDialogFragment<DialogOneButtonBinding> {

    protected LinearLayout mLlMain;
    protected TextView mTvTitle;
    protected String mTitle;
    protected String mContent;
    protected String mBtnText;
    protected Button mBtnConfirm;
    protected TextView mTvContent;
    protected int mBgResId;
    protected IDialogListener.OneButtonListener mButtonClickListener;

    public static DialogFragmentOneButton newInstance() {
        return new DialogFragmentOneButton();
    }

    /**
     * These values are only applied in setViewInfo during initView, so call this before showing.
     * Without a listener, as after the system recreated the dialog, confirm only dismisses it.
     */
    public void setInfo(int bgResId,String title,String content,String btnText,IDialogListener.OneButtonListener listener){
        mBgResId=bgResId;
        mTitle=title;
        mContent=content;
        mBtnText=btnText;
        mButtonClickListener=listener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void initView(View view) {
        mTvTitle = getContentViewBinding().tvTitle;
        mTvContent= getContentViewBinding().tvContent;
        mBtnConfirm = getContentViewBinding().btnConfirm;
        // The cast requires the root of dialog_one_button to be a LinearLayout.
        mLlMain = (LinearLayout) getContentViewBinding().getRoot();
        // A single listener is set on the binding, and its onClick tells btn_confirm from iv_close
        // by view id.
        getContentViewBinding().setClickListener(mClickListener);
        // Runs only after the views above are assigned, because setViewInfo writes into them.
        setViewInfo();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Multiplying before dividing keeps the integer result exact enough; for example, 1080 * 4
        // / 5 = 864 pixels, with the height wrapping the content.
        return new ViewGroup.LayoutParams(
                dm.widthPixels * 4/5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    View.OnClickListener mClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener, any click, including confirm, just dismisses the dialog.
            if (mButtonClickListener == null) {
                DialogFragmentOneButton.this.dismiss();
            } else if (v.getId() == R.id.btn_confirm) {
                // Confirm does not dismiss the dialog here; the listener is handed mDialog and
                // decides what to do.
                mButtonClickListener.onClick(mDialog, "");
            } else if (v.getId() == R.id.iv_close) {
                DialogFragmentOneButton.this.dismiss();
            }
        }
    };




    // edit ui

    private void setViewInfo() {
        // A background id of 0 or less keeps the layout's own background.
        if(mBgResId>0&&mLlMain!=null) {
            mLlMain.setBackgroundResource(mBgResId);
        }
        // An empty or null title hides the title view; otherwise the title is shown and made
        // visible.
        if(TextUtils.isEmpty(mTitle)){
            mTvTitle.setVisibility(View.GONE);
        }else{
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // Empty content or button text leaves the layout's default text in place.
        if(!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(mContent);
        }
        if(!TextUtils.isEmpty(mBtnText)) {
            mBtnConfirm.setText(mBtnText);
        }
    }

}
