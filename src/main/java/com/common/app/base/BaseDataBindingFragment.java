/*
 * Builds a fragment screen from a shared base_view layout: onCreateView inflates the base layout,
 * puts the subclass content layout inside its rlContainer and, when enabled, a top bar inside
 * flTitle; onActivityCreated then calls initView and starts the data load. Loading always goes
 * through doLoadData, which either calls loadData directly or, when mIsOpenLazy is set, only once
 * the fragment is visible and not yet loaded. setUserVisibleHint starts a load again once the
 * content binding exists. The show* methods switch the empty and network-error panels and close
 * the shared loading dialog, and tapping the error panel calls retryLoadData.
 */
package com.common.app.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;

/**
 * DataBinding Fragment基类，如果没有DataBinding，建议使用{@link BaseFragment}
 * 二次封装，回调空缺状态处理和对加载数据提供了懒加载
 */
public abstract class BaseDataBindingFragment<DBinding extends ViewDataBinding> extends Fragment implements IBaseViewShow {
    protected Activity mActivity;
    /**
     * Checked together with a positive getTopbarViewId() in onCreateView; a subclass that clears
     * it before inflation, for example in initParams, gets no top bar and a null
     * getTopbarViewBinding().
     */
    protected boolean mHasTopbar = true;
    private View mRootView;
    private ViewDataBinding mTopbarViewBinding;
    private DBinding mContentViewBinding;
    private BaseViewBinding mBaseViewBinding;
    //是否支持懒加载
    protected boolean mIsOpenLazy;
    //是否已经加载过
    protected boolean mIsLoaded;
    //Fragment是否显示
    protected boolean mIsVisible;
    //rootView是否已创建
    protected boolean mIsViewCreated;
    //空布局提示
    protected String mEmptyTip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParams runs before any inflation, so a subclass can set mHasTopbar, mIsOpenLazy or
        // mEmptyTip here and have them apply to this view.
        initParams(savedInstanceState);
        mBaseViewBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, container, false);
        // attachToRoot is true, so the content sits directly inside rlContainer, while the base
        // root stays unattached and is returned for the fragment manager to add to container.
        mContentViewBinding = DataBindingUtil.inflate(inflater, getContentViewId(), mBaseViewBinding.rlContainer, true);
        if (getTopbarViewId() > 0 && mHasTopbar) {
            mTopbarViewBinding = DataBindingUtil.inflate(inflater, getTopbarViewId(), mBaseViewBinding.flTitle, true);
        }
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadData();
            }
        });
        mRootView = mBaseViewBinding.getRoot();
        mIsViewCreated = true;
        mIsLoaded = false;// 新建的布局还没有数据
        setEmptyTip();// 设置空布局提示
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(mRootView);
        // In non-lazy mode this loads every time the activity is created; in lazy mode it loads
        // only if setUserVisibleHint has already reported the fragment visible.
        doLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // The null check ignores visibility hints that arrive before onCreateView, leaving the
        // load to onActivityCreated; losing visibility only records mIsVisible.
        if (isVisibleToUser && null != mContentViewBinding) {
            doLoadData();
        }
    }

    public BaseViewBinding getRootViewBinding() {
        return mBaseViewBinding;
    }

    public View getEmptyView() {
        return mBaseViewBinding.llEmptyContent.llEmptyContent;
    }

    public DBinding getContentViewBinding() {
        return mContentViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding() {
        return mTopbarViewBinding;
    }

    public View getRootView() {
        return mRootView;
    }

    //自动加载数据的逻辑处理，懒加载
    private void doLoadData() {
        // Non-lazy mode calls loadData on every visible hint after the view exists as well as in
        // onActivityCreated, so it can load more than once.
        if (mIsOpenLazy) {
            lazyLoadData();
        } else {
            loadData();
        }
    }

    //懒加载数据
    private void lazyLoadData() {
        // Example: in a pager, a lazy fragment created off-screen has mIsVisible false, so
        // onActivityCreated does nothing; the first setUserVisibleHint(true) loads and sets
        // mIsLoaded, and later visibility changes do not reload.
        if (!mIsLoaded && mIsVisible) {
            loadData();
            mIsLoaded = true;
        }
    }

    //设置空布局内容
    protected void setEmptyTip() {
        if (TextUtils.isEmpty(mEmptyTip)) {
            mEmptyTip = getResources().getString(R.string.no_data);
        }
        // Writes into the base layout's binding variable, so this needs mBaseViewBinding to exist;
        // onCreateView calls it only after inflating the base layout.
        mBaseViewBinding.setEmptyTip(mEmptyTip);
    }

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract int getTopbarViewId();

    protected abstract int getContentViewId();

    //初始化布局
    protected abstract void initView(View rootView);

    //加载数据
    protected abstract void loadData();

    /**
     * The default retry from the error panel simply calls loadData again and leaves mIsLoaded as
     * it is.
     */
    protected void retryLoadData() {
        loadData();
    }

    /**
     * Resource-id overload; both overloads pass mActivity, which onAttach sets before any view is
     * created.
     */
    public void showLoadingView(int loadingTip) {
        LoadingDialogUtil.showLoadingDialog(mActivity, loadingTip);
    }

    @Override
    public void showLoadingView(String loadingTip) {
        LoadingDialogUtil.showLoadingDialog(mActivity, loadingTip);
    }

    //展示空错误布局,用来处理界面的hide，show逻辑
    @Override
    public void showErrorView() {
        closeLoadingView();
        // Clearing the flag lets lazyLoadData try again on the next visible hint after a failed
        // load.
        mIsLoaded = false;
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.VISIBLE);
    }

    //展示空布局，用来处理界面的hide，show逻辑
    @Override
    public void showEmptyView() {
        closeLoadingView();
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.VISIBLE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
    }

    //展示内容布局，用来处理界面的hide，show逻辑
    @Override
    public void showContentView() {
        closeLoadingView();
        mBaseViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        mBaseViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
        // Only this method makes rlContainer visible; the error and empty views leave its
        // visibility unchanged.
        mBaseViewBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    //关闭加载框
    @Override
    public void closeLoadingView() {
        // Every show* method calls this first, so a pending loading dialog is closed whichever
        // final state is shown.
        LoadingDialogUtil.closeLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
