/*
 * Wraps a PopupWindow around a data-bound layout. The two-argument constructor inflates
 * getContentViewId() without a parent, stores the dismiss listener, builds the window in
 * initPopupWindow and only then calls initView with the root view. The no-argument constructor
 * sets up nothing. show anchors the popup below a given view.
 */
package com.common.app.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.app.R;

//弹窗封装
public abstract class BasePopupWindow<VDB extends ViewDataBinding> implements IYsPopupWindow {

    protected VDB vdBinding;
    protected PopupWindow popupWindow;
    protected Context mContext;
    protected PopupWindow.OnDismissListener mDismissListener;

    public BasePopupWindow() {

    }

    public BasePopupWindow(Context context, PopupWindow.OnDismissListener dismissListener) {
        mContext = context;
        vdBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentViewId(), null, false);
        // Must be assigned before initPopupWindow, which passes it to setOnDismissListener.
        mDismissListener = dismissListener;
        initPopupWindow();
        initView(vdBinding.getRoot());
    }

    protected void initPopupWindow() {
        // The constructor already gets size and focus, but they are set again below;
        // setWidthAndHeight can be overridden, so a subclass can change the size at that step.
        popupWindow = new PopupWindow(vdBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.YsPopupWindowAnim);
        popupWindow.setFocusable(true);
        //响应触摸
        popupWindow.setTouchable(true);
        //响应外部点击
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));
        //设置PopupWindow的大小
        setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置dismiss监听
        popupWindow.setOnDismissListener(mDismissListener);
    }

    protected abstract int getContentViewId();

    //初始化子控件
    protected abstract void initView(View rootView);

    @Override
    public void show(View view) {
        // showAsDropDown places the popup at the anchor's bottom-left; it spans the full width
        // unless setWidthAndHeight changed it.
        popupWindow.showAsDropDown(view);// 非全屏
    }

    protected void setWidthAndHeight(int w, int h) {
        popupWindow.setWidth(w);
        popupWindow.setHeight(h);
    }

    public VDB getContentViewBinding() {
        return vdBinding;
    }

}
