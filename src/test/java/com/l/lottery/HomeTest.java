/*
 * Checks the home screen of a newly registered user against stubs/server/catalogue.json. The
 * splash registers the user and, after its timer, starts MainActivity, which shows the free-gift
 * dialog fragment under the tag "MainActivity". The welcomeGift coupon count must appear both on
 * the home screen and in that dialog. Each catalogue item's name and first prize count must match
 * a page of the gallery. Building MainActivity again from the same intent then checks that the
 * gift dialog is not shown a second time.
 */
package com.l.lottery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.l.lottery.ui.MainActivity;
import com.l.lottery.ui.SplashActiivty;
import com.l.lottery.ui.dialog.DialogFragmentGiveFree;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsCatalogueCouponsAndGiftOnce() throws Exception {
        SplashActiivty splash = start(SplashActiivty.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return SharedPrefsUserInfo.getInstance().getUserId() > 0;
            }
        });
        // Ten seconds of looper time let the splash's delayed start fire; the started intent is
        // only recorded, so the test builds the next activity itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();

        // The splash's own intent is reused, so MainActivity gets the same extras as on a real
        // launch.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.getFragmentManager().findFragmentByTag("MainActivity") != null;
            }
        });
        Dialog gift = ((DialogFragmentGiveFree) main.getFragmentManager().findFragmentByTag("MainActivity")).getDialog();
        assertTrue(gift.isShowing());

        JsonObject catalogue = new JsonParser().parse(new InputStreamReader(
                new FileInputStream("stubs/server/catalogue.json"), "UTF-8")).getAsJsonObject();
        // Expected values are read from the catalogue file instead of literals, so editing the
        // catalogue does not break the test.
        String coupons = catalogue.getAsJsonObject("welcomeGift").get("count").getAsString();
        assertEquals(coupons, text(main.findViewById(R.id.tvTickets)));
        assertEquals(coupons + "抵用券", text(gift.findViewById(R.id.tvtips2)));

        // Every box of the catalogue is a page of the gallery, with its name and its price in coupons.
        Set<String> boxes = new HashSet<>();
        // Sets are compared, so page order and repeated pages do not matter; only the first
        // prizeList entry's count is used as the price.
        for (JsonElement item : catalogue.getAsJsonArray("items")) {
            JsonObject box = item.getAsJsonObject();
            boxes.add(box.get("itemName").getAsString() + " " + box.getAsJsonArray("prizeList")
                    .get(0).getAsJsonObject().get("count").getAsString() + "抵用券");
        }
        ViewGroup gallery = (ViewGroup) main.findViewById(R.id.id_viewpager);
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View page = gallery.getChildAt(i);
            pages.add(text(page.findViewById(R.id.tv_box_name)) + " " + text(page.findViewById(R.id.tv_price)));
        }
        // Only children the ViewPager currently holds are read, so this compares the pages it has
        // instantiated with the catalogue's boxes.
        assertEquals(boxes, pages);

        // A later visit shows the coupon count but not the gift again.
        final MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return coupons.equals(text(again.findViewById(R.id.tvTickets)));
            }
        });
        // The wait above ensures the page loaded before the absence of the tag is checked, so a
        // missing gift dialog is not just one that has not been added yet.
        assertNull(again.getFragmentManager().findFragmentByTag("MainActivity"));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
