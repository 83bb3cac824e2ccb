/*
 * Base Activity for a paged list screen: a data-bound XRecyclerView inside a SwipeRefreshLayout,
 * fed page by page through netHandler. Subclasses supply the two views, the adapter and addData,
 * and start requests from loadData with netHandler. onRefresh and onLoadMore set mPage and
 * mIsPullDown before loadData, and onSuccess reads mIsPullDown to decide whether to replace or
 * append to mDataList. Load-more fetches only while mTotal, which the subclass must set, exceeds
 * the list size. The view-state calls all pass through closeLoadingView, which also stops both
 * spinners.
 */
package com.common.app.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public abstract class BaseBindingXRecyclerViewActivityNew<M extends ModelInfo, D, VDB extends ViewDataBinding> extends BaseDataBindingActivity<VDB> implements XRecyclerView.LoadingListener, IYsPullRecyclerView{
    private static final String TAG = "BaseXRecyclerViewFragment";
    protected String mTitle;
    protected com.common.framework.view.recyclerview.XRecyclerView mRecyclerView;
    /**
     * Total item count the subclass reports; nothing in this class assigns it, so while it stays 0
     * onLoadMore treats the list as complete.
     */
    protected int mTotal;
    protected int mPage = 1;
    protected List<D> mDataList = new ArrayList<D>();
    /**
     * True for a first load or refresh, which replaces the list; false for load-more, which
     * appends. netHandler.onSuccess reads it.
     */
    protected boolean mIsPullDown = true;
    /**
     * Items per page, used to derive the next page number from the list size; it is static, so a
     * change applies to every subclass.
     */
    protected static int sPageSize = 20;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView.Adapter mAdapter;

    /**
     * Callback handed to the subclass's request; onError, onSuccess, onDataError and onBadLine all
     * end in this class's closeLoadingView, so the dialog and both spinners stop on each outcome.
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
            // In replace mode the list is emptied before addData, so page 1 supersedes the old
            // rows; otherwise addData adds to what is already held.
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
            // Shows the network-error pane, as a data error does. A click on that pane calls
            // retryLoadData, which reloads.
            showErrorView();
        }
    };

    @Override
    protected int getContentViewId(){
        return R.layout.common_xrecyclerview;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // mEmptyTip is set here because onCreate runs initParams before setEmptyTip, which falls
        // back to the default string only when the tip is empty.
        mActivity = this;
        mTitle = getIntent().getStringExtra("title");
        mEmptyTip = "暂无内容哦～";
        mIsPullDown = true;
        mPage = 1;
    }

    @Override
    protected void initView() {
        // Both views must be assigned here: onCreate calls showContentView right after initView,
        // and the closeLoadingView override uses both.
        mSwipeRefreshLayout = getSwipeRefreshLayout();
        mRecyclerView = getXRecyclerView();
        setLayoutManager();
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setEmptyView(getEmptyView());
        mRecyclerView.setLoadingListener(this);
        // The adapter receives mDataList itself, the same list that onSuccess clears and addData
        // fills.
        mAdapter = setAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        setItemDecoration();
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
        // The default setRefreshMode turns load-more off; a subclass overrides it to allow paging.
        setRefreshMode();
        // The pull gesture is left to the SwipeRefreshLayout, whose listener below routes to
        // onRefresh.
        mRecyclerView.setPullRefreshEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseBindingXRecyclerViewActivityNew.this.onRefresh();
            }

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_color_progress_bar_red,
                R.color.bg_color_progress_bar_green, R.color.bg_color_progress_bar_blue,
                R.color.bg_color_progress_bar_yellow);
        getRootViewBinding().setEmptyTip(mEmptyTip);
    }

    /**
     * Vertical linear list; override for other layouts.
     */
    protected void setLayoutManager(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 in replace mode, with the screen's own load-more mode.
        mIsPullDown = true;
        mPage = 1;
        setRefreshMode();
        loadData();
    }


    @Override
    public void closeLoadingView() {
        super.closeLoadingView();
        // Besides the dialog, this ends XRecyclerView's load-more footer and the swipe spinner,
        // whichever one started the request.
        mRecyclerView.refreshComplete();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mIsPullDown = false;
        AspLog.v(TAG, "onLoadMore...");
        int dataSize = mDataList.size();
        // Loads only while the reported total exceeds what is held. Example: with mTotal 100 and
        // 40 items held, mPage = 40/20 + 1 = 3.
        if(mTotal > 0 && mTotal > dataSize)
        {
            mPage = dataSize/sPageSize + 1;
            if(mPage < 1)
                mPage = 1;
            loadData();
        }else{
            ToastUtil.toast(this, "无更多的数据...");
            // Load-more is turned off, so scrolling to the end no longer calls onLoadMore until
            // onRefresh restores the screen's own mode.
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.refreshComplete();
        }

    }

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract com.common.framework.view.recyclerview.XRecyclerView getXRecyclerView();

    /**
     * Hook called from initView and onRefresh; enable load-more in an override to turn on paging.
     */
    protected void setRefreshMode(){
        mRecyclerView.setLoadingMoreEnabled(false);
    }


    protected void setItemDecoration(){
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this));
    }

    /**
     * Builds the adapter over the given list, which is mDataList.
     */
    protected abstract RecyclerView.Adapter setAdapter(List<D> dataList);

    /**
     * Called by the touch listener on a tap, with the tapped holder and its position; empty by
     * default.
     */
    protected void itemClick(RecyclerView.ViewHolder viewHolder, int position){

    }

    /**
     * Receives each successful page's model. It must put the items into mDataList and set mTotal,
     * or onLoadMore will not fetch further pages.
     */
    public abstract void addData(M info);
}
