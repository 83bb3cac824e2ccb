/*
 * closeLoadingView ends what showLoadingView starts; the caller supplies the loading tip.
 */
package com.common.app.base;

/**
 * 界面状态切换：加载框、错误、空、内容
 */
public interface IBaseViewShow {

    void showLoadingView(String loadingTip);

    void showErrorView();

    void showEmptyView();

    void showContentView();

    void closeLoadingView();
}
