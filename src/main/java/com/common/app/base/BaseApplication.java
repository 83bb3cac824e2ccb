/*
 * Sets up process-wide state once when the app starts. onCreate saves the application context and
 * this instance in statics, reads the channel value from manifest meta-data, then calls initParam
 * so a subclass can fill the remaining public request values. Other code reads these statics
 * directly, and Volley requests go through the one queue held here, created lazily on first use.
 */
package com.common.app.base;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.common.framework.util.AppUtil;

/**
 * Application base: keeps the shared context, the public request values and the one Volley queue.
 */
public class BaseApplication extends Application {

    public static Context sContext;
    public static String VERSION_NAME = "";
    public static String CHANNEL_VALUE = "";
    public static String APP_TYPE_VALUE = "";
    public static int CLIENT_TYPE;

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static BaseApplication sInstance;
    private RequestQueue mRequestQueue;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sInstance = this;
        CHANNEL_VALUE = getApplicationChannel();
        // Called last, so a subclass's initParam already sees sContext, sInstance and
        // CHANNEL_VALUE set.
        initParam();
    }

    //子类设置APP_TYPE_VALUE、CLIENT_TYPE、VERSION_NAME等，onCreate中只调用一次
    protected void initParam() {
    }

    public String getAppVersionName() {
        return AppUtil.getVersionName(this);
    }

    //渠道号：manifest中application的UMENG_CHANNEL
    public String getApplicationChannel() {
        return AppUtil.getMetaDataValue(this, "UMENG_CHANNEL");
    }

    public String getAppType() {
        return APP_TYPE_VALUE;
    }

    /**
     * Synchronized, so two first calls at once still create only one queue; it is built on the
     * application context, not on any activity.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag lets the queue's cancelAll(tag) drop these requests as a group.
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
