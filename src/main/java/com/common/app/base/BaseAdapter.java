/*
 * Provides a RecyclerView adapter that inflates every row from one data-bound layout and binds
 * each list element to a single binding variable, so a simple list needs no adapter subclass.
 */
package com.common.app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class BaseAdapter<D> extends RecyclerView.Adapter<BaseViewHolder>
{
    protected Context mContext;
    protected List<D> mDataList;
    @LayoutRes
    protected int mLayoutId;
    /**
     * Variable id that receives each element; if the layout declares no such variable, setVariable
     * returns false and the row stays unbound.
     */
    protected int mBrId;
    protected LayoutInflater mInflater;

    public BaseAdapter()
    {
    }

    public BaseAdapter(Context context, List<D> dataList, @LayoutRes int layoutId, int brId)
    {
        mContext = context;
        mDataList = dataList;
        mLayoutId = layoutId;
        mBrId = brId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, mLayoutId, viewGroup,
                false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position)
    {
        baseViewHolder.getBinding().setVariable(mBrId, mDataList.get(position));
        // Applies the value now rather than on the next frame, so the row is measured with its
        // content.
        baseViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount()
    {
        // A null list reports zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }
}
