/*
 * Shows short toasts from text or from a string resource id, through either the application
 * context from BaseApplication or a given Activity. The Activity overloads still look up resource
 * ids in the application's resources.
 */
package com.common.framework.util;

import android.app.Activity;
import android.widget.Toast;

import com.common.app.base.BaseApplication;

/**
 * Description:封装的Toast
 */

public class ToastUtil {
    /**
     * 预期toast的字符串
     *
     * @param str toast内容
     */
    public static void toast(String str) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(BaseApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int res) {
        Toast.makeText(BaseApplication.getInstance(),
                BaseApplication.getInstance().getResources().getString(res), Toast.LENGTH_SHORT).show();
    }

    public static void toast(Activity context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Activity context, int res) {
        Toast.makeText(context,
                BaseApplication.getInstance().getResources().getString(res), Toast.LENGTH_SHORT).show();
    }
}
