/*
 * Lists the user's purchase records in a paged, pull-to-refresh recycler view. The base class
 * drives paging and refresh, calling loadData for the current page. Each response arrives in
 * addData, which records the total and appends rows that BaseRecyclerAdapter binds to the order
 * item layout.
 */
package com.l.lottery.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.BR;
import com.common.app.base.BaseBindingXRecyclerViewActivityNew;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.bean.OrderInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultUserOrderList;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.view.recyclerview.XRecyclerView;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityRecordBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

import java.util.List;

/**
 * 购买记录
 */
public class RecordActivity extends BaseBindingXRecyclerViewActivityNew<ResultUserOrderList, OrderInfoBean, ActivityRecordBinding> {

    // 用户ID
    private long mUserId;

    private ToolBarTop mToolbarTop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // The base class's parameter setup runs before the user id is stored.
        super.initParams(savedInstanceState);
        mUserId = SharedPrefsUserInfo.getInstance().getUserId();
    }

    @Override
    protected void initView() {
        // The base view setup runs before the toolbar is configured.
        super.initView();

        mToolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolbarTop.setLeftBack(mActivity);
        mToolbarTop.setTitle(R.string.buy_record);
    }

    @Override
    protected void loadData() {
        // mPage and sPageSize come from the base class, so each call fetches the page the base
        // class currently points at. The "p" argument is passed unchanged.
        ApiOrder.getInstance().list(mActivity, netHandler, mUserId, "p", mPage, sPageSize);
    }

    @Override
    protected void setRefreshMode() {
        // Enables loading more rows when the list is scrolled to its end.
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return getContentViewBinding().swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        AspLog.e("jsonjson", " getContentViewBinding:" + getContentViewBinding() + " recyclerView:" + getContentViewBinding().recyclerview);
        return getContentViewBinding().recyclerview;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<OrderInfoBean> dataList) {
        // Each row inflates adapter_order_list_item and binds its OrderInfoBean to the orderInfo
        // variable.
        return new BaseRecyclerAdapter<>(mActivity, dataList, R.layout.adapter_order_list_item, BR.orderInfo);
    }

    @Override
    public void addData(ResultUserOrderList info) {
        // mTotal is replaced on every response, while rows are only appended, so rows from earlier
        // pages stay in mDataList.
        mTotal = info.result.total;
        if (!CollectionUtil.isEmpty(info.result.list)) {
            mDataList.addAll(info.result.list);
        }
    }

    @Override
    public View getEmptyView() {
        // Returning null supplies no empty-state view.
        return null;
    }
}
