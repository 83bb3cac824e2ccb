/*
 * Envelope that Gson writes to cache files: the payload, save and expiry times in epoch
 * milliseconds, and the version it was saved under.
 */
package com.l.lottery.data.cache;

public class JsonCacheBean<T> {
    public T result;
    public long lSaveTime;
    public long lExpiredTime;
    public String lVersion;

    public JsonCacheBean() {
        super();
    }

    public JsonCacheBean(T _result,long _lSaveTime,long _lExpiredTime,String _lVersion) {
        result = _result;
        lSaveTime = _lSaveTime;
        lExpiredTime = _lExpiredTime;
        lVersion = _lVersion;
    }
}
