/*
 * Shows a static Q&A screen. The base activity inflates the Q&A layout under the lottery toolbar,
 * and initView only sets the back button and the title; no parameters are read and no data is
 * loaded.
 */
package com.l.lottery.ui;

import android.os.Bundle;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.ui.bar.ToolBarTop;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityQaBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

public class QaActivity extends BaseDataBindingActivity<ActivityQaBinding> {

    private ToolBarTop mToolbarTop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qa;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mToolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolbarTop.setLeftBack(mActivity);
        mToolbarTop.setTitle(R.string.title_question);
    }

    @Override
    protected void loadData() {
    }
}
