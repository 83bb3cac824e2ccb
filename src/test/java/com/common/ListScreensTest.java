/*
 * Robolectric tests for the base list screens, fragments and popups. Each fragment test hosts its
 * fragment in a new FragmentActivity through add. Small subclasses of the base classes supply only
 * the layout, adapter and data hooks each test needs. The paged tests use orders that
 * FrameworkTest's helpers create on the test server, and waitFor conditions to wait for
 * asynchronous replies. One test points every request at a local server that answers with HTML, so
 * the error pane can be checked.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.HurlStack;
import com.common.app.BR;
import com.common.app.base.BaseBindingCommonRecyclerViewActivity;
import com.common.app.base.BaseBindingCommonRecyclerViewFragment;
import com.common.app.base.BaseBindingXRecyclerViewFragmentNew;
import com.common.app.base.BaseDataBindingFragment;
import com.common.app.base.BaseFragment;
import com.common.app.base.BasePopupWindow;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.IPopupWindowListener;
import com.common.app.bean.OrderInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.databinding.AdapterSimpleListItemBinding;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.databinding.CommonRecyclerviewBinding;
import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.app.model.ResultUserOrderList;
import com.common.app.ui.adapter.RAdapterFilter;
import com.common.app.ui.popupwindow.PopupWindowRecyclerView;
import com.common.framework.view.recyclerview.XRecyclerView;
import com.l.lottery.AppTestBase;
import com.l.lottery.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.common.FrameworkTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends AppTestBase {

    /**
     * Filters strings by themselves: the filter text of a row is the row.
     */
    static class Rows extends RAdapterFilter<String> {
        Rows(Context context, List<String> rows) {
            super(context, rows);
        }

        @Override
        public String getFilterString(int position) {
            return mDataList.get(position);
        }
    }

    public static class ListActivity extends BaseBindingCommonRecyclerViewActivity<String, CommonRecyclerviewBinding> {
        protected RecyclerView.Adapter setAdapter(List<String> rows) { return new Rows(this, rows); }
        public void itemClick(RecyclerView.ViewHolder holder, int position) { }
        public void itemLongClick(RecyclerView.ViewHolder holder, int position) { }
        /**
         * Adds rows to the shared list and notifies the adapter, which is the data change that
         * shows or hides the empty view.
         */
        void show(String... rows) { mDataList.addAll(Arrays.asList(rows)); mAdapter.notifyDataSetChanged(); }
    }

    public static class ListFragment extends BaseBindingCommonRecyclerViewFragment<String, CommonRecyclerviewBinding> {
        protected RecyclerView.Adapter setAdapter(List<String> rows) { return new Rows(mActivity, rows); }
        public void itemClick(RecyclerView.ViewHolder holder, int position) { }
        public void itemLongClick(RecyclerView.ViewHolder holder, int position) { }
        void show(String... rows) { mDataList.addAll(Arrays.asList(rows)); mAdapter.notifyDataSetChanged(); }
    }

    /** Pages a user's unpaid orders the way Records pages the paid ones. */
    public static class OrdersFragment extends BaseBindingXRecyclerViewFragmentNew<ResultUserOrderList, OrderInfoBean, CommonXrecyclerviewBinding> {
        long userId;
        /**
         * sPageSize is static, so it applies to every instance; the paging test sets it back to 20
         * in a finally block.
         */
        static void pageSize(int size) { sPageSize = size; }
        protected int getTopbarViewId() { return 0; }
        protected SwipeRefreshLayout getSwipeRefreshLayout() { return getContentViewBinding().swipeRefreshLayout; }
        protected XRecyclerView getXRecyclerView() { return getContentViewBinding().recyclerview; }
        protected RecyclerView.Adapter setAdapter(List<OrderInfoBean> rows) {
            return new BaseRecyclerAdapter<>(mActivity, rows, R.layout.adapter_order_list_item, BR.orderInfo);
        }
        /**
         * Keeps the server's total so the base class can tell when every page has been loaded.
         */
        public void addData(ResultUserOrderList info) { mTotal = info.result.total; mDataList.addAll(info.result.list); }
        /**
         * Requests page mPage of the user's orders in state "w"; the reply goes back through
         * netHandler to addData.
         */
        protected void loadData() { ApiOrder.getInstance().list(mActivity, netHandler, userId, "w", mPage, sPageSize); }
        List<OrderInfoBean> rows() { return mDataList; }
    }

    /**
     * Lazy loading is turned on in an instance initializer, before any lifecycle call, so loadData
     * waits until the fragment is visible.
     */
    public static class LazyFragment extends BaseDataBindingFragment<CommonRecyclerviewBinding> {
        int loads;
        { mIsOpenLazy = true; }
        protected void initParams(Bundle savedInstanceState) { }
        protected int getTopbarViewId() { return 0; }
        protected int getContentViewId() { return R.layout.common_recyclerview; }
        protected void initView(View rootView) { }
        protected void loadData() { loads++; }
    }

    public static class PlainFragment extends BaseFragment {
        /**
         * Records the order of the setup calls, one letter per call; "?" marks initView running
         * before mRootView or mActivity is set.
         */
        String calls = "";
        protected void initParams() { calls += "p"; }
        protected int getContentViewId() { return R.layout.adapter_simple_list_item; }
        protected void initView(View rootView) { calls += rootView == mRootView && mActivity != null ? "v" : "?"; }
        protected void setViewInfo(View rootView) { calls += "i"; }
        protected void setData() { calls += "d"; }
    }

    /**
     * Commits the fragment synchronously in a new FragmentActivity, then runs 100 ms of looper
     * time so posted work runs.
     */
    static <F extends Fragment> F add(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(100);
        return fragment;
    }

    static void assertListScreen(BaseViewBinding root, RecyclerView list, String title) {
        // The title is shown in tv_middle inside the title frame of the base layout.
        assertEquals(title, ((TextView) root.flTitle.findViewById(R.id.tv_middle)).getText().toString());
        // The list is put in the base layout's container.
        assertSame(root.rlContainer, list.getParent());
        assertEquals("暂无数据", root.llEmptyContent.tvEmptyTip.getText().toString());
    }

    /**
     * The initially selected row is red, the others are grey, and a tap reports the click before
     * the dismiss and moves the selection.
     */
    @Test
    public void popupListShowsFiltersAndTapSelectsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows(activity, Arrays.asList("全部", "待支付", "已支付"));
        final List<String> calls = new ArrayList<>();
        PopupWindowRecyclerView popup = new PopupWindowRecyclerView(activity, rows, new IPopupWindowListener.RecyclerViewItemListener() {
            public void onItemClick(RecyclerView.ViewHolder holder, int position) { calls.add("click" + position); }
            public void onDismiss() { calls.add("dismiss"); }
        });
        // Selecting row 1 before show decides which row is drawn in red.
        rows.setSelectedPosition(1);
        popup.show(activity.findViewById(android.R.id.content));
        idle(100);
        assertEquals(View.GONE, popup.getContentViewBinding().trivTriangleview.getVisibility());
        RecyclerView list = popup.getContentViewBinding().rvChoices;
        // All three rows are laid out as children.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(rows.getFilterString(i), row.getText().toString());
            assertEquals(i == 1 ? 0xffe53935 : 0xff333333, row.getCurrentTextColor());
        }

        View row = list.getChildAt(2);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP 50 ms apart at the centre of row 2 count as a tap on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The listener hears the click first and the dismiss second.
        assertEquals(Arrays.asList("click2", "dismiss"), calls);
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        // A new measure and layout redraw the rows, now with row 2 selected.
        list.measure(0, 0);
        list.layout(0, 0, 300, 300);
        assertEquals(0xffe53935, ((TextView) list.getChildAt(2)).getCurrentTextColor());
        assertEquals(0xff333333, ((TextView) list.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void commonListActivityIsTitledAndShowsEmptyViewWithoutRows() {
        // The title arrives as the "title" intent extra.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class,
                new Intent().putExtra("title", "中奖名单")).setup().get();
        assertListScreen(activity.getRootViewBinding(), activity.getContentViewBinding().recyclerView, "中奖名单");
        // onCreate shows the content before loading; the first data change without rows shows the empty view
        activity.show();
        assertEquals(View.VISIBLE, activity.getEmptyView().getVisibility());
        // One row is enough to hide the empty view.
        activity.show("用户1001");
        assertEquals(View.GONE, activity.getEmptyView().getVisibility());
    }

    @Test
    public void commonListFragmentIsTitledAndShowsEmptyViewWithoutRows() {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        // The fragment reads its title from the "title" argument.
        args.putString("title", "订单");
        fragment.setArguments(args);
        add(fragment);
        assertListScreen(fragment.getRootViewBinding(), fragment.getContentViewBinding().recyclerView, "订单");
        // Unlike the activity, the fragment shows the empty view right after it is added, without
        // a data change.
        assertEquals(View.VISIBLE, fragment.getEmptyView().getVisibility());
        fragment.show("LT1");
        assertEquals(View.GONE, fragment.getEmptyView().getVisibility());
    }

    /**
     * Three orders with a page size of 2: the first page has 2 rows, one load-more adds the last
     * row, a further load-more only toasts, and refresh goes back to one page.
     */
    @Test
    public void pagedFragmentLoadsPagesAndRefreshes() throws Exception {
        long userId = FrameworkTest.register();
        String oldest = FrameworkTest.order(userId);
        FrameworkTest.order(userId);
        FrameworkTest.order(userId);
        OrdersFragment.pageSize(2);
        try {
            final OrdersFragment fragment = new OrdersFragment();
            fragment.userId = userId;
            add(fragment);
            // The first page holds 2 of the 3 orders, so the list is not empty.
            waitFor(rows(fragment, 2));
            assertEquals(View.GONE, fragment.getEmptyView().getVisibility());

            fragment.onLoadMore();
            waitFor(rows(fragment, 3));
            // The third row is the first order created, so the list comes newest first.
            assertEquals(oldest, fragment.rows().get(2).orderId);
            fragment.onLoadMore();
            // All 3 of the total are loaded, so a further load-more toasts that there is no more
            // data.
            assertEquals("无更多的数据...", ShadowToast.getTextOfLatestToast());

            // A refresh starts again from the first page, leaving 2 rows and stopping the refresh
            // indicator.
            fragment.onRefresh();
            waitFor(rows(fragment, 2));
            assertFalse(fragment.getContentViewBinding().swipeRefreshLayout.isRefreshing());
        } finally {
            OrdersFragment.pageSize(20);
        }
    }

    /**
     * Condition passed to waitFor; it is true once the fragment holds exactly count rows.
     */
    static Callable<Boolean> rows(final OrdersFragment fragment, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() { return fragment.rows().size() == count; }
        };
    }

    @Test
    public void pagedFragmentShowsTheErrorPaneWhenTheReplyIsNoData() throws Exception {
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with an HTML body.
        busy.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] page = "<html>busy</html>".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            }
        });
        busy.start();
        // Port 0 at creation lets the system pick a free port, read back here.
        final String url = "http://127.0.0.1:" + busy.getAddress().getPort() + "/";
        try {
            // Every request URL is rewritten to the local server.
            rewriteRequests(new HurlStack.UrlRewriter() {
                public String rewriteUrl(String original) {
                    return url;
                }
            });
            OrdersFragment fragment = add(new OrdersFragment());
            final View pane = fragment.getRootViewBinding().llNetworkError.llNetworkInvalid;
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return pane.getVisibility() == View.VISIBLE;
                }
            });
            // The loading dialog is closed once the error pane is shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stops the server even if the test fails.
            busy.stop(0);
        }
    }

    /**
     * A lazy fragment loads once, on its first visibility, and loads again when a new view is
     * built.
     */
    @Test
    public void lazyFragmentLoadsOnceWhenFirstVisibleAndAgainForANewView() {
        LazyFragment fragment = new LazyFragment();
        // Hidden before it is added, so attaching it does not load.
        fragment.setUserVisibleHint(false);
        add(fragment);
        assertEquals(0, fragment.loads);
        fragment.setUserVisibleHint(true);
        fragment.setUserVisibleHint(false);
        // Becoming visible a second time does not load again.
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
        // A pager destroys the view and later builds a new one for the same fragment.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detach and attach destroy and rebuild the view, which resets the lazy state and loads
        // once more.
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(2, fragment.loads);
    }

    @Test
    public void baseFragmentBuildsItsViewInOrder() {
        PlainFragment fragment = add(new PlainFragment());
        // The order is initParams, initView, setViewInfo, setData; "v" also confirms that
        // mRootView and mActivity are set when initView runs.
        assertEquals("pvid", fragment.calls);
        // The root of adapter_simple_list_item is a TextView.
        assertTrue(fragment.getView() instanceof TextView);
    }

    /**
     * The popup binds its layout and runs initView on construction, shows that root as its content
     * and passes dismiss to the listener.
     */
    @Test
    public void basePopupWindowShowsItsLayoutAndReportsDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] dismissed = {0};
        final View[] initialized = {null};
        BasePopupWindow<AdapterSimpleListItemBinding> popup = new BasePopupWindow<AdapterSimpleListItemBinding>(activity,
                new PopupWindow.OnDismissListener() {
                    public void onDismiss() { dismissed[0]++; }
                }) {
            protected int getContentViewId() { return R.layout.adapter_simple_list_item; }
            protected void initView(View rootView) { initialized[0] = rootView; }
            public BaseAdapter getAdapter() { return null; }
        };
        // initView already ran during construction, with the binding's root.
        assertSame(popup.getContentViewBinding().getRoot(), initialized[0]);
        popup.show(activity.findViewById(android.R.id.content));
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // The window shows the same root that initView received.
        assertSame(initialized[0], window.getContentView());
        window.dismiss();
        // Dismissing the window calls the listener exactly once.
        assertEquals(1, dismissed[0]);
    }
}
