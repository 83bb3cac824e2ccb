/*
 * Drives a list fragment. initParams reads "title" from the arguments when there are any. initView
 * sets up a vertical RecyclerView, the subclass adapter over mDataList, a divider and a touch
 * listener that forwards to itemClick and itemLongClick. An adapter data observer toggles the
 * empty and content views on full data changes; it is registered in initView and removed in
 * onDestroyView.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.common.framework.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingRecyclerViewFragment<D, VDB extends ViewDataBinding> extends BaseDataBindingFragment<VDB>
{

    private static final String TAG = "BaseBindingRecyclerViewFragment";
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected List<D> mDataList = new ArrayList<D>();
    protected String mTitle;

    @Override
    protected void initParams(Bundle bundle)
    {
        mActivity = getActivity();
        // With no arguments, mTitle stays null.
        if (getArguments() != null)
            mTitle = getArguments().getString("title");
    }

    @Override
    protected void initView(View mainView)
    {
        mRecyclerView = getRecyclerView();
        setLayoutManager();
        mAdapter = setAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        setDecoration();
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(
                mRecyclerView)
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position)
            {
                itemClick(vh, position);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh,
                                        int position)
            {
                itemLongClick(vh, position);
            }
        });
        // The manual onChanged call sets the empty or content view for the list as it stands when
        // the view is built.
        mAdapter.registerAdapterDataObserver(mDataObserver);
        mDataObserver.onChanged();
    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract RecyclerView.Adapter setAdapter(List<D> dataList);

    @Override
    protected void loadData()
    {
    }

    protected void setLayoutManager()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    protected void setDecoration()
    {
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity));
    }

    public abstract void itemClick(RecyclerView.ViewHolder viewHold, int
            position);

    public abstract void itemLongClick(RecyclerView.ViewHolder viewHold, int
            position);

    /**
     * Matches the registration in initView, so the observer does not stay attached to this adapter
     * after the fragment's view is gone.
     */
    public void onDestroyView()
    {
        mAdapter.unregisterAdapterDataObserver(mDataObserver);
        super.onDestroyView();
    }

    /**
     * Reacts only to onChanged, so only notifyDataSetChanged toggles the views; unlike
     * BaseBindingRecyclerViewActivity, it offers no onDataChanged hook.
     */
    RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView
            .AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            if (mAdapter.getItemCount() == 0)
            {
                showEmptyView();
            } else
            {
                showContentView();
            }
        }
    };

}
