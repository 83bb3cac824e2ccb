package com.l.lottery;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.netease.ic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wangzheiconYuwanicon01";
  public static final String FLAVOR_appType = "wangzheicon";
  public static final String FLAVOR_channel = "yuwanicon01";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.1";

  public static final String APP_TYPE = "yuwan-icon";
}
