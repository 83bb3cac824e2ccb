/*
 * Test screen whose only job is to start a scrolling notice: initView finds the notice view, gives
 * it the window manager and starts the scroll, and loadData does nothing.
 */
package com.l.lottery.ui;

import android.os.Bundle;

import com.common.app.base.BaseDataBindingActivity;
import com.common.framework.view.customview.AutoScrollTextView;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityTestBinding;

public class TestActiivty extends BaseDataBindingActivity<ActivityTestBinding> {

    AutoScrollTextView autoScrollTextView;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // TextViewNotice in activity_test must be an AutoScrollTextView, or this throws
        // ClassCastException.
        autoScrollTextView= findViewById(R.id.TextViewNotice);
        // init gets the window manager before startScroll is called, keeping the order the two
        // calls appear in.
        autoScrollTextView.init(getWindowManager());
        autoScrollTextView.startScroll();
    }

    @Override
    protected void loadData() {

    }
}
