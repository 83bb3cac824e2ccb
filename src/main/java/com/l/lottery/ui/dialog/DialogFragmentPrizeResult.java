/*
 * Shows the prizes from a payment result in a vertical list, together with a line built from the
 * item name and count, a close icon and two buttons whose clicks go to a listener. The caller
 * supplies all of this through setInfo before the view is built. initView binds the list to an
 * adapter and chooses between the list and an empty placeholder, and an adapter observer repeats
 * that choice when the whole data set changes.
 */
package com.l.lottery.ui.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.BR;
import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.IDialogListener;
import com.common.app.bean.PrizeInfoBean;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPrizeResultBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 带两个按钮的中奖结果对话框
 */
public class DialogFragmentPrizeResult extends BaseDataBindingDialogFragment<DialogPrizeResultBinding> {
    protected LinearLayout mLlMain;
    protected LinearLayout mLlEmptyView;
    protected ImageView mIvClose;
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected Button mBtnLeft;
    protected Button mBtnRight;
    protected int mBgResId;
    protected String mTitle;
    protected String mContent;
    protected String mLeftText;
    protected String mRightText;
    protected IDialogListener.TwoButtonListener mTwoButtonClickListener;
    protected RecyclerView mRecyclerView;
    protected BaseRecyclerAdapter mAdapter;
    private String mItemName;
    private int mCount;
    private List<PrizeInfoBean> mPrizeList;

    public static DialogFragmentPrizeResult newInstance() {
        return new DialogFragmentPrizeResult();
    }

    /**
     * Stores what initView and the click listener read, so it must be called before the view is
     * created. The listener must not be null, because the buttons call it without a check.
     */
    public void setInfo(String itemName,
                        int count,
                        List<PrizeInfoBean> prizeList,
                        IDialogListener.TwoButtonListener clickListener) {
        mItemName = itemName;
        mCount = count;
        mPrizeList = prizeList;
        mTwoButtonClickListener = clickListener;
        // A null list becomes an empty one so the adapter and the item-count checks always have a
        // list; an empty list then shows the placeholder.
        if (mPrizeList == null) {
            mPrizeList = new ArrayList<>();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_prize_result;
    }

    @Override
    protected void initView(View view) {
        mLlEmptyView = getContentViewBinding().llEmptyContent;
        mIvClose = getContentViewBinding().ivClose;
        mTvTitle = getContentViewBinding().tvTitle;
        mTvContent = getContentViewBinding().tvContent;
        mBtnLeft = getContentViewBinding().btnLeft;
        mBtnRight = getContentViewBinding().btnRight;
        mRecyclerView = getContentViewBinding().recyclerView;
        setLayoutManager(mRecyclerView);
        mAdapter = new BaseRecyclerAdapter<>(mActivity, mPrizeList,
                R.layout.adapter_prize_item, BR.prizeInfo);
        mRecyclerView.setAdapter(mAdapter);
        getContentViewBinding().setClickListener(mClickListener);
        setViewInfo();
        // The observer reports only later changes, so the initial list-or-placeholder state is set
        // directly below.
        mAdapter.registerAdapterDataObserver(mDataObserver);

        if (mAdapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    @Override
    protected void loadData() {

    }

    private void setViewInfo() {
        String formatString = mActivity.getResources().getString(R.string.prize_result_tips);
        // The format string receives the item name and then the count, so its placeholders must be
        // a string followed by an integer.
        mTvContent.setText(String.format(formatString, mItemName, mCount));
    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置布局管理器
     */
    protected void setLayoutManager(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Only onChanged is overridden, so notifyDataSetChanged updates the empty placeholder, but
     * range notifications such as insertions or removals do not.
     */
    RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (mAdapter.getItemCount() == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
            onDataChanged();
        }
    };

    /**
     * 刷新完成
     */
    protected void onDataChanged() {

    }

    public void showEmptyView() {
        mLlEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void showContentView() {
        mLlEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Left and right pass the dialog to the listener and leave dismissing to it; only the close
     * icon dismisses here.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_left) {
                mTwoButtonClickListener.clickLeft(mDialog);
            } else if (v.getId() == R.id.btn_right) {
                mTwoButtonClickListener.clickRight(mDialog);
            } else if (v.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };
}
