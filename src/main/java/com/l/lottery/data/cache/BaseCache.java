/*
 * Keeps one value in memory and persists it as JSON, wrapped with its save time, a one-day expiry
 * and the app version, under a file name each subclass supplies. In memory, expired only means not
 * yet loaded; reading the file back and calling isFileCacheExpired is left to subclasses.
 */
package com.l.lottery.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.common.framework.util.AspLog;
import com.common.framework.util.DatetimeUtil;
import com.common.framework.util.FileUtils;
import com.google.gson.Gson;
import com.l.lottery.MyApplication;

public abstract class BaseCache<T> implements ICache<T> {

    private static final String TAG = "BaseCache";

    protected Context mContext = null;
    protected static Gson mGson = new Gson();

    protected T mResult;

    protected JsonCacheBean<T> mJsonCacheBean = null;

    public BaseCache(){
        // MyApplication's singleton must already be set, or building any cache fails here.
        mContext = MyApplication.getInstance().getApplicationContext();
    }

    @Override
    public boolean isCacheExpired() {
        //内存中的数据未初始化
        if(mResult == null){
            return true;
        }
        return false;
    }

    @Override
    public T getCacheData() {
        return mResult;
    }

    @Override
    public boolean saveCacheData(T info) {
        boolean success = false;
        if(info != null) {
            // Memory is updated before the write, so a failed write still leaves the new value in
            // use while the method returns false.
            mResult = info;

            long lCurrTime = System.currentTimeMillis();
            long lExpiredTime = lCurrTime + (1 * 24 * 60 * 60 * 1000); //默认缓存一天
            String lVersion = MyApplication.VERSION_NAME; //当前版本号
            mJsonCacheBean = new JsonCacheBean<>(info,lCurrTime,lExpiredTime,lVersion);
            try {
                String result = mGson.toJson(mJsonCacheBean);

                if (!TextUtils.isEmpty(result)) {
                    //保存数据到文件
                    success = FileUtils.writeFileData(mContext, getCacheFileName(), result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    @Override
    public boolean clearCache() {
        // Only memory is dropped; the file stays and is read again on the next load.
        mResult = null;
        return true;
    }

    /**
     * 文件缓存是否过期
     */
    public boolean isFileCacheExpired(JsonCacheBean<T> jsonCacheBean){
        // Starts as expired, and stays so for a null bean, a save time of zero or less, or any
        // exception while checking.
        boolean isExpired = true; //默认需要更新
        if(jsonCacheBean != null) {
            try {
                long lSaveTime = jsonCacheBean.lSaveTime;
                long lExpiredTime = jsonCacheBean.lExpiredTime;
                String lVersion = jsonCacheBean.lVersion;
                long lCurrentTime = System.currentTimeMillis();
                if (lSaveTime > 0) {
                    int saveDate = Integer.valueOf(DatetimeUtil.getFormatDatetime(lSaveTime,"yyyyMMdd"));
                    int currDate = Integer.valueOf(DatetimeUtil.getFormatDatetime(lCurrentTime,"yyyyMMdd"));
                    AspLog.v(TAG,"saveDate:" + saveDate + " currDate:" + currDate);
                    // Fresh only when saved on the current calendar day or later (compared as
                    // yyyyMMdd numbers) and under the same non-empty version string; a file from
                    // an earlier day or another version is stale whatever its lExpiredTime.
                    if (saveDate >= currDate && !TextUtils.isEmpty(lVersion) && lVersion.equals(MyApplication.VERSION_NAME)) {
                        isExpired = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isExpired;
    }

    abstract protected String getCacheFileName();
}
