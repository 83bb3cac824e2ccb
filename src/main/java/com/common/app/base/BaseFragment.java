/*
 * Fragment base that uses plain inflation: onCreateView inflates getContentViewId() and then runs
 * the subclass hooks in a fixed order, initParams, initView, setViewInfo and setData, all before
 * the view is returned. Because the hooks run inside onCreateView, they can use mRootView but run
 * before the view is attached to the fragment.
 */
package com.common.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类，如果使用DataBinding，建议使用{@link BaseDataBindingFragment}
 */
public abstract class BaseFragment extends Fragment {
    protected View mRootView;
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses the Activity overload of onAttach; since attach comes before onCreateView,
        // mActivity is set for every hook.
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        initParams();
        initView(mRootView);
        setViewInfo(mRootView);
        setData();
        return mRootView;
    }


    protected abstract void initParams();

    protected abstract int getContentViewId();

    protected abstract void initView(View rootView);

    protected abstract void setViewInfo(View rootView);

    public void onBadLineView() {
    }

    protected abstract void setData();
}
