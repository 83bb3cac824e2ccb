/*
 * Gives a list fragment a fixed screen: view_toolbar as the top bar and common_recyclerview as the
 * content. The list comes from the content binding, and after the base setup the toolbar gets a
 * left back button, the title from the arguments and no right-hand item.
 */
package com.common.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.R;
import com.common.app.databinding.CommonRecyclerviewBinding;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.ui.bar.ToolBarTop;

public abstract class BaseBindingCommonRecyclerViewFragment<D, VDB extends CommonRecyclerviewBinding>
        extends BaseBindingRecyclerViewFragment<D, CommonRecyclerviewBinding>
{
    /**
     * Protected so subclasses can adjust the toolbar; it stays null until initView assigns it.
     */
    protected ToolBarTop mToolBarTop;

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
    protected void initView(View mainView)
    {
        super.initView(mainView);
        mToolBarTop = ((ViewToolbarBinding) getTopbarViewBinding())
                .toolbarTop;
        mToolBarTop.setLeftBack(mActivity);
        mToolBarTop.setTitle(mTitle);
        mToolBarTop.hideRight();
    }

}
