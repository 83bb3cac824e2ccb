/*
 * Passes each message straight to android.util.Log at the matching level with no level filtering,
 * so every call is written in both debug and release builds.
 */
package com.common.framework.util;

import android.util.Log;

/**
 * 日志输出
 */
public class AspLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
