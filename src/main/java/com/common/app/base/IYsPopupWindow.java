/*
 * A popup shown against a given view and backed by a list adapter.
 */
package com.common.app.base;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * 弹窗
 */
public interface IYsPopupWindow {

    void show(View view);

    BaseAdapter getAdapter();
}
