/*
 * Remembers whether the welcome flow has run and which app version name was last saved, in the
 * private preferences file "Welcome" behind a lazily created singleton. The first getInstance call
 * creates the instance and its opened preferences from the application context. Setters commit
 * synchronously and return whether the write succeeded.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;

/**
 * 欢迎页面数据SharedPreferences
 */
public class SharedPrefsWelcome {

    private static final String SHARED_PREFS_FILE = "Welcome";
    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsWelcome mInstance;
    private static Context mContext;

    public static synchronized SharedPrefsWelcome getInstance() {

        if (mInstance == null) {
            mInstance = new SharedPrefsWelcome(BaseApplication.getInstance().getApplicationContext());
        }
        return mInstance;
    }

    private SharedPrefsWelcome(Context context) {
        mContext = context;
        mSharedPrefs = mContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 是否第一次进
     *
     * @return
     */
    public boolean getIsFirstIn() {
        if (mSharedPrefs == null || mContext == null) {
            return true;
        }
        // An absent key reads as true, so a fresh install counts as a first entry until
        // saveIsFirstIn(false) is committed.
        return mSharedPrefs.getBoolean(SharedPrefsKey.KEY_IS_FIRST_IN, true);
    }

    /**
     * 保存是否第一次进
     *
     * @param flag
     * @return
     */
    public boolean saveIsFirstIn(boolean flag) {
        return mSharedPrefs.edit().putBoolean(SharedPrefsKey.KEY_IS_FIRST_IN, flag).commit();
    }


    /**
     * 保存程序版本名
     */
    public boolean saveVersionName(String versionName) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_VERSION_NAME, versionName).commit();
    }

    /**
     * 返回保存的程序版本名
     *
     * @return
     */
    public String getVersionName() {
        // Returns an empty string when no version name has been saved yet.
        return mSharedPrefs.getString(SharedPrefsKey.KEY_VERSION_NAME, "");
    }


}
