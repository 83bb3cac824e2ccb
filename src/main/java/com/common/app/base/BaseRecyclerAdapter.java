/*
 * Generic RecyclerView adapter in which every row uses the same data-bound layout.
 * onCreateViewHolder inflates mLayoutId and keeps the binding in the holder, and onBindViewHolder
 * sets the item at that position in mDataList as the binding variable with id mBrId. The
 * constructor keeps the caller's list itself, so later changes to it need a notify call.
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

/**
 * Description:有DataBinding的Adapter
 */
public class BaseRecyclerAdapter<D> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<D> mDataList;
    protected Context mContext;
    protected LayoutInflater mInflater;
    @LayoutRes
    protected int mLayoutId;
    protected int mBrId;

    /**
     * Leaves every field unset; a subclass using it must assign mInflater, mLayoutId and mBrId
     * before rows are created.
     */
    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context, List<D> dataList, @LayoutRes int layoutId, int brId) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mLayoutId = layoutId;
        this.mBrId = brId;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, mLayoutId, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.getBinding().setVariable(mBrId, mDataList.get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row is not
        // drawn with its old data.
        baseViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return null != mDataList ? mDataList.size() : 0;
    }
}
