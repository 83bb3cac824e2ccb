/*
 * Robolectric tests of the home screen and the screens and dialogs it opens, plus static helpers
 * that RecordTest reuses. registered starts the splash and waits until it stores a user id. home
 * advances the main looper past the splash timer and builds the MainActivity the splash started,
 * and opened does the same for any started screen after checking its class. pay creates an order
 * and sends its pay notification through ApiOrder, returning the prizes won. registered must run
 * before pay, which needs the user id, and pay must run before home when the home screen has to
 * show those orders.
 */
package com.l.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.IDialogListener;
import com.common.app.bean.PrizeInfoBean;
import com.common.app.data.network.ApiNotify;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultNotifyNewsList;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderPayNotifySync;
import com.l.lottery.ui.CustomerServiceActivity;
import com.l.lottery.ui.MainActivity;
import com.l.lottery.ui.MyPrizeActivity;
import com.l.lottery.ui.QaActivity;
import com.l.lottery.ui.SplashActiivty;
import com.l.lottery.ui.TestActiivty;
import com.l.lottery.ui.dialog.DialogFactory;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    /** The splash once it has registered this test's new device as a new user. */
    static SplashActiivty registered() throws Exception {
        SplashActiivty splash = start(SplashActiivty.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A positive user id in shared preferences marks registration as done.
                return SharedPrefsUserInfo.getInstance().getUserId() > 0;
            }
        });
        return splash;
    }

    /** The home screen the splash opens when its timer ends. */
    static MainActivity home(SplashActiivty splash) {
        // Ten seconds of main-looper time run past the splash timer, so the splash has started the
        // home screen by the time opened reads the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return opened(splash, MainActivity.class);
    }

    /** The screen the activity started last, built from the intent it started. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // opened only once. If nothing was started, the next line fails on a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen's views are laid out and
        // usable.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A paid order of the box for the user, over the app's order calls; returns the prizes won. */
    static List<PrizeInfoBean> pay(Context context, String itemId) throws Exception {
        Reply<ResultOrderCreate> order = new Reply<>();
        // The order is created for the stored user; the answer comes back through the Reply, which
        // is awaited before its ok result is read.
        ApiOrder.getInstance().create(context, order, SharedPrefsUserInfo.getInstance().getUserId(), itemId, "z");
        order.await();
        Map<String, String> paid = new HashMap<>();
        // The pay notification gives back the order's id and price, as a paid order carries.
        paid.put("out_trade_no", order.ok.result.orderId);
        // Locale.US keeps the decimal point a dot whatever the default locale; a price of 10.0
        // gives "10.00".
        paid.put("total_amount", String.format(Locale.US, "%.2f", order.ok.result.price));
        Reply<ResultOrderPayNotifySync> sync = new Reply<>();
        ApiOrder.getInstance().payNotifySync(context, sync, "z", paid);
        sync.await();
        return sync.ok.result.prizeList;
    }

    static String text(View view) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void myGiftCountsRedBlueGreenBoxesAndBackCloses() throws Exception {
        SplashActiivty splash = registered();
        // The array is indexed by prize id, so it takes ids 0 to 8.
        int[] held = new int[9];
        for (int i = 0; i < 3; i++) {
            for (PrizeInfoBean prize : pay(splash, "3")) {
                // Counts are summed per prize id over three paid orders of item "3".
                held[Integer.parseInt(prize.prizeId)] += (int) prize.count;
            }
        }
        MainActivity main = home(splash);
        main.findViewById(R.id.tvMyGift).performClick();
        MyPrizeActivity gift = opened(main, MyPrizeActivity.class);
        // Prize ids 7, 6 and 5 are passed in the red, blue, green order that the test name gives.
        waitForBoxes(gift, held[7], held[6], held[5]);
        gift.findViewById(R.id.iv_left).performClick();
        assertTrue(gift.isFinishing());
    }

    @Test
    public void customerServiceStartsQqChatOrToastsAndOpensQa() throws Exception {
        MainActivity main = home(registered());
        main.findViewById(R.id.tv_left).performClick();
        CustomerServiceActivity service = opened(main, CustomerServiceActivity.class);

        service.findViewById(R.id.tv_kefu_QQ).performClick();
        // With no app that takes the chat intent, the screen shows a toast and starts nothing.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(service).getNextStartedActivity());

        // An activity is added that handles VIEW intents with the mqqwpa scheme and the default
        // category, so the same click now resolves and starts the chat.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Chat");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        shadowOf(service.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(service.getPackageManager()).addIntentFilterForActivity(qq, filter);
        service.findViewById(R.id.tv_kefu_QQ).performClick();
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());

        // The same screen also opens the Q&A screen, whose back icon closes it.
        service.findViewById(R.id.tv_qa).performClick();
        QaActivity qa = opened(service, QaActivity.class);
        qa.findViewById(R.id.iv_left).performClick();
        assertTrue(qa.isFinishing());
    }

    @Test
    public void ruleDialogShowsTheRuleAndItsIconCloses() throws Exception {
        MainActivity main = home(registered());
        main.findViewById(R.id.tv_rule).performClick();
        // Idling lets the fragment transaction that shows the dialog commit before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The rule dialog is found by the fragment tag "DialogFactory".
        Dialog rule = ((DialogFragment) main.getFragmentManager().findFragmentByTag("DialogFactory")).getDialog();
        assertTrue(rule.isShowing());
        assertEquals(main.getString(R.string.title_rule), text(rule.findViewById(R.id.tv_title)));
        assertEquals(main.getString(R.string.tips_rule), text(rule.findViewById(R.id.tv_content)));
        rule.findViewById(R.id.iv_close).performClick();
        assertFalse(rule.isShowing());
    }

    /**
     * Native graphics give real layout sizes, which the strip needs to scroll.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tickerShowsEachWinnerAndScrolls() throws Exception {
        SplashActiivty splash = registered();
        pay(splash, "3");
        pay(splash, "3");
        // The home screen is built by hand here, rather than by home, so the test keeps its
        // controller for the lifecycle calls below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = screen.get();
        Reply<ResultNotifyNewsList> news = new Reply<>();
        // The expected winners come from the same news request, page 1, made directly by the test.
        ApiNotify.getInstance().newsList(main, news, SharedPrefsUserInfo.getInstance().getUserId(), 1);
        news.await();
        final List<String> winners = news.ok.result.newList;
        final LinearLayout rows = (LinearLayout) main.findViewById(R.id.llLuckInfo);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The ticker fills its rows asynchronously, one row for each news entry.
                return rows.getChildCount() == winners.size();
            }
        });
        for (int i = 0; i < winners.size(); i++) {
            View row = rows.getChildAt(i);
            // Each row reads as the user, then the trimmed prize in brackets, and must equal its
            // news entry.
            assertEquals(winners.get(i), text(row.findViewById(R.id.tv_user)) + "[" + text(row.findViewById(R.id.tv_prize)).trim() + "]");
        }
        HorizontalScrollView strip = (HorizontalScrollView) main.findViewById(R.id.hsvLuck);
        int scrolled = strip.getScrollX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of main-looper time must move the strip further right.
        assertTrue(strip.getScrollX() > scrolled);

        // Closing the home screen stops the ticker.
        screen.pause().stop().destroy();
        // After destroy, another second leaves the scroll position unchanged.
        scrolled = strip.getScrollX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(scrolled, strip.getScrollX());
    }

    @Test
    public void twoButtonDialogRecreatedWithoutItsListenerClosesOnAButton() throws Exception {
        // A plain Activity hosts the dialog, so nothing from the app's screens takes part.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        DialogFactory.openTwoButtonDialog(host.get(), 0, "", "内容", "取消", "确定", new IDialogListener.TwoButtonListener() {
            public void clickLeft(Dialog dialog) { }
            public void clickRight(Dialog dialog) { }
        }, "two");
        // Recreating the host rebuilds the dialog fragment from saved state, which keeps the tag
        // "two" but not the listener passed above.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) host.get().getFragmentManager().findFragmentByTag("two")).getDialog();
        assertTrue(dialog.isShowing());
        // The left button closes the dialog even without a listener.
        dialog.findViewById(R.id.btn_left).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionCheckToastsEachStateBuglyReports() throws Exception {
        // Clearing the listener first means the one read below was set while the app started.
        Beta.upgradeStateListener = null;
        home(registered());
        // Bugly reports nothing under Robolectric: the test reports each state as Bugly would.
        UpgradeStateListener bugly = Beta.upgradeStateListener;
        // Each callback toasts the name of its state, which is checked right after it.
        bugly.onUpgrading(false);
        assertEquals("UPGRADE_CHECKING", ShadowToast.getTextOfLatestToast());
        bugly.onUpgradeNoVersion(false);
        assertEquals("UPGRADE_NO_VERSION", ShadowToast.getTextOfLatestToast());
        bugly.onUpgradeSuccess(true);
        assertEquals("UPGRADE_SUCCESS", ShadowToast.getTextOfLatestToast());
        bugly.onUpgradeFailed(true);
        assertEquals("UPGRADE_FAILED", ShadowToast.getTextOfLatestToast());
        bugly.onDownloadCompleted(true);
        assertEquals("onDownloadCompleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenNoticeScrollsItsText() {
        // The notice view is taken from TestActiivty, started alone.
        View notice = start(TestActiivty.class).findViewById(R.id.TextViewNotice);
        // Robolectric draws no frames by itself: the test draws two frames of the notice.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888));
        notice.draw(canvas);
        notice.draw(canvas);
        // Draw event 1 comes from the second frame; it must show the notice's text at a smaller x
        // than the first frame, so the text moved left.
        assertEquals(text(notice), shadowOf(canvas).getDrawnTextEvent(1).text);
        assertTrue(shadowOf(canvas).getDrawnTextEvent(1).x < shadowOf(canvas).getDrawnTextEvent(0).x);
    }
}
