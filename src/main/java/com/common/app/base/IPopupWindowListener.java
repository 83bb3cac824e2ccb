/*
 * Reports a tap on a popup list row, with its holder and position, and the popup's dismissal.
 */
package com.common.app.base;

import android.support.v7.widget.RecyclerView;

/**
 * 弹窗回调
 */
public interface IPopupWindowListener {

    interface RecyclerViewItemListener {
        void onItemClick(RecyclerView.ViewHolder vh, int position);

        void onDismiss();
    }
}
