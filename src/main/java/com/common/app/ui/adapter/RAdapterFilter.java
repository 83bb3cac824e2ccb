/*
 * Base adapter for filter option lists. Every row uses one shared list item layout, and a subclass
 * supplies each row's text through getFilterString. selectedPosition marks the one chosen row, and
 * setSelectedPosition changes it.
 */
package com.common.app.ui.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;

import com.common.app.BR;
import com.common.app.R;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.BaseViewHolder;

import java.util.List;

/**
 * 所有带筛选框的界面，其筛选选项RecyclerView的Adapter所继承的父类
 *
 */
public abstract class RAdapterFilter<D> extends BaseRecyclerAdapter<D> {

    /**
     * Starts at 0 by Java default, so the first row shows as chosen until setSelectedPosition is
     * called.
     */
    protected int selectedPosition; //选中的position

    public RAdapterFilter(Context context, List<D> dataList) {
        this.mContext = context;
        this.mLayoutId = R.layout.adapter_simple_list_item;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDataList = dataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ViewDataBinding viewDataBinding = baseViewHolder.getBinding();
        // Only the row whose position equals selectedPosition is bound as chosen; with
        // selectedPosition 2, rows 0, 1 and 3 get false.
        viewDataBinding.setVariable(BR.isChosed, position == selectedPosition);
        viewDataBinding.setVariable(BR.info, getFilterString(position));
        baseViewHolder.getBinding().executePendingBindings();
    }

    public abstract String getFilterString(int position);

    /**
     * 设置选中的第几条（也就是将要使用哪个过滤选项做过滤）
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
