/*
 * Implemented by screens whose list reports refresh and load-more gestures.
 */
package com.common.app.base;

/**
 * 下拉刷新、上拉加载的列表界面
 */
public interface IYsPullRecyclerView {

    void onRefresh();

    void onLoadMore();
}
