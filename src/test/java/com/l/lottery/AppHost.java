/*
 * Runs the app once under Robolectric with native graphics, so views render into real bitmaps. It
 * builds the splash activity and pumps the main looper until a positive user id is stored or about
 * five seconds pass. It then advances the clock ten seconds so the splash starts its next
 * activity, and builds that activity from the captured intent. show prints each screen's visible
 * texts and draws its decor view into a PNG under target, and collect walks the view tree depth
 * first to gather those texts.
 */
package com.l.lottery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.l.lottery.ui.SplashActiivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start command (not a test): with the server replacement started
 * by ServerListener, it opens the manifest's launcher activity, lets the splash register and its
 * timer run out, and prints each screen it reaches with its visible texts, writing a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActiivty.class).setup().get();
        show(splash);
        // Up to 250 rounds of idle plus a 20 ms sleep, about five seconds of wall time, give
        // replies arriving on other threads time to reach the main looper; the loop ends early
        // once a positive user id is stored.
        for (int i = 0; i < 250 && SharedPrefsUserInfo.getInstance().getUserId() <= 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Advancing the looper's clock makes delayed posts such as the splash timer fire without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next class is taken from the intent's component name, so this works whatever class
        // the splash starts; the intent itself is passed to buildActivity so its extras reach the
        // new activity.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        // A fixed second of pumping, with no condition, lets the next screen's requests settle
        // before it is printed.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // The bitmap takes the decor view's laid-out size, which setup gave it, and drawing the
        // root paints the whole window into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also checks the ancestors, so a hidden view and its whole subtree add no text.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
