/*
 * Drives a list activity. initParams reads the "title" intent extra. initView then builds the
 * RecyclerView with a vertical layout manager, the subclass adapter over mDataList, a divider, and
 * a touch listener that forwards taps and long presses to itemClick and itemLongClick. An adapter
 * data observer switches between the empty and content views on each full data change and then
 * calls onDataChanged. The observer is registered in initView and removed in onDestroy.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.app.R;
import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.common.framework.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingRecyclerViewActivity<D, VDB extends ViewDataBinding>
        extends BaseDataBindingActivity<VDB>
{

    private static final String TAG = "BaseBindingRecyclerViewFragment";
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Created once and handed to setAdapter in initView; this class never replaces it.
     */
    protected List<D> mDataList = new ArrayList<D>();
    protected String mTitle;

    @Override
    protected void initParams(Bundle bundle)
    {
        mActivity = this;
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initView()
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
        // Calling onChanged once by hand picks the empty or content view for the initial list,
        // before any notification arrives.
        mAdapter.registerAdapterDataObserver(mDataObserver);
        mDataObserver.onChanged();
    }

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

    @Override
    protected void onDestroy()
    {
        // Undoes the registration made in initView, which must have run, since mAdapter is used
        // here.
        mAdapter.unregisterAdapterDataObserver(mDataObserver);
        super.onDestroy();
    }

    /**
     * Only onChanged is overridden, so the switch follows notifyDataSetChanged; range
     * notifications such as notifyItemInserted leave the current view as it is. Zero rows show the
     * empty view, one or more show the content.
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
            onDataChanged();
        }
    };

    /**
     * Hook run after each full data change, once the empty or content view is chosen; does nothing
     * by default.
     */
    protected void onDataChanged()
    {

    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract RecyclerView.Adapter setAdapter(List<D> dataList);

    public abstract void itemClick(RecyclerView.ViewHolder viewHold, int
            position);

    public abstract void itemLongClick(RecyclerView.ViewHolder viewHold, int
            position);
}
