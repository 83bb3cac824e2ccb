/*
 * Template Activity that wraps each screen's own layout in the shared base_view layout, which
 * holds a content container, an optional top bar, an empty pane and a network-error pane. onCreate
 * runs setContentView, initParams, setEmptyTip, initView, showContentView and loadData in that
 * order, so subclasses can set fields in initParams before their views are configured. The show
 * methods switch panes and close the loading dialog, and a click on the error pane calls
 * retryLoadData.
 */
package com.common.app.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.open.meng.UmengAnalyseActivity;
import com.common.app.ui.util.LoadingDialogUtil;

public abstract class BaseDataBindingActivity<DBinding extends ViewDataBinding> extends UmengAnalyseActivity implements IBaseViewShow {

    private BaseViewBinding mBaseViewBinding;
    private DBinding mContentViewBinding;
    protected Activity mActivity;
    private ViewDataBinding mTopbarViewBinding;
    /**
     * This is read in setContentView, which runs before initParams, so it must be changed before
     * onCreate to drop the top bar.
     */
    protected boolean mHasTopbar = true;
    protected String mEmptyTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // The bindings must exist before setEmptyTip and initView, which both use them.
        setContentView();
        initParams(savedInstanceState);
        setEmptyTip();
        initView();
        // Hides both panes and shows the container before the first load; a subclass's
        // closeLoadingView override runs here, so its views must be ready once initView returns.
        showContentView();
        loadData();
    }

    public BaseViewBinding getRootViewBinding(){
        return mBaseViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding(){
        return mTopbarViewBinding;
    }

    public DBinding getContentViewBinding(){
        return mContentViewBinding;
    }

    public View getEmptyView(){
         return mBaseViewBinding.llEmptyContent.llEmptyContent;
    }


    protected void setContentView() {
        mBaseViewBinding = DataBindingUtil.setContentView(this, R.layout.base_view);
        // Inflated straight into the container and attached, so the content binding's root is a
        // child of rlContainer.
        mContentViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), mBaseViewBinding.rlContainer, true);
        // The top bar is inflated only for a positive layout id with mHasTopbar true.
        if(getTopbarViewId() > 0 && mHasTopbar)
            mTopbarViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopbarViewId(), mBaseViewBinding.flTitle, true);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
    }


    protected void setEmptyTip(){
        // Falls back to the default string only when no tip was set during initParams.
        if(TextUtils.isEmpty(mEmptyTip)){
            mEmptyTip =  getResources().getString(R.string.no_data) ;
        }
        mBaseViewBinding.setEmptyTip(mEmptyTip);
    }

    /**
     * The default retry just reloads; override it to reset state first.
     */
    protected void retryLoadData(){
        loadData();
    }

    protected abstract int getContentViewId();
    protected abstract int getTopbarViewId();

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();


    //加载动画
    public void showLoadingView(int loadingTip) {
        LoadingDialogUtil.showLoadingDialog(this, loadingTip);
    }

    public void showLoadingView(String loadingTip) {
        LoadingDialogUtil.showLoadingDialog(this, loadingTip);
    }

    /**
     * Shows the error pane and hides the empty pane; the container's visibility is left as it was.
     */
    public void showErrorView(){
        closeLoadingView();
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.VISIBLE);
    }
    public void showEmptyView(){
        closeLoadingView();
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.VISIBLE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
    }
    public void showContentView(){
        closeLoadingView();
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
        mBaseViewBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    public void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
