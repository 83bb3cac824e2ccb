/*
 * Tests buying a box from the home screen against the server the app talks to, with PayTask's next
 * answer set before each pay tap. home registers a new user through the splash and waits for a
 * coupon count of 3. openPay taps the open-box button and waits for the dialog tagged
 * DialogFactory, and click taps a view and then idles the looper once. The answers covered are
 * unpaid, paid with a receipt built from the dialog's own order id, status 6002, and a non-JSON
 * result. Further tests cover the get button's withdrawal call and the server refusing an unknown
 * item and a repeated sync.
 */
package com.l.lottery;

import com.l.lottery.databinding.DialogPrizeResultBinding;
import com.l.lottery.ui.dialog.DialogFactory;
import com.l.lottery.ui.dialog.DialogFragmentPrizeResult;
import com.common.app.bean.PrizeInfoBean;
import java.util.ArrayList;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.common.app.bean.OrderInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderPayNotifySync;
import com.common.app.model.ResultUserOrderList;
import com.l.lottery.ui.CustomerServiceActivity;
import com.l.lottery.ui.MainActivity;
import com.l.lottery.ui.MyPrizeActivity;
import com.l.lottery.ui.RecordActivity;
import com.l.lottery.ui.SplashActiivty;
import com.l.lottery.ui.dialog.DialogFragmentOneButton;
import com.l.lottery.ui.dialog.DialogFragmentPayWay;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a box: the pay dialog opened from the home screen, each answer of Alipay's
 * stand-in handled against the server replacement, "get", and the server's refusals.
 */
public class PayTest extends AppTestBase {

    /**
     * Both the pay-way dialog and the one-button dialog are shown under this tag, so dialog(main,
     * PAY) finds whichever is current.
     */
    private static final String PAY = "DialogFactory";

    @Test
    public void payDialogShowsPricesAndKeepsOnePayWayChecked() throws Exception {
        MainActivity main = home();
        DialogFragment pay = openPay(main);
        // The first box, 银宝箱, costs 10 with no discount and no tip.
        assertEquals("￥10.0", text(pay, R.id.tvDiscountPrice));
        assertEquals("(10.0)", text(pay, R.id.tvPrice));
        // The original price keeps its strike-through even when it equals the discounted price.
        assertTrue((((TextView) view(pay, R.id.tvPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, view(pay, R.id.tvAliDiscount).getVisibility());
        assertEquals(View.GONE, view(pay, R.id.tvTips).getVisibility());
        click(pay, R.id.ivClose);
        assertFalse(shown(pay));

        // The third box of the gallery, 铂金宝箱: 80 instead of 100.
        ViewPager gallery = (ViewPager) main.findViewById(R.id.id_viewpager);
        // Moving two items past the current page is taken as the third box, and passing false
        // makes the change happen at once, without a scroll animation.
        gallery.setCurrentItem(gallery.getCurrentItem() + 2, false);
        pay = openPay(main);
        assertEquals("￥80.0", text(pay, R.id.tvDiscountPrice));
        assertEquals("(100.0)", text(pay, R.id.tvPrice));
        assertTrue((((TextView) view(pay, R.id.tvPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, view(pay, R.id.tvAliDiscount).getVisibility());
        assertEquals("(8折)", text(pay, R.id.tvAliDiscount));
        assertEquals(View.VISIBLE, view(pay, R.id.tvTips).getVisibility());
        assertEquals("支付宝支付享8折优惠", text(pay, R.id.tvTips));

        CheckBox alipay = (CheckBox) view(pay, R.id.cb_alipay);
        CheckBox weixin = (CheckBox) view(pay, R.id.cb_weixin);
        assertTrue(alipay.isChecked() && !weixin.isChecked());
        // Tapping the box that is already checked keeps it checked.
        int[] taps = {R.id.llWeixin, R.id.cb_weixin, R.id.cb_alipay, R.id.cb_alipay, R.id.cb_weixin, R.id.llAlipay};
        boolean[] alipayChecked = {false, false, true, true, false, true};
        for (int i = 0; i < taps.length; i++) {
            click(pay, taps[i]);
            assertEquals(alipayChecked[i], alipay.isChecked());
            assertEquals(!alipayChecked[i], weixin.isChecked());
        }
    }

    @Test
    public void unpaidAnswerOpensPayResultDialog() throws Exception {
        // A null next result is the unpaid answer, and it leads to the dialog tagged notPay.
        PayTask.setNextResult(null);
        MainActivity main = home();
        DialogFragment pay = openPay(main);
        click(pay, R.id.btnPay);
        DialogFragment result = dialog(main, "notPay");
        assertFalse(shown(pay));
        assertEquals(main.getString(R.string.pay_result), text(result, R.id.tv_title));
        assertEquals(main.getString(R.string.pay_failed_tips), text(result, R.id.tv_content));
        click(result, R.id.btn_right);
        assertFalse(shown(result));
        // The right button of the not-paid dialog starts CustomerServiceActivity.
        assertEquals(CustomerServiceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(openPay(main), R.id.btnPay);
        result = dialog(main, "notPay");
        click(result, R.id.btn_left);
        assertFalse(shown(result));
        // getNextStartedActivity consumed the earlier intent, so null here shows the left button
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void paidAnswerDrawsPrizesKeptByServer() throws Exception {
        MainActivity main = home();
        DialogFragment pay = openPay(main);
        // 10.00 is the first box's price, written with two decimals as the receipt's total_amount.
        payNextAsPaid(pay, "10.00");
        click(pay, R.id.btnPay);
        DialogFragment prizes = dialog(main, "prizeResult");
        assertFalse(shown(pay));
        assertEquals("恭喜您打开银宝箱，获得10个奖品", text(prizes, R.id.tv_content));
        Map<String, String> rows = prizeRows(prizes);
        // The coupon row won from this box reads 10.0.
        assertEquals("10.0", rows.get("抵用券"));

        // The server keeps the order as paid and the prizes as the user's.
        final RecordActivity records = start(RecordActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return records.findViewById(R.id.tv_action) != null;
            }
        });
        assertEquals("购买银宝箱", ((TextView) records.findViewById(R.id.tv_action)).getText().toString());
        assertEquals("10.0", ((TextView) records.findViewById(R.id.tv_amount)).getText().toString());
        // The home coupon count goes from 3 to 13: the 3 a new user has plus the 10 coupons just
        // won, which shows the server kept them.
        waitForText(start(MainActivity.class), R.id.tvTickets, "13");
        // The red, blue and green counts are taken from the dialog's rows, so whatever the server
        // drew must also be what My gift shows; a missing row counts as 0.
        waitForBoxes(start(MyPrizeActivity.class), boxes(rows.get("红宝箱")), boxes(rows.get("蓝宝箱")), boxes(rows.get("绿宝箱")));

        // Left opens the same box again; right only closes.
        click(prizes, R.id.btn_left);
        assertFalse(shown(prizes));
        // Left reopens the pay dialog under the same tag, for the same box and at the same price.
        pay = dialog(main, PAY);
        assertEquals("￥10.0", text(pay, R.id.tvDiscountPrice));
        payNextAsPaid(pay, "10.00");
        click(pay, R.id.btnPay);
        prizes = dialog(main, "prizeResult");
        click(prizes, R.id.btn_right);
        assertFalse(shown(prizes));
        assertNull(main.getFragmentManager().findFragmentByTag(PAY));
    }

    @Test
    public void emptyPrizeListShowsEmptyView() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Opened directly with an empty prize list under the tag "empty", with no purchase, so
        // only the empty-state layout is checked, through the fragment's binding.
        DialogFactory.openPrizeResultDialog(main, "银宝箱", 10, new ArrayList<PrizeInfoBean>(), null, "empty");
        DialogPrizeResultBinding prizes = (DialogPrizeResultBinding) ((DialogFragmentPrizeResult) dialog(main, "empty")).getContentViewBinding();
        assertEquals(View.VISIBLE, prizes.llEmptyContent.getVisibility());
        assertEquals(View.GONE, prizes.recyclerView.getVisibility());
    }

    @Test
    public void answer6002ClosesDialogAndToastsMemo() throws Exception {
        MainActivity main = home();
        final DialogFragment pay = openPay(main);
        PayTask.setNextResult(answer("6002", "网络连接出错", ""));
        click(pay, R.id.btnPay);
        // The wait is on the pay dialog closing rather than on a new dialog appearing, because
        // this answer opens none.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !shown(pay);
            }
        });
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast());
        // This is checked after the wait, so a not-paid dialog added in the same pass would be
        // seen.
        assertNull(main.getFragmentManager().findFragmentByTag("notPay"));
    }

    @Test
    public void resultNotJsonShowsOrderIdToCopy() throws Exception {
        MainActivity main = home();
        DialogFragment pay = openPay(main);
        // Status 9000 with a result that is not JSON means no receipt can be read, so the
        // payException dialog is expected to quote the order id instead.
        PayTask.setNextResult(answer("9000", "", "not json"));
        click(pay, R.id.btnPay);
        DialogFragment error = dialog(main, "payException");
        assertFalse(shown(pay));
        // The order the server created for this user is still unpaid.
        Reply<ResultUserOrderList> unpaid = new Reply<>();
        // This user has exactly one order, the one this tap created, and its id is what the dialog
        // must show.
        ApiOrder.getInstance().list(main, unpaid, SharedPrefsUserInfo.getInstance().getUserId(), "w", 1, 10);
        List<OrderInfoBean> orders = unpaid.await().ok.result.list;
        assertEquals(1, orders.size());
        String orderId = orders.get(0).orderId;
        assertEquals("支付异常，请把订单号:" + orderId + " 提供给客服", text(error, R.id.tv_content));
        click(error, R.id.btn_right);
        assertFalse(shown(error));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The right button copies the order id, read back here as the first item of the primary
        // clip.
        assertEquals(orderId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void getSendsWithdrawalAndOffersPayDialog() throws Exception {
        MainActivity main = home();
        // Clearing the log first means only lines written by the tap below are read.
        ShadowLog.clear();
        main.findViewById(R.id.tvGet).performClick();
        DialogFragment one = dialog(main, PAY);
        assertTrue(one instanceof DialogFragmentOneButton);
        String sent = "";
        // The request is checked through VolleyNetwork's log lines joined into one string: the
        // method name and this user's id in JSON form, for example "userId":42.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VolleyNetwork")) {
            sent += item.msg;
        }
        assertTrue(sent.contains("prize.withdrawal"));
        assertTrue(sent.contains("\"userId\":" + SharedPrefsUserInfo.getInstance().getUserId()));
        assertEquals("去开宝箱", text(one, R.id.btn_confirm));
        click(one, R.id.btn_confirm);
        assertFalse(shown(one));
        // Confirming replaces the one-button dialog with the pay-way dialog under the same tag.
        assertTrue(dialog(main, PAY) instanceof DialogFragmentPayWay);
    }

    @Test
    public void serverRefusesUnknownItemAndSecondSync() throws Exception {
        Activity main = home();
        long userId = SharedPrefsUserInfo.getInstance().getUserId();
        Reply<ResultOrderCreate> unknown = new Reply<>();
        // The server refuses an item id it does not know with ITEM_NOT_FOUND, and no result is
        // routed.
        ApiOrder.getInstance().create(main, unknown, userId, "99", "z");
        assertEquals("ITEM_NOT_FOUND", unknown.await().error.code);
        assertNull(unknown.ok);

        Reply<ResultOrderCreate> created = new Reply<>();
        ApiOrder.getInstance().create(main, created, userId, "1", "z");
        Map<String, String> receipt = new HashMap<>();
        // The receipt carries the created order's id and the box's amount. Sending it twice checks
        // that the first sync returns prizes and the repeat is refused with ORDER_PAID and no
        // result.
        receipt.put("out_trade_no", created.await().ok.result.orderId);
        receipt.put("total_amount", "10.00");
        Reply<ResultOrderPayNotifySync> first = new Reply<>();
        ApiOrder.getInstance().payNotifySync(main, first, "z", receipt);
        assertFalse(first.await().ok.result.prizeList.isEmpty());
        Reply<ResultOrderPayNotifySync> second = new Reply<>();
        ApiOrder.getInstance().payNotifySync(main, second, "z", receipt);
        assertEquals("ORDER_PAID", second.await().error.code);
        assertEquals("订单已支付", second.error.message);
        assertNull(second.ok);
    }

    /** A new user registered by the splash screen, on the home screen once its coupons are shown. */
    private static MainActivity home() throws Exception {
        // Resetting the stored id to 0 makes the wait below depend on this splash's registration
        // and not on an id left over.
        SharedPrefsUserInfo.getInstance().saveUserId(0);
        start(SplashActiivty.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return SharedPrefsUserInfo.getInstance().getUserId() > 0;
            }
        });
        // 3 is the coupon count a newly registered user is expected to start with; waiting for it
        // means the user's data has reached the home screen.
        return waitForText(start(MainActivity.class), R.id.tvTickets, "3");
    }

    private static DialogFragment openPay(Activity main) throws Exception {
        main.findViewById(R.id.btnOpenBox).performClick();
        return dialog(main, PAY);
    }

    /** The next answer of Alipay's stand-in: paid, for the order that the pay dialog got from order.create. */
    private static void payNextAsPaid(final DialogFragment pay, final String amount) {
        // The map is an AbstractMap whose entries are built on every entrySet call. mOrderId is
        // therefore read when the app reads the answer, after the tap made the dialog create its
        // order, and not when this method runs.
        PayTask.setNextResult(new AbstractMap<String, String>() {
            public Set<Entry<String, String>> entrySet() {
                try {
                    java.lang.reflect.Field orderId = DialogFragmentPayWay.class.getDeclaredField("mOrderId");
                    orderId.setAccessible(true);
                    return answer("9000", "", "{\"out_trade_no\":\"" + orderId.get(pay)
                            + "\",\"total_amount\":\"" + amount + "\"}").entrySet();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private static Map<String, String> answer(String status, String memo, String result) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("memo", memo);
        answer.put("result", result);
        return answer;
    }

    /** The adapter_prize_item rows: prize name to count. */
    private static Map<String, String> prizeRows(DialogFragment prizes) {
        ViewGroup list = (ViewGroup) view(prizes, R.id.recycler_view);
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        }
        // A dialog with no rows fails here, since every caller expects prizes.
        assertTrue(rows.size() > 0);
        return rows;
    }

    /** The count My gift shows for a prize row's count ("1.0" gives 1, no row gives 0). */
    private static int boxes(String count) {
        // The cast truncates, so only whole counts map exactly.
        return count == null ? 0 : (int) Double.parseDouble(count);
    }

    /** Waits until the tag's dialog fragment shows its dialog. */
    private static DialogFragment dialog(final Activity activity, final String tag) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Fragment f = activity.getFragmentManager().findFragmentByTag(tag);
                // Both the fragment and its dialog are required: a fragment can be added before
                // its dialog shows, and the tag may hold a fragment of another kind.
                return f instanceof DialogFragment && shown((DialogFragment) f);
            }
        });
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static <T extends Activity> T waitForText(final T activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
        return activity;
    }

    private static boolean shown(DialogFragment f) {
        // getDialog is null until the fragment has created its dialog, hence the null check before
        // isShowing.
        return f.getDialog() != null && f.getDialog().isShowing();
    }

    private static View view(DialogFragment f, int id) {
        // Dialog content lives in the dialog's own window, so views are looked up there and not in
        // the activity.
        return f.getDialog().findViewById(id);
    }

    private static String text(DialogFragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static void click(DialogFragment f, int id) throws Exception {
        // performClick runs the listener at once, and the always-true wait then idles the main
        // looper a single round. Posted work, such as a dialog showing or closing, is handled
        // before the caller's next check.
        view(f, id).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
    }
}
