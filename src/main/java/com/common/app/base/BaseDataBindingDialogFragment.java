/*
 * Base DialogFragment that builds its own Dialog from the shared base_view layout with the
 * subclass content inside, sized to the display width and wrapping its height. createDialog
 * inflates the bindings, creates the Dialog with getDialogStyle, runs the setOrientation hook,
 * sets the empty tip, calls initView and shows the dialog. Any key press dismisses it. A click on
 * the network-error pane calls retryLoadData, the only place in this class that calls loadData.
 * The view-state methods do nothing unless a subclass overrides them.
 */
package com.common.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;
import com.common.framework.util.AspLog;

public abstract class BaseDataBindingDialogFragment<VDB extends ViewDataBinding> extends DialogFragmentExt implements  IBaseViewShow{

    private static final String TAG = "BaseDataBindingDialogFragment";
    protected Activity mActivity;
    protected Dialog mDialog;
    private ViewDataBinding mTopbarViewBinding;
    protected boolean mHasTopbar = true;
    protected String mEmptyTip;
    private BaseViewBinding mBaseViewBinding;
    private VDB mContentViewBinding;

    /**
     * Delegates to createDialog, which also shows the dialog before returning it.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public Dialog createDialog(Bundle savedInstanceState)
    {
        mActivity = getActivity();
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated without a parent; the Dialog holds it through setContentView below.
        mBaseViewBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, null, false);
        mContentViewBinding = DataBindingUtil.inflate(inflater, getContentViewId(), mBaseViewBinding.rlContainer, true);
        // getTopbarViewId returns 0 here, so the top bar exists only if a subclass overrides it
        // and mHasTopbar is true.
        if(getTopbarViewId() > 0 && mHasTopbar)
            mTopbarViewBinding = DataBindingUtil.inflate(inflater, getTopbarViewId(), mBaseViewBinding.flTitle, true);
        View rootView = mBaseViewBinding.getRoot();
        mDialog = new Dialog(mActivity, getDialogStyle());
        setOrientation();
        mDialog.setContentView(rootView, getDialogLayoutParams());
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
        setEmptyTip();
        // The bindings and the empty tip are ready before initView, so a subclass can use
        // getContentViewBinding there.
        initView(rootView);
        mDialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside
        // the window's bounds.
        mDialog.setCancelable(true); // 设置Dialog是否可以取消
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                AspLog.v(TAG, "dialog,code=" + keyCode
                        + ",count=" + event.getRepeatCount()
                        + ",action=" + event.getAction());
                // Both branches dismiss, so any key-down closes the dialog, Back included;
                // returning true consumes every key event, up events too.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                }

                return true;
            }
        });
        mDialog.show();
        return mDialog;
    }

    public VDB getContentViewBinding(){
        return mContentViewBinding;
    }

    /**
     * Root of the subclass content layout, not of the whole base_view.
     */
    public View getRootView(){
        return mContentViewBinding.getRoot();
    }

    public int getDialogStyle(){
        return R.style.AppDialogTheme;
    }

    public void setOrientation()
    {

    }

    /**
     * The width is the display's pixel width: on a display 1080 pixels wide, the dialog is 1080
     * wide with a wrapped height.
     */
    public ViewGroup.LayoutParams getDialogLayoutParams(){
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected int getTopbarViewId() {
        return 0;
    }

    /**
     * Uses the default string resource only when the subclass left mEmptyTip empty.
     */
    protected void setEmptyTip(){
        if(TextUtils.isEmpty(mEmptyTip)){
            mEmptyTip =  getResources().getString(R.string.no_data) ;
        }
        mBaseViewBinding.setEmptyTip(mEmptyTip);
    }

    protected void retryLoadData(){
        loadData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View rootView);

    protected abstract void loadData();


    //加载动画
    public void showLoadingView(int loadingTip) {
        LoadingDialogUtil.showLoadingDialog(mActivity, loadingTip);
    }

    public void showLoadingView(String loadingTip) {
        LoadingDialogUtil.showLoadingDialog(mActivity, loadingTip);
    }

    /**
     * No-op in the dialog; subclasses that need the panes override these three methods.
     */
    public void showErrorView(){
    }
    public void showEmptyView(){
    }
    public void showContentView(){
    }

    public void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

}
