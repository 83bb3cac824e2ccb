/*
 * Formats epoch milliseconds as local-time text. A new SimpleDateFormat per call avoids sharing
 * that non-thread-safe class between threads. Locale.US keeps the digits ASCII.
 */
package com.common.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatetimeUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 按 pattern 格式化毫秒时间（本地时区）
     */
    public static String getFormatDatetime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    public static String getFormatDatetime(long time) {
        return getFormatDatetime(time, DEFAULT_PATTERN);
    }
}
