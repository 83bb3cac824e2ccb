/*
 * Fragment counterpart of the list Activity base: a data-bound XRecyclerView in a
 * SwipeRefreshLayout, paged through netHandler. Subclasses give the views, the adapter and
 * addData, and issue loadData with netHandler. onRefresh and onLoadMore set mPage and mIsPullDown
 * first, and onSuccess uses mIsPullDown to replace or append to mDataList. The fragment's
 * mActivity serves as the context for the layout manager, divider, toasts and error handling.
 * Load-more fetches only while mTotal, set by the subclass, exceeds the list size.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.app.R;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.common.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.common.framework.view.recyclerview.RecyclerViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingXRecyclerViewFragmentNew<M extends ModelInfo, D, VDB extends ViewDataBinding> extends BaseDataBindingFragment<VDB> implements XRecyclerView.LoadingListener, IYsPullRecyclerView{
    private static final String TAG = "BaseXRecyclerViewFragment";
    protected String mTitle;
    protected com.common.framework.view.recyclerview.XRecyclerView mRecyclerView;
    /**
     * Count the subclass reports; while it is left at 0, onLoadMore never fetches.
     */
    protected int mTotal;
    protected int mPage = 1;
    protected List<D> mDataList = new ArrayList<D>();
    /**
     * Replace (true) or append (false) flag read by onSuccess; onRefresh and onLoadMore set it
     * before each request.
     */
    protected boolean mIsPullDown = true;
    /**
     * Page size for deriving the next page from the list length; it is static, so all subclasses
     * share it.
     */
    protected static int sPageSize = 20;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView.Adapter mAdapter;

    /**
     * Callback passed to the subclass's request; onError calls closeLoadingView directly, which
     * ends the dialog and both spinners.
     */
    protected NetHandler<M> netHandler = new NetHandler<M>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int resId, ErrorInfo info) {
            closeLoadingView();
            info.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int resId, M info) {
            showContentView();
            // Replace mode empties the list first so a refresh drops the old rows; load-more only
            // appends.
            if(mIsPullDown){
                mDataList.clear();
                addData(info);
            }else{
                addData(info);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDataError() {
            showErrorView();
        }

        @Override
        public void onBadLine() {
            // Reveals the network-error pane, as a data error does. Its click handler retries the
            // load.
            showErrorView();
        }
    };

    @Override
    protected int getContentViewId(){
        return R.layout.common_xrecyclerview;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Starts in replace mode at page 1, so the first response fills an empty list.
        mIsPullDown = true;
        mPage = 1;
    }

    @Override
    protected void initView(View rootView) {
        // Both views must be assigned before any state change, since closeLoadingView reads both.
        mSwipeRefreshLayout = getSwipeRefreshLayout();
        mRecyclerView = getXRecyclerView();
        setLayoutManager();
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setEmptyView(getEmptyView());
        mRecyclerView.setLoadingListener(this);
        // The adapter gets mDataList itself, the list that onSuccess clears and addData fills.
        mAdapter = setAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity));
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView){
                                                 @Override
                                                 public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                                                     itemClick(viewHolder, position);
                                                 }

                                                 @Override
                                                 public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
                                                 }

                                             }
        );
        // The default turns load-more off; override setRefreshMode to allow paging.
        setRefreshMode();
        // Pull gestures go to the SwipeRefreshLayout, whose listener calls onRefresh.
        mRecyclerView.setPullRefreshEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseBindingXRecyclerViewFragmentNew.this.onRefresh();
            }

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_color_progress_bar_red,
                R.color.bg_color_progress_bar_green, R.color.bg_color_progress_bar_blue,
                R.color.bg_color_progress_bar_yellow);
    }

    protected void setLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 in replace mode. setRefreshMode is not called again here, so
        // load-more keeps whatever state it had.
        mIsPullDown = true;
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        mIsPullDown = false;
        AspLog.v(TAG, "onLoadMore...");
        int dataSize = mDataList.size();
        // Example: with mTotal 75 and 60 items held, the request is for page 60/20 + 1 = 4; with
        // 75 items held, nothing is fetched.
        if(mTotal > 0 && mTotal > dataSize)
        {
            mPage = dataSize/sPageSize + 1;
            if(mPage < 1)
                mPage = 1;
            loadData();
        }else{
            ToastUtil.toast(mActivity, "无更多的数据...");
            // Load-more stays enabled, so each further scroll to the end repeats this toast;
            // refreshComplete hides the footer.
            mRecyclerView.refreshComplete();
        }
    }

    @Override
    public void closeLoadingView() {
        // Besides the dialog, this stops XRecyclerView's indicators and the swipe spinner.
        super.closeLoadingView();
        mRecyclerView.refreshComplete();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract com.common.framework.view.recyclerview.XRecyclerView getXRecyclerView();

    protected void setRefreshMode(){
        mRecyclerView.setLoadingMoreEnabled(false);
    }

    /**
     * Builds the adapter over mDataList, which is passed in as dataList.
     */
    protected abstract RecyclerView.Adapter setAdapter(List<D> dataList);

    /**
     * Tap hook from the touch listener; empty by default.
     */
    protected void itemClick(RecyclerView.ViewHolder viewHolder, int position){

    }
    /**
     * Gets each page's model. It must add the items to mDataList and set mTotal so load-more can
     * continue.
     */
    public abstract void addData(M info);
}
