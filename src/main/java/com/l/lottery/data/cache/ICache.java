/*
 * Single-value cache contract: expiry check, read, save and clear.
 */
package com.l.lottery.data.cache;

public interface ICache<T> {
    boolean isCacheExpired();
    T getCacheData();
    boolean saveCacheData(T data);
    boolean clearCache();
}
