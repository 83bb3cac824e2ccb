/*
 * Dialog that shows a free coupon amount and a single get button. setInfo stores the amount and
 * the listener, and initView writes the amount followed by the icon string into tvtips2, then
 * hooks the get button to mClickListener. The dialog spans the full screen width and height.
 */
package com.l.lottery.ui.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.common.app.bean.PrizeInfoBean;
import com.common.framework.util.StringUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogGiveFreeBinding;

import java.util.List;

//赠送提示
public class DialogFragmentGiveFree extends BaseDataBindingDialogFragment<DialogGiveFreeBinding> {
    protected LinearLayout mLlMain;
    private int mCount;
    private String mItemName;
    private List<PrizeInfoBean> mPrizeList;
    protected Button mBtnRight;
    protected LinearLayout mLlEmptyView;
    protected TextView mTvTitle;
    protected String mTitle;
    protected String mContent;
    protected String mLeftText;
    protected String mRightText;
    protected int mBgResId;
    protected ImageView mIvClose;
    protected Button mBtnGet;
    protected TextView mTvContent;
    protected IDialogListener.OneButtonListener mOneButtonClickListener;
    private double mCouponNum;

    public static DialogFragmentGiveFree newInstance() {
        return new DialogFragmentGiveFree();
    }

    /**
     * Call this before the dialog is shown, because initView reads mCouponNum; a dialog recreated
     * by the system keeps none of these values, so the amount would show as 0.
     */
    public void setInfo(double couponNum,IDialogListener.OneButtonListener clickListener){
        mCouponNum=couponNum;
        mOneButtonClickListener=clickListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_give_free;
    }

    @Override
    protected void initView(View view) {
        // The coupon amount is formatted by StringUtil and followed by the icon string resource.
        getContentViewBinding().tvtips2.setText(StringUtil.formatZeroDecimalPoint(mCouponNum) + mActivity.getResources().getString(R.string.icon));
        mBtnGet=getContentViewBinding().btnGet;
        mBtnGet.setOnClickListener(mClickListener);
    }

    View.OnClickListener mClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog does not dismiss itself on click; closing it is left to the listener,
            // which receives mDialog and an empty string.
            mOneButtonClickListener.onClick(mDialog, "");
        }
    };

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        // The width comes from the current display metrics; for example, on a 1080-pixel-wide
        // screen the dialog is 1080 pixels wide, with its height matching the parent.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(
                dm.widthPixels,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
