/*
 * Stores the logged-in user's profile and session values in the private preferences file
 * "userInfo" behind a lazily created singleton that also extends BaseObservable. The first
 * getInstance call builds it from the application context and caches both the context and the
 * opened preferences in static fields, which most getters check before reading. Getters return a
 * fixed default when a key is absent. Setters write with commit, so they block until the write
 * finishes and return whether it succeeded. clearUserInfo wipes everything except the account.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;
import com.common.framework.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 用户数据SharedPreferences
 *
 */
public class SharedPrefsUserInfo extends BaseObservable {

    private static final String TAG = "SharedPrefsUserInfo";

    private static final String SHARED_PREFS_FILE = "userInfo";
    private static SharedPreferences mSharedPrefs;
    private static SharedPrefsUserInfo mInstance;
    /**
     * Holds the application context rather than an activity, because getInstance always passes
     * getApplicationContext.
     */
    private static Context mContext;
    /**
     * One shared Gson instance turns the school logo map into a JSON string and back.
     */
    private static Gson mGson = new Gson();

    /**
     * Synchronized, so concurrent first calls still create a single instance and open the file
     * once.
     */
    public synchronized static SharedPrefsUserInfo getInstance() {

        if (mInstance == null) {
            mInstance = new SharedPrefsUserInfo(BaseApplication.getInstance().getApplicationContext());
        }
        return mInstance;
    }

    /**
     * The argument is ignored, and the instance is always built from the application context.
     */
    public synchronized static SharedPrefsUserInfo getInstance(Context context) {
        return getInstance();
    }

    private SharedPrefsUserInfo(Context context) {
        this.mContext = context;
        mSharedPrefs = mContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 清除用户数据（保留账号）
     */
    public void clearUserInfo() {
        // Read the account first, because the clear below removes it along with everything else.
        String account = mSharedPrefs.getString(SharedPrefsKey.KEY_ACCOUNT, null);
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        // There are two synchronous commits: the first empties the file and the second writes the
        // account back. If no account was stored, putting null leaves the key absent.
        editor.clear().commit();
        editor.putString(SharedPrefsKey.KEY_ACCOUNT, account).commit();
    }


    /**
     * 获取certId
     */
    public int getCertId() {
        // Defaults to 1 when nothing is stored, unlike subjectId, which defaults to 0.
        if (mSharedPrefs == null || mContext == null) {
            return 1;
        }
        return mSharedPrefs.getInt(SharedPrefsKey.KEY_CERT_ID, 1);
    }

    /**
     * 保存certId
     *
     * @param certId
     * @return
     */
    public boolean saveCertId(int certId) {
        return mSharedPrefs.edit().putInt(SharedPrefsKey.KEY_CERT_ID, certId).commit();
    }

    /**
     * 保存subjectId
     *
     * @param subjectId
     * @return
     */
    public boolean saveSubjectId(int subjectId) {
        return mSharedPrefs.edit().putInt(SharedPrefsKey.KEY_SUBJECT_ID, subjectId).commit();
    }

    /**
     * 获取subjectId
     */
    public int getSubjectId() {
        if (mSharedPrefs == null || mContext == null) {
            return 0;
        }
        return mSharedPrefs.getInt(SharedPrefsKey.KEY_SUBJECT_ID, 0);
    }

    /**
     * 获取SessionId
     */
    public String getSessionId() {
        if (mSharedPrefs == null || mContext == null) {
            return "";
        }
        // An empty string, not null, means no session is stored.
        return mSharedPrefs.getString(SharedPrefsKey.KEY_SESSION_ID, "");
    }

    /**
     * 保存SessionId
     *
     * @param sessionId
     * @return
     */
    public boolean saveSessionId(String sessionId) {
        // A null or empty id is refused and reported as false, so a stored session id is never
        // overwritten with empty text.
        if (TextUtils.isEmpty(sessionId)) return false;
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_SESSION_ID, sessionId).commit();
    }

    /**
     * 获取userId
     */
    public long getUserId() {
        long userId = 0;
        // getLong throws ClassCastException if the key holds a value of another type. The catch
        // logs it and 0 is returned.
        try {
            if (mSharedPrefs == null || mContext == null) {
                return userId;
            }
            userId = mSharedPrefs.getLong(SharedPrefsKey.KEY_USER_ID, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * 保存userId
     *
     * @param userId
     * @return
     */
    public boolean saveUserId(long userId) {
        return mSharedPrefs.edit().putLong(SharedPrefsKey.KEY_USER_ID, userId).commit();
    }

    /**
     * 获取userType
     */
    public String getUserType() {
        // Returns null when absent, while the session, organ and school-name getters return an
        // empty string, so callers must handle both forms.
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_USER_TYPE, null);
    }

    /**
     * 保存userType
     *
     * @param userType
     * @return
     */
    public boolean saveUserType(String userType) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_USER_TYPE, userType).commit();
    }

    /**
     * 获取账号
     */
    public String getAccount() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_ACCOUNT, null);
    }

    /**
     * 保存账号
     *
     * @param account
     * @return
     */
    public boolean saveAccount(String account) {
        // Passing null removes the key, which getAccount then reports as null.
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_ACCOUNT, account).commit();
    }

    /**
     * 获取设备号
     */
    public String getDeviceId() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_DEVICE_ID, null);
    }

    /**
     * 保存设备号
     *
     * @param deviceId
     * @return
     */
    public boolean saveDeviceId(String deviceId) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_DEVICE_ID, deviceId).commit();
    }

    /**
     * 获取邮箱号
     */
    public String getEmail() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_EMAIL, null);
    }


    /**
     * 保存邮箱号
     *
     * @param email
     * @return
     */
    public boolean saveEmail(String email) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_EMAIL, email).commit();
    }


    /**
     * 获取微信昵称
     */
    public String getWeixinNickname() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_WEIXIN_NICKNAME, null);
    }

    /**
     * 保存微信昵称
     *
     * @param weixinNickname
     * @return
     */
    public boolean saveWeixinNickname(String weixinNickname) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_WEIXIN_NICKNAME, weixinNickname).commit();
    }

    /**
     * 保存QQ昵称
     *
     * @param qqNickname
     * @return
     */
    public boolean saveQQNickname(String qqNickname) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_QQ_NICKNAME, qqNickname).commit();
    }

    /**
     * 获取QQ昵称
     */
    public String getQQNickname() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_QQ_NICKNAME, null);
    }
    /**
     * 获取用户默认Organ ID
     */
    public String getUserDefaultOrganId() {
        if (mSharedPrefs == null || mContext == null) {
            return "";
        }
        // The organ getters read the literal keys "OrganId", "OrganName" and "OrganType" rather
        // than SharedPrefsKey constants, so whatever writes them must use the same strings.
        return mSharedPrefs.getString("OrganId", "");
    }
    /**
     * 获取用户默认被选中的Organ Name
     */
    public String getUserDefaultOrganName() {
        if (mSharedPrefs == null || mContext == null) {
            return "";
        }
        return mSharedPrefs.getString("OrganName", "");
    }
    /**
     * 获取用户默认被选中的Organ Type
     */
    public String getUserDefaultOrganType() {
        if (mSharedPrefs == null || mContext == null) {
            return "";
        }
        return mSharedPrefs.getString("OrganType", "");
    }

    /**
     * 获取用户头像地址（基础地址加对应尺寸的图片路径）
     */
    public String getUserAvatarImage(String type) {
        // Returns null in four cases: the type is empty, no base address is stored, the type
        // matches none of the four size keys (pic stays ""), or the chosen size path is missing or
        // empty.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        String url = mSharedPrefs.getString(SharedPrefsKey.KEY_AVATAR, null);
        String pic = "";
        if (!TextUtils.isEmpty(url)) {
            // type is compared with the SharedPrefsKey avatar key names themselves, so the caller
            // passes one of those constants to select a size.
            if (type.equals(SharedPrefsKey.KEY_AVATAR_SOURCE)) {
                pic = mSharedPrefs.getString(SharedPrefsKey.KEY_AVATAR_SOURCE, null);
            } else if (type.equals(SharedPrefsKey.KEY_AVATAR_SMALL)) {
                pic = mSharedPrefs.getString(SharedPrefsKey.KEY_AVATAR_SMALL, null);
            } else if (type.equals(SharedPrefsKey.KEY_AVATAR_MIDDLE)) {
                pic = mSharedPrefs.getString(SharedPrefsKey.KEY_AVATAR_MIDDLE, null);
            } else if (type.equals(SharedPrefsKey.KEY_AVATAR_BIG)) {
                pic = mSharedPrefs.getString(SharedPrefsKey.KEY_AVATAR_BIG, null);
            }
            // The result is plain concatenation: a stored base "B/" and small path "s.png" give
            // "B/s.png", so any separator must already be part of one of the two values.
            if (pic != null && !pic.equals("")) {
                return url + pic;
            }
        }
        return null;
    }

    /**
     * 获取用户学号
     */
    public String getStudyNo() {
        if (mSharedPrefs == null || mContext == null) {
            return null;
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_STUDY_NO, null);
    }

    /**
     * 保存用户学号
     *
     * @param studyNo
     * @return
     */
    public boolean saveStudyNo(String studyNo) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_STUDY_NO, studyNo).commit();
    }

    /**
     * 保存用户学校名字
     * @param schoolName
     * @return
     */
    public boolean saveSchoolName(String schoolName) {
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_SCHOOL_NAME, schoolName).commit();
    }

    /**
     *  获取用户学校名字
     * @return
     */
    public String getSchoolName() {
        if (mSharedPrefs == null || mContext == null) {
            return "";
        }
        return mSharedPrefs.getString(SharedPrefsKey.KEY_SCHOOL_NAME, "");
    }

    /**
     * 保存学校logo
     * @param schoolLogo
     * @return
     */
    public boolean saveSchoolLogo(Map<String, String> schoolLogo) {
        // When CollectionUtil.isEmpty is true, nothing is written and false is returned, so an
        // earlier logo stays in place.
        if (CollectionUtil.isEmpty(schoolLogo)) {
            return false;
        }
        // The whole size-to-address map is stored as one JSON string under KEY_SCHOOL_LOGO.
        String valueString = mGson.toJson(schoolLogo);
        return mSharedPrefs.edit().putString(SharedPrefsKey.KEY_SCHOOL_LOGO, valueString).commit();
    }


    /**
     * 获取学校logo（100*100尺寸）
     * @return
     */
    public String getSchoolLogo() {
        String valueString = mSharedPrefs.getString(SharedPrefsKey.KEY_SCHOOL_LOGO, "");
        if (!TextUtils.isEmpty(valueString)) {
            try {
                // The JSON is parsed into a raw Map and the entry under "100*100" is returned. A
                // missing entry, unparsable JSON or nothing stored all end in an empty string.
                Map<String, String> schoolLogo = mGson.fromJson(valueString, Map.class);
                if (schoolLogo != null && schoolLogo.containsKey("100*100")) {
                    return schoolLogo.get("100*100");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }



}
