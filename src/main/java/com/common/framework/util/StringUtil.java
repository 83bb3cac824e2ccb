/*
 * Helpers that turn numbers and input streams into text.
 */
package com.common.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    /**
     * 四舍五入至多保留 digits 位小数，例如 (8.0, 2) 为 "8"，(7.456, 2) 为 "7.46"
     */
    public static String formatDecimal(double value, int digits) {
        // BigDecimal.valueOf goes through Double.toString, so 2.345 stays exactly 2.345 and
        // HALF_UP gives 2.35. toPlainString keeps a result like 100 from printing as 1E+2 after
        // the zeros are stripped.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 去掉小数末尾的 0，例如 60.0 为 "60"，60.5 为 "60.5"
     */
    public static String formatZeroDecimalPoint(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 读取整个流并关闭它，charset 为 null 时按 UTF-8
     */
    public static String inputStreamToString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException; the finally block still closes the stream.
            return out.toString(charset == null ? "UTF-8" : charset);
        } finally {
            in.close();
        }
    }
}
