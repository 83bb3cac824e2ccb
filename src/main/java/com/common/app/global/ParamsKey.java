/*
 * Holds the names of the request parameters that every API call shares.
 */
package com.common.app.global;

/**
 * 公共请求参数名
 */
public class ParamsKey {

    public static final String CLIENT_VERSION = "clientVersion";

    public static final String CHANNEL = "channel";

    public static final String APP_TYPE = "appType";
}
