/*
 * Base popup that shows a list of choices from an RAdapterFilter and reports picks to a listener.
 * The constructor stores the adapter and listener, inflates the content binding, and sets a
 * dismiss listener that forwards to the callback. It then calls initPopupWindow and initView in
 * that order. A tap marks the row as selected in the adapter, reports it to the listener, and
 * closes the popup.
 */
package com.common.app.ui.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.common.app.R;
import com.common.app.base.BasePopupWindow;
import com.common.app.base.IPopupWindowListener;
import com.common.app.ui.adapter.RAdapterFilter;
import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;

/**
 * 所有带 RecyclerView 的弹窗的基类
 * 选中一个item时，触发onItemClick回调
 * 选中View变化
 * 弹窗消失，触发onDismiss回调
 *
 */
public abstract class BasePopupWindowRecyclerView<VDB extends ViewDataBinding> extends BasePopupWindow<VDB> {

    public static final String TAG = "BasePopupWindowRecyclerView";
    protected RAdapterFilter mAdapter;
    protected IPopupWindowListener.RecyclerViewItemListener mPopupWindowCallback;

    public BasePopupWindowRecyclerView() {
    }

    public BasePopupWindowRecyclerView(Context context, RAdapterFilter adapter, IPopupWindowListener.RecyclerViewItemListener listener) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mPopupWindowCallback = listener;
        vdBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentViewId(), null, false);
        mDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupWindowCallback != null) {
                    mPopupWindowCallback.onDismiss();
                }
            }
        };
        // initView runs from this constructor, and getContentViewId from the line above, so
        // subclass overrides of both run before the subclass's own fields are set.
        initPopupWindow();
        initView(vdBinding.getRoot());
    }

    @Override
    protected void initView(View v) {
        RecyclerView rvChoices = v.findViewById(R.id.rv_choices);
        setLayoutManager(rvChoices);
        rvChoices.setAdapter(mAdapter);
        rvChoices.addOnItemTouchListener(new OnRecyclerItemClickListener(rvChoices) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                //这里对选中进行操作
                mAdapter.setSelectedPosition(position);
                // The adapter is updated before the callback, so the listener sees the new
                // selection, and the popup is closed only after the callback returns.
                if (mPopupWindowCallback != null) {
                    mPopupWindowCallback.onItemClick(vh, position);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        v.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alpha_fast));
    }

    /**
     * 设置布局管理器，默认垂直线性
     *
     * @param rvChoices
     */
    protected void setLayoutManager(RecyclerView rvChoices) {
        // Subclasses can override this, for example to use a grid; it is called before the adapter
        // is set on the list.
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvChoices.setLayoutManager(lm);
    }

    @Override
    protected void setWidthAndHeight(int width, int height) {
        // Ignores the width and height passed in and always asks the base class for WRAP_CONTENT
        // in both, so the popup sizes to its list.
        super.setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
