/*
 * Keeps the app's download id in the private preferences file "other" behind a lazily created
 * singleton. The first getInstance call builds the instance from BaseApplication and opens the
 * file. The getter falls back to 0, and the setter writes in the background.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;

/**
 * 其他数据相关存储存储SharedPreferences
 */

public class SharedPrefsOther {

    private static final String SHARED_PREFS_FILE = "other";

    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsOther mInstance;

    public static synchronized SharedPrefsOther getInstance() {

        if (mInstance == null) {
            mInstance = new SharedPrefsOther(BaseApplication.getInstance());
        }
        return mInstance;
    }

    private SharedPrefsOther(Context context) {
        mSharedPrefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 获取下载id
     */
    public long getDownloadId() {
        // Returns 0 both when nothing was saved and when the preferences were never opened.
        long downloadId = 0;
        if (mSharedPrefs != null)
            downloadId = mSharedPrefs.getLong(SharedPrefsKey.KEY_DOWNLOAD_ID, 0);
        return downloadId;
    }

    /**
     * 保存下载id
     *
     * @param downloadId
     */
    public void saveDownloadId(long downloadId) {
        // apply writes asynchronously and reports no result, unlike the commit calls used for the
        // user and welcome preferences.
        mSharedPrefs.edit().putLong(SharedPrefsKey.KEY_DOWNLOAD_ID, downloadId).apply();
    }

}
