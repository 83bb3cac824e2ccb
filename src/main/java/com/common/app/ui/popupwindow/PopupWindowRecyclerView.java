/*
 * Popup list of filter choices using the recycler view layout with its triangle arrow hidden; all
 * choice handling comes from the base class.
 */
package com.common.app.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.common.app.R;
import com.common.app.base.IPopupWindowListener;
import com.common.app.databinding.PopupWindowRecyclerViewBinding;
import com.common.app.ui.adapter.RAdapterFilter;

/**
 * 三角箭头隐藏
 */
public class PopupWindowRecyclerView extends BasePopupWindowRecyclerView<PopupWindowRecyclerViewBinding> {

    public PopupWindowRecyclerView(Context context, RAdapterFilter adapter, IPopupWindowListener.RecyclerViewItemListener listener) {
        super(context, adapter, listener);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Runs after super.initView, and because initView is called from the base constructor, the
        // arrow is hidden as soon as the popup is built.
        getContentViewBinding().trivTriangleview.setVisibility(View.GONE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.popup_window_recycler_view;
    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }
}
