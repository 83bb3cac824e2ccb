/*
 * Base click listener that forwards a click to onNoDoubleClick only when more than
 * MIN_CLICK_INTERVAL_TIME milliseconds have passed since the last forwarded click.
 */
package com.common.framework.view.clicklistener;

import android.view.View;

/**
 * 防止短时间内重复点击的监听器
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_INTERVAL_TIME = 1000;
    private long lastClickTime;

    public NoDoubleClickListener() {
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval > MIN_CLICK_INTERVAL_TIME) {
            // Dropped clicks don't move the timer: if a click is accepted at t, one at t+600 is
            // dropped and one at t+1001 is accepted.
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
