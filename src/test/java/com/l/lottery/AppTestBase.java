/*
 * Base class for the Robolectric tests. Before each test it writes a random UUID into ApiRequest's
 * static mImei and clears the static mInstance of three prefs classes, so each test behaves as a
 * new device. waitFor is the single wait primitive: it idles the main looper, checks a condition,
 * sleeps 20 ms and fails after ten seconds. waitForBoxes and Reply.await build on it.
 * rewriteRequests swaps the application's Volley queue for one whose HurlStack rewrites URLs, and
 * start returns an activity that has been through the whole setup lifecycle.
 */
package com.l.lottery;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.common.app.base.BaseApplication;
import com.common.app.data.network.ApiRequest;
import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the app's tests: each test is a new device (its own imei, so its own user on the
 * server replacement, and no stored prefs), and waits run the main looper until the server's replies are handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newDevice() throws Exception {
        // mImei is static, so set(null, ...) writes it for the whole process; a new UUID each test
        // keeps users from one test from showing up in another.
        Field imei = ApiRequest.class.getDeclaredField("mImei");
        imei.setAccessible(true);
        imei.set(null, UUID.randomUUID().toString());
        // The prefs singletons outlive the application of the test that built them (the sandbox's
        // classes are reused): the new device starts without a stored user or first-visit flag.
        for (Class<?> prefs : new Class<?>[] {SharedPrefsUserInfo.class, SharedPrefsWelcome.class, SharedPrefsOther.class}) {
            Field instance = prefs.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall time, not looper time, because replies are produced on network
        // threads that the looper clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round idles before checking, so a condition met by pending posts returns at
            // once. The timeout assert comes after the check, so a condition met in the last round
            // still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until My gift shows these red, blue and green counts, all at once (each starts as "0"). */
    protected static void waitForBoxes(final Activity gift, int red, int blue, int green) throws Exception {
        // The three counts are compared as one joined string: for example 1, 0, 2 gives "1 0 2".
        // The wait therefore ends only when all three match in the same round.
        final String boxes = red + " " + blue + " " + green;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return boxes.equals(count(gift, R.id.tv_red_box) + " " + count(gift, R.id.tv_blue_box) + " " + count(gift, R.id.tv_green_box));
            }
        });
    }

    private static CharSequence count(Activity gift, int id) {
        return ((TextView) gift.findViewById(id)).getText();
    }

    /** Gives the app a new Volley queue of its own, whose requests go where the rewriter sends them. */
    protected static void rewriteRequests(HurlStack.UrlRewriter rewriter) throws Exception {
        Field queue = BaseApplication.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        // Replaces the queue object held by the application singleton; requests that go through
        // that field afterwards use the URL the rewriter returns.
        queue.set(BaseApplication.getInstance(), Volley.newRequestQueue(BaseApplication.getInstance(), new HurlStack(rewriter)));
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        // setup runs create, start, resume and makes the activity visible, so its views are
        // attached and laid out when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        return controller.get();
    }

    /** Keeps the callback that the parser routed a server reply to, with what it carried. */
    public static class Reply<T extends ModelInfo> extends NetHandler<T> {
        /**
         * route stays null until a callback fires, and await uses that as its signal. onGetting
         * leaves it unchanged, so a request merely starting does not end the wait.
         */
        public String route;
        public T ok;
        public ErrorInfo error;

        public void onSuccess(int resId, T info) {
            route = "success";
            ok = info;
        }

        public void onError(int resId, ErrorInfo info) {
            route = "error";
            error = info;
        }

        public void onGetting() {
        }

        /**
         * onDataError and onBadLine carry no payload, so only route records them, and ok and error
         * stay null.
         */
        public void onDataError() {
            route = "dataError";
        }

        public void onBadLine() {
            route = "badLine";
        }

        /** Runs the main looper until a reply was routed. */
        public Reply<T> await() throws Exception {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return route != null;
                }
            });
            return this;
        }
    }
}
