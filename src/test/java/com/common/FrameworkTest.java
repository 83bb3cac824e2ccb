/*
 * Robolectric tests for framework utilities, custom views and API clients. The network tests pass
 * a Reply as the callback and call await on it: ok holds the parsed result, or null when the
 * server answered with an error, whose code is then in error. Main-looper time moves only through
 * idle, so timers, posted work and broadcasts run only when a test calls it. register, order and
 * idle are static so that ListScreensTest can reuse them.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.common.app.data.network.ApiAdvert;
import com.common.app.data.network.ApiClient;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.network.ApiRequest;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.app.global.GlobalBroadcastActionName;
import com.common.app.model.ResultAdvertList;
import com.common.app.model.ResultClientReg;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderGet;
import com.common.app.model.ResultState;
import com.common.app.ui.bar.ToolBarTop;
import com.common.app.ui.util.LoadingDialogUtil;
import com.common.framework.download.DownloadService;
import com.common.framework.network.volley.AjaxParams;
import com.common.framework.util.AppUtil;
import com.common.framework.util.BroadcastReceiverUtil;
import com.common.framework.util.FileUtils;
import com.common.framework.util.ToastUtil;
import com.common.framework.view.clicklistener.NoDoubleClickListener;
import com.common.framework.view.customview.CounterChronometer;
import com.common.framework.view.customview.FilterEmojiEditText;
import com.common.framework.view.customview.HistogramView;
import com.common.framework.view.customview.SwipeLayout;
import com.l.lottery.AppTestBase;
import com.l.lottery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrameworkTest extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs whatever has come due; idle(0)
     * runs only tasks that are already due.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Registers a new client with the server and returns the user id the server assigned to it.
     */
    static long register() throws Exception {
        Reply<ResultClientReg> reg = new Reply<>();
        ApiClient.getInstance().reg(app(), reg, "");
        return reg.await().ok.result.userId;
    }

    /**
     * Creates an order for userId with the fixed arguments "1" and "z"; the order-get test shows
     * such an order comes back in state "w" with price 10.0.
     */
    static String order(long userId) throws Exception {
        Reply<ResultOrderCreate> created = new Reply<>();
        ApiOrder.getInstance().create(app(), created, userId, "1", "z");
        return created.await().ok.result.orderId;
    }

    /**
     * A second start while the download is running must not enqueue again; completion must open
     * the installer and stop the service.
     */
    @Test
    public void downloadServiceEnqueuesOnceThenInstallsAndStops() {
        Intent intent = new Intent(app(), DownloadService.class)
                .putExtra("title", "新版本").putExtra("downloadUrl", "http://127.0.0.1/new.apk");
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // the shadow numbers downloads from 0, which the service reads as "none yet"; a device starts at 1
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/other")));
        // startId 1 is the first start; the service is expected to enqueue the download here.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, intent)
                .create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf(manager);
        // The service saves the id of its download in shared preferences, and the test reads that
        // id back to find the request.
        long id = SharedPrefsOther.getInstance().getDownloadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals("http://127.0.0.1/new.apk", request.getUri().toString());
        assertEquals("新版本", request.getTitle());
        String path = request.getDestination().getPath();
        // The APK is saved in the app's cache directory under a name ending in .apk.
        assertTrue(path, path.startsWith(AppUtil.getCacheDirPath(app())) && path.endsWith(".apk"));

        request.setStatus(DownloadManager.STATUS_RUNNING);
        // Two requests in total are the dummy one and the service's own, so this second start
        // added none and only showed a toast.
        service.startCommand(0, 2);
        assertEquals(2, downloads.getRequestCount());
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // idle(0) then delivers the completion broadcast, which carries the id of the service's
        // download.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(0);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's data URI ends with the download id.
        assertEquals(id, ContentUris.parseId(install.getData()));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Emoji are removed both when appended and when inserted mid-text.
     */
    @Test
    public void emojiEditTextDropsEmojiAsTyped() {
        FilterEmojiEditText edit = new FilterEmojiEditText(app());
        edit.getText().append("红\uD83D\uDE00包");
        // Inserts a surrogate pair and a space after the first character; the pair is dropped and
        // the space stays, giving "红 包".
        edit.getText().insert(1, "\uD83C\uDF81 ");
        assertEquals("红 包", edit.getText().toString());
    }

    /**
     * The timer counts whole seconds down; onCritical fires once near the end and onTimeComplete
     * once at zero.
     */
    @Test
    public void chronometerCountsDownToCompletion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CounterChronometer chronometer = new CounterChronometer(activity);
        activity.setContentView(chronometer);
        chronometer.dispatchWindowVisibilityChanged(View.VISIBLE); // Robolectric reports its windows as GONE
        final int[] calls = new int[2];
        chronometer.setOnTimeCompleteListener(new CounterChronometer.OnTimerListener() {
            public void onTimeComplete() { calls[1]++; }
            public void onCritical() { calls[0]++; }
        });
        // 3605 seconds shows as 01:00:05, that is 3600 s for one hour plus 5 s.
        chronometer.initTime(3605);
        assertEquals("01:00:05", chronometer.getText().toString());
        chronometer.initTime(6);
        chronometer.start();
        idle(2500);
        assertEquals("00:00:03", chronometer.getText().toString());
        // Index 0 counts onCritical and index 1 counts onTimeComplete, so the critical call has
        // come and completion has not.
        assertArrayEquals(new int[]{1, 0}, calls);
        idle(8000);
        assertEquals("00:00:00", chronometer.getText().toString());
        // onCritical is still 1 after the timer ends, so it fires once per run, not on every tick.
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    /**
     * Bars share a baseline, their heights scale linearly with value / max, and they are drawn
     * with gaps between them.
     */
    @Test
    public void histogramDrawsBarsToScale() {
        HistogramView histogram = new HistogramView(app());
        int[] values = {25, 20, 10, 5, 0};
        // 25 is the maximum, so a bar's height is its value's share of the tallest bar's height.
        histogram.setSimpleData(values, 25);
        histogram.layout(0, 0, 400, 200);
        final List<Rect> bars = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        // This canvas only records the rectangles and paint colours it is asked to draw.
        histogram.draw(new Canvas() {
            @Override
            public void drawRect(Rect r, Paint paint) {
                bars.add(new Rect(r));
                colors.add(paint.getColor());
            }
        });
        assertEquals(5, bars.size());
        assertTrue(bars.get(0).height() > 0);
        for (int i = 0; i < 5; i++) {
            // Integer scaling: if the first bar is 150 px tall, the bar for 10 is 150 * 10 / 25 =
            // 60 px, and the bar for 0 is still drawn with height 0.
            assertEquals(bars.get(0).height() * values[i] / 25, bars.get(i).height());
            assertEquals(bars.get(0).bottom, bars.get(i).bottom);
        }
        assertTrue(bars.get(0).right < bars.get(1).left);
        assertEquals(0xffff0000, (int) colors.get(0));
        assertEquals(0xff168e04, (int) colors.get(4));
    }

    /**
     * Sends one single-pointer event at height 50 and then lets 200 ms of looper time pass.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
        idle(200);
    }

    static void drag(View view, float from, float to) {
        touch(view, MotionEvent.ACTION_DOWN, from);
        // A small first step of 5 px toward the target comes before the main jump.
        touch(view, MotionEvent.ACTION_MOVE, from + (to > from ? 5 : -5));
        touch(view, MotionEvent.ACTION_MOVE, to);
        touch(view, MotionEvent.ACTION_UP, to);
        // 40 steps of 20 ms with computeScroll let the release animation run until it settles.
        for (int i = 0; i < 40; i++) {
            idle(20);
            view.computeScroll();
        }
    }

    @Test
    public void swipeLayoutSwipesOpenAndClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View content = new View(activity);
        final View action = new View(activity);
        // The initializer adds the two children and calls onFinishInflate as if they had been
        // inflated from XML.
        SwipeLayout swipe = new SwipeLayout(activity) {
            {
                addView(content, new LayoutParams(300, 100));
                addView(action, new LayoutParams(100, 100));
                onFinishInflate();
            }
        };
        activity.setContentView(swipe);
        idle(100);
        // The action view stays hidden while the layout is closed.
        assertEquals(View.GONE, action.getVisibility());

        // A 65 px drag to the left opens the layout fully: the content moves left by the action's
        // 100 px width and the action sits at 300 - 100 = 200.
        drag(swipe, 250, 185);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(-100, content.getLeft());
        assertEquals(200, action.getLeft());

        // A 60 px drag to the right closes it again: the content returns to 0 and the action to
        // the right edge at 300.
        drag(swipe, 100, 160);
        assertEquals(0, content.getLeft());
        assertEquals(300, action.getLeft());
    }

    /**
     * A click within MIN_CLICK_INTERVAL_TIME of the last accepted one is ignored.
     */
    @Test
    public void noDoubleClickIgnoresSecondClickWithinInterval() throws Exception {
        final int[] clicks = {0};
        View view = new View(app());
        view.setOnClickListener(new NoDoubleClickListener() {
            public void onNoDoubleClick(View v) { clicks[0]++; }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        Thread.sleep(NoDoubleClickListener.MIN_CLICK_INTERVAL_TIME + 1); // it reads the wall clock
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void fileUtilsWritesReadsAndListsAppFiles() {
        assertTrue(FileUtils.writeFileData(app(), "notes.txt", "旧"));
        // A second write replaces the old content instead of adding to it.
        assertTrue(FileUtils.writeFileData(app(), "notes.txt", "中奖记录"));
        assertEquals("中奖记录", FileUtils.readFileData(app(), "notes.txt"));
        // Reading a file that does not exist returns an empty string.
        assertEquals("", FileUtils.readFileData(app(), "missing.txt"));
        File dir = app().getFilesDir();
        assertTrue(new File(dir, "sub").mkdir());
        List<File> files = FileUtils.getFileList(dir.getPath());
        assertTrue(files.contains(new File(dir, "notes.txt")));
        // Directories are left out of the list; only plain files are returned.
        assertFalse(files.contains(new File(dir, "sub")));
    }

    @Test
    public void broadcastReceiverUtilRegistersAndUnregisters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] received = {0};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { received[0]++; }
        };
        String name = GlobalBroadcastActionName.ACTIVITY_NOTICE_ACTIVITY_REFRESH;
        // The receiver is registered for this one action only.
        BroadcastReceiverUtil.registerBroadcastReceiver(activity, receiver, name);
        activity.sendBroadcast(new Intent(name));
        // A broadcast with another action must not reach the receiver.
        activity.sendBroadcast(new Intent(GlobalBroadcastActionName.ADD_ACCOUNT_SUCCESS));
        idle(0);
        assertEquals(1, received[0]);
        BroadcastReceiverUtil.unRegisterBroadcastReceiver(activity, receiver);
        // After unregistering, the same action is no longer delivered.
        activity.sendBroadcast(new Intent(name));
        idle(0);
        assertEquals(1, received[0]);
    }

    @Test
    public void toolBarTopShowsTheLeftCircleImage() {
        ToolBarTop bar = new ToolBarTop(app());
        // A null click listener is accepted.
        bar.setLeftCircleImageView(R.drawable.blue_box, null);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.iv_left).getVisibility());
    }

    /**
     * The dialog passes key events to the caller's listener, and a listener that consumes BACK
     * keeps the dialog open.
     */
    @Test
    public void loadingDialogHandsKeysToTheCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] keys = {0};
        LoadingDialogUtil.showLoadingDialog(activity, R.string.loading, new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                keys[0]++;
                return true;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // BACK reaches the listener, which returns true, so the dialog does not close.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, keys[0]);
        assertTrue(dialog.isShowing());
        LoadingDialogUtil.closeLoadingDialog(); // the util keeps it statically, past this test
    }

    @Test
    public void toastUtilToastsTextAndResources() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtil.toast("已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // Resource ids are resolved to their text without any context being passed.
        ToastUtil.toast(R.string.loading);
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast());
        ToastUtil.toast(activity, R.string.no_data);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        ToastUtil.toast(activity, "完成");
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        // All four calls showed a toast; none was merged or skipped.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /**
     * Checks the advert list the test server returns: two entries, the first of type 1 with its
     * image URL.
     */
    @Test
    public void advertListComesFromServer() throws Exception {
        Reply<ResultAdvertList> adverts = new Reply<>();
        ApiAdvert.getInstance().list(app(), adverts);
        ResultAdvertList.Result result = adverts.await().ok.result;
        assertEquals(2, result.list.size());
        assertEquals(1, result.list.get(0).type);
        assertEquals("http://example.com/lottery/advert_box.png", result.list.get(0).imgUrl);
    }

    @Test
    public void orderGetAnswersTheOrderOrNotFound() throws Exception {
        // A newly registered user and order, so the ids cannot clash with data from other tests.
        long userId = register();
        String orderId = order(userId);
        Reply<ResultOrderGet> got = new Reply<>();
        ApiOrder.getInstance().get(app(), got, orderId);
        ResultOrderGet.Result result = got.await().ok.result;
        assertEquals(orderId, result.order.orderId);
        assertEquals(userId, result.order.userId);
        // A new order is in state "w" with price 10.0.
        assertEquals("w", result.order.state);
        assertEquals(10.0, result.order.price, 0);

        Reply<ResultOrderGet> missing = new Reply<>();
        ApiOrder.getInstance().get(app(), missing, orderId + "x");
        // An unknown id yields no result, only the error code ORDER_NOT_FOUND.
        assertNull(missing.await().ok);
        assertEquals("ORDER_NOT_FOUND", missing.error.code);
    }

    /**
     * An upload sends its parameters as form fields, and the server reports in its message how
     * many it received.
     */
    @Test
    public void uploadFileSendsFormFields() throws Exception {
        final Reply<ResultState> upload = new Reply<>();
        // The anonymous subclass's initializer is used to call protected ApiRequest methods.
        new ApiRequest() {
            {
                AjaxParams params = getPublicParams(new AjaxParams());
                params.put("nickName", "小 明&");
                // A null value is put on purpose to check how upload handles it.
                params.put("skipped", null);
                uploadFile("user.avatar", params, new YSParser<>(upload, ResultState.class));
            }
        };
        ResultState.Result result = upload.await().ok.result;
        assertEquals(1, result.state);
        // The message starts with the method name and the field count the server reported, 4 here.
        assertTrue(result.message, result.message.startsWith("user.avatar:收到4个字段,"));
    }
}
