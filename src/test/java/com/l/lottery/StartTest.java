/*
 * Robolectric tests of the splash screen's start flow. The first waits for the splash to register
 * a user, runs its timer and checks that it opens a home screen labelled with that user id and
 * finishes itself. The second shows that closing the splash before its timer ends stops the home
 * screen from opening.
 */
package com.l.lottery;

import android.content.Intent;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.l.lottery.ui.MainActivity;
import com.l.lottery.ui.SplashActiivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashRegistersAndOpensHome() throws Exception {
        final SplashActiivty splash = start(SplashActiivty.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Registration is done once a positive user id is stored.
                return SharedPrefsUserInfo.getInstance().getUserId() > 0;
            }
        });
        long userId = SharedPrefsUserInfo.getInstance().getUserId();

        // Ten seconds of main-looper time run past the splash timer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the home screen.
        assertTrue(splash.isFinishing());

        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView userIdView = (TextView) main.findViewById(R.id.tvUserId);
        // The home screen labels the id that the splash stored.
        assertEquals("用户ID:" + userId, userIdView.getText().toString());
    }

    @Test
    public void leavingTheSplashBeforeItsTimerOpensNoHome() throws Exception {
        ActivityController<SplashActiivty> splash = Robolectric.buildActivity(SplashActiivty.class).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return SharedPrefsUserInfo.getInstance().getUserId() > 0;
            }
        });
        // Back is pressed and the splash destroyed before its timer ends.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Even after ten more seconds, the destroyed splash has started nothing.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
