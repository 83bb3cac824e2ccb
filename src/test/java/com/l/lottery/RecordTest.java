/*
 * Robolectric tests of the purchase record screen against the test server. Each test registers a
 * user, pays orders and opens RecordActivity from the home screen, or starts the screen alone to
 * drive its paging state directly. scrollToEnd moves the list to its last row so the screen may
 * load another page, and rows waits for the adapter to reach a count after that asynchronous load.
 * row reads one bound row as "date|action|amount", which assertRow then checks.
 */
package com.l.lottery;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.toolbox.HurlStack;
import com.common.app.base.BaseBindingXRecyclerViewActivityNew;
import com.common.app.bean.OrderInfoBean;
import com.common.framework.util.DatetimeUtil;
import com.l.lottery.ui.MainActivity;
import com.l.lottery.ui.RecordActivity;
import com.l.lottery.ui.SplashActiivty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import static com.l.lottery.ScreensTest.home;
import static com.l.lottery.ScreensTest.opened;
import static com.l.lottery.ScreensTest.pay;
import static com.l.lottery.ScreensTest.registered;
import static com.l.lottery.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RecordTest extends AppTestBase {
    /**
     * The second test's URL rewriter reads this on every request, so setting it switches the app
     * between the closed port and the real server.
     */
    private boolean mDown;

    /**
     * Waits until the adapter holds exactly count rows; a list that overshoots count never
     * matches.
     */
    private static void rows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Scrolls from the top to the last row and lets the scroll stop there. */
    private static void scrollToEnd(RecyclerView list) {
        // Starting from row 0 means the smooth scroll always travels the whole list, wherever an
        // earlier call left it.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // One second of main-looper time lets the scroll finish and runs what the screen posts at
        // the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A view holder exists only for a laid-out position, so the list is scrolled there and idled
     * first; otherwise findViewHolderForAdapterPosition could give null.
     */
    private static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return text(row.findViewById(R.id.tv_date)) + "|" + text(row.findViewById(R.id.tv_action)) + "|" + text(row.findViewById(R.id.tv_amount));
    }

    /** The row's date is the order's pay time, formatted, between start and end; then the rest. */
    private static void assertRow(String row, long start, long end, String rest) {
        // The date is compared as a string, so the bounds hold only while formatted dates sort in
        // time order.
        String date = row.substring(0, row.indexOf('|'));
        assertTrue(row, date.compareTo(DatetimeUtil.getFormatDatetime(start)) >= 0
                && date.compareTo(DatetimeUtil.getFormatDatetime(end)) <= 0);
        // The rest keeps its leading "|", which is why the expected values start with one.
        assertEquals(rest, row.substring(date.length()));
    }

    @Test
    public void recordsPageInOnScrollUntilTheTotalAndRefreshFromPageOne() throws Exception {
        SplashActiivty splash = registered();
        long start = System.currentTimeMillis();
        // One order of item "2" comes before twenty of item "1", giving 21 orders; item "1" heads
        // the list and the item "2" order ends it at row 20.
        pay(splash, "2");
        for (int i = 0; i < 20; i++) {
            pay(splash, "1");
        }
        long end = System.currentTimeMillis();
        MainActivity main = home(splash);
        main.findViewById(R.id.tvRecord).performClick();
        RecordActivity records = opened(main, RecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerview);
        rows(list, 20);
        assertRow(row(list, 0), start, end, "|购买银宝箱|10.0");

        // Reaching the end loads page two, which holds only the 21st order.
        scrollToEnd(list);
        rows(list, 21);
        assertRow(row(list, 20), start, end, "|购买金宝箱|45.0");
        // With all 21 rows shown, the next end-of-list scroll loads nothing and toasts that there
        // is no more data.
        scrollToEnd(list);
        assertEquals("无更多的数据...", ShadowToast.getTextOfLatestToast());
        // Once the toast is cleared, a further scroll shows no new toast.
        ShadowToast.reset();
        scrollToEnd(list);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would call it.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(records.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // A refresh starts again from page one: 20 rows, then 21 after scrolling.
        rows(list, 20);
        assertRow(row(list, 0), start, end, "|购买银宝箱|10.0");
        scrollToEnd(list);
        rows(list, 21);
    }

    @Test
    public void recordsShowTheNetworkErrorPaneWhenUnreachableAndItRetries() throws Exception {
        SplashActiivty splash = registered();
        pay(splash, "1");
        MainActivity main = home(splash);
        // The app's requests go to a closed port while mDown is set.
        rewriteRequests(new HurlStack.UrlRewriter() {
            public String rewriteUrl(String url) {
                return mDown ? "http://127.0.0.1:1/" : url;
            }
        });
        // Set before the screen opens, so its first load fails.
        mDown = true;
        main.findViewById(R.id.tvRecord).performClick();
        RecordActivity records = opened(main, RecordActivity.class);
        final View pane = records.getRootViewBinding().llNetworkError.llNetworkInvalid;
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerview);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pane.getVisibility() == View.VISIBLE;
            }
        });
        // Cleared before the retry click, so the retried request reaches the server.
        mDown = false;
        pane.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The retry hides the pane and shows the one order paid above.
                return pane.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 1;
            }
        });
    }

    @Test
    public void nextPageComesFromTheRowsLoadedAndLoadingStopsAtTheTotal() throws Exception {
        RecordActivity records = start(RecordActivity.class);
        List<OrderInfoBean> loaded = (List<OrderInfoBean>) field("mDataList").get(records);
        field("mTotal").set(records, 50);
        for (int i = 0; i < 45; i++) {
            loaded.add(new OrderInfoBean());
        }
        // With mTotal 50 and 45 rows loaded, onLoadMore puts mPage at 3, which follows from the
        // rows held.
        records.onLoadMore();
        assertEquals(3, field("mPage").get(records));
        for (int i = 0; i < 5; i++) {
            loaded.add(new OrderInfoBean());
        }
        // Now the 50 rows equal mTotal, so mPage stays 3 and the no-more-data toast shows.
        records.onLoadMore();
        assertEquals(3, field("mPage").get(records));
        assertEquals("无更多的数据...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The paging fields are declared on the base class, so they are looked up there rather than on
     * RecordActivity.
     */
    private static Field field(String name) throws Exception {
        Field field = BaseBindingXRecyclerViewActivityNew.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
