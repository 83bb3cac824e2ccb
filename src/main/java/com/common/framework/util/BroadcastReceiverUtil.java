/*
 * Registers a broadcast receiver on an Activity for a single action and unregisters it again,
 * logging each call with the action and the Activity. Callers pair each registration with an
 * unregistration on the same Activity.
 */
package com.common.framework.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Description:动态注册广播的统一工具类
 */

public class BroadcastReceiverUtil {
    private static final String TAG = "BroadcastReceiverUtil";

    /**
     * 该方法用于动态将广播接收器注册到context中
     *
     * @param context         Activity上下文
     * @param broadcastReceiver 广播接收器
     * @param actionName      要注册的广播的动作名
     */
    public static void registerBroadcastReceiver(Activity context, BroadcastReceiver broadcastReceiver, String actionName) {
        AspLog.d(TAG, String.format("registerBroadcastReceiver: actionName:%s, activity:%s===", actionName, context));
        // Each call builds a new filter that holds only actionName, so through this helper a
        // receiver that needs several actions is registered once per action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 该方法用于将广播接收器从context中移除
     *
     * @param context         Activity上下文
     * @param broadcastReceiver 广播接收器
     */
    public static void unRegisterBroadcastReceiver(Activity context, BroadcastReceiver broadcastReceiver) {
        AspLog.d(TAG, String.format("unRegisterBroadcastReceiver: activity:%s===", context));
        // Android throws IllegalArgumentException when this receiver is not registered on this
        // context, for example on a second unregister call.
        context.unregisterReceiver(broadcastReceiver);
    }

}
