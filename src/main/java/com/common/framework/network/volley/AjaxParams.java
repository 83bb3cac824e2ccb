/*
 * Collects form fields and renders them as a URL-encoded body. put stores pairs in insertion
 * order, and toString joins them as key=value with '&'. getBody returns those bytes for the
 * request, to be sent with getBodyContentType.
 */
package com.common.framework.network.volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单参数，以 application/x-www-form-urlencoded (UTF-8) 发送
 */
public class AjaxParams {

    private static final String ENCODING = "UTF-8";

    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        // Null keys or values are dropped silently; a repeated key replaces its value but keeps
        // its first position.
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + ENCODING;
    }

    public byte[] getBody() {
        try {
            return toString().getBytes(ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder turns spaces into '+' and escapes reserved characters, e.g. a="x y",
                // b="1&2" gives a=x+y&b=1%262.
                sb.append(URLEncoder.encode(entry.getKey(), ENCODING)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), ENCODING));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
}
