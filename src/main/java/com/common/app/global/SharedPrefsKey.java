/*
 * Collects the key names for SharedPreferences entries, grouped by the store that reads them: user
 * info, welcome state and other values. Each constant is the literal key string. Renaming a value
 * leaves any data already saved under the old string unreadable. Two constants with equal strings
 * would read and overwrite the same entry.
 */
package com.common.app.global;

/**
 * SharedPreferences中的键名，每个键各不相同；改动后已存的值读不到
 */
public class SharedPrefsKey {

    //SharedPrefsUserInfo
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_CERT_ID = "certId";
    public static final String KEY_SUBJECT_ID = "subjectId";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_WEIXIN_NICKNAME = "weixinNickname";
    public static final String KEY_QQ_NICKNAME = "qqNickname";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_AVATAR_SOURCE = "avatarSource";
    public static final String KEY_AVATAR_SMALL = "avatarSmall";
    public static final String KEY_AVATAR_MIDDLE = "avatarMiddle";
    public static final String KEY_AVATAR_BIG = "avatarBig";
    public static final String KEY_STUDY_NO = "studyNo";
    public static final String KEY_SCHOOL_NAME = "schoolName";
    public static final String KEY_SCHOOL_LOGO = "schoolLogo";

    //SharedPrefsWelcome
    public static final String KEY_IS_FIRST_IN = "isFirstIn";
    public static final String KEY_VERSION_NAME = "versionName";

    //SharedPrefsOther
    public static final String KEY_DOWNLOAD_ID = "downloadId";
}
