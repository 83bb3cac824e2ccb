/*
 * Tests of ItemListCacheManager, the singleton that keeps the item list in memory and in
 * item_list.json. The first test follows one cold start: with no file, the list comes first from
 * the bundled asset while the server is asked, the server's answer is saved to the file, and a
 * fresh file is what a later load reads. The second checks when a saved file counts as expired: it
 * must come from the current calendar day and carry the current version.
 */
package com.l.lottery.data.cache;

import com.common.app.bean.ItemInfoBean;
import com.common.app.model.ResultItemList;
import com.common.framework.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l.lottery.AppTestBase;
import com.l.lottery.MyApplication;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ItemCacheTest extends AppTestBase {

    private static final List<String> BOXES = Arrays.asList("银宝箱", "金宝箱", "铂金宝箱");

    // The singleton outlives the application of the test that built it, so its own context is used.
    private final ItemListCacheManager mCache = ItemListCacheManager.getInstance();

    @Test
    public void seedsFromAssetThenSavesServerListAndReadsItBackWhileFresh() throws Exception {
        // The file and memory are both wiped, so the test starts as a first run.
        final File file = new File(mCache.mContext.getFilesDir(), "item_list.json");
        file.delete();
        mCache.clearCache();

        // First run: no file, so the asset seeds memory and the server is asked.
        assertNull(mCache.getData());
        // The second call gives the three boxes from the asset, before any file exists.
        assertEquals(BOXES, names(mCache.getData()));
        assertFalse(file.exists());

        // The file appears only once the server's answer has been saved.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return file.exists();
            }
        });
        JsonCacheBean<ResultItemList.Result> saved = new Gson().fromJson(FileUtils.readFileData(mCache.mContext,
                "item_list.json"), new TypeToken<JsonCacheBean<ResultItemList.Result>>() {
        }.getType());
        // The saved entry records the app version that expiry later compares.
        assertEquals(MyApplication.VERSION_NAME, saved.lVersion);
        assertEquals(BOXES, names(saved.result));

        // A fresh file is what the next start reads.
        saved.result.list.remove(0);
        // The first box is dropped from the saved copy, so a later load that shows two boxes must
        // have read the file and not the asset.
        FileUtils.writeFileData(mCache.mContext, "item_list.json", new Gson().toJson(saved));
        mCache.clearCache();
        // As on the first run, the first call after clearing starts the load, and the following
        // call returns the file's list.
        mCache.getData();
        assertEquals(BOXES.subList(1, 3), names(mCache.getData()));
        // The singleton outlives this test: later tests start from the seed again.
        file.delete();
        // The file and memory are cleared again so that later tests start from the seed.
        mCache.clearCache();
    }

    @Test
    public void fileCacheExpiresByCalendarDayAndVersion() {
        // Today's local midnight is the boundary of the current calendar day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long midnight = today.getTimeInMillis();
        long now = System.currentTimeMillis();
        String version = MyApplication.VERSION_NAME;

        assertFalse(expired(now, version));
        // Saved at midnight still counts as today; one millisecond before midnight is yesterday
        // and has expired, although less than 24 hours have passed.
        assertFalse(expired(midnight, version));
        assertTrue(expired(midnight - 1, version));
        // A different version, no version, a save time of 0 or no entry at all each count as
        // expired.
        assertTrue(expired(now, version + "0"));
        assertTrue(expired(now, null));
        assertTrue(expired(0, version));
        assertTrue(mCache.isFileCacheExpired(null));
    }

    /**
     * Builds an entry saved at saveTime whose stored end is 24 hours later.
     */
    private boolean expired(long saveTime, String version) {
        return mCache.isFileCacheExpired(new JsonCacheBean<ResultItemList.Result>(
                new ResultItemList.Result(), saveTime, saveTime + 24 * 60 * 60 * 1000, version));
    }

    private static List<String> names(ResultItemList.Result result) {
        List<String> names = new ArrayList<>();
        for (ItemInfoBean item : result.list) {
            names.add(item.itemName);
        }
        return names;
    }
}
