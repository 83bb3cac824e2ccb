/*
 * Gives a list activity a fixed screen: view_toolbar as the top bar and common_recyclerview as the
 * content. The list comes from the content binding, and the toolbar gets a left back button, the
 * intent's title and no right-hand item.
 */
package com.common.app.base;

import android.support.v7.widget.RecyclerView;

import com.common.app.R;
import com.common.app.databinding.CommonRecyclerviewBinding;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.ui.bar.ToolBarTop;

public abstract class BaseBindingCommonRecyclerViewActivity<D, VDB extends CommonRecyclerviewBinding>
        extends BaseBindingRecyclerViewActivity<D, CommonRecyclerviewBinding>
{

    private ToolBarTop mToolBarTop;

    @Override
    protected int getTopbarViewId()
    {
        return R.layout.view_toolbar;
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.common_recyclerview;
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected void initView()
    {
        super.initView();
        // This cast holds only while getTopbarViewId returns view_toolbar; overriding one without
        // the other breaks it.
        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding())
                .toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(mTitle);
        mToolBarTop.hideRight();
    }
}
