/*
 * Base for the Api* classes. It holds the server base URL, caches a device identifier, fills in
 * the common parameters every call sends, posts the loading message to a handler, and sends POSTs
 * or uploads through VolleyNetwork. Subclasses call prepare, then getPublicParams, then add their
 * own keys, and finally call request with a method name that is appended to the base URL.
 */
package com.common.app.data.network;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.common.app.R;
import com.common.app.base.BaseApplication;
import com.common.app.global.ParamsKey;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.network.volley.AjaxParams;
import com.common.framework.network.volley.VolleyNetwork;
import com.common.framework.util.AppUtil;
import com.common.framework.util.Installation;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
    //域名
    private static final String H_LOTTERY_DOMAIN = System.getProperty("lottery.server", "https://203.0.113.10:8080/app-lottery/jsonrpc/");

    /**
     * Uploads go to a fixed path under the same base URL, so overriding the property moves them as
     * well.
     */
    private static final String FILE_DOMAIN = H_LOTTERY_DOMAIN + "fileUpload.do/";

    private static String mImei = "";

    protected static String getDeviceId() {
        // Computed once and cached in the static field: AppUtil.getUUID first, then
        // Installation.getUuid if that is empty, then a fixed fallback string, so the result is
        // never empty. There is no synchronization, so concurrent first calls may each compute it.
        if (TextUtils.isEmpty(mImei)) {
            Context context = BaseApplication.getInstance().getApplicationContext();
            mImei = AppUtil.getUUID(context);
            if (TextUtils.isEmpty(mImei))
                mImei = Installation.getUuid(context);
            if (TextUtils.isEmpty(mImei))
                mImei = "Android-0000-0000-0000";
        }
        return mImei;
    }

    protected Map<String, Object> getPublicParams(Map<String, Object> params) {
        String imei = getDeviceId();

        params.put(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME);
        params.put(ParamsKey.CHANNEL, BaseApplication.CHANNEL_VALUE);
        params.put("clientType", BaseApplication.CLIENT_TYPE);
        params.put(ParamsKey.APP_TYPE, BaseApplication.APP_TYPE_VALUE);
        params.put("imei", imei);

        return params;
    }

    /**
     * The AjaxParams overload, used for uploads, sends only version, channel and imei, without
     * clientType or the app type.
     */
    protected AjaxParams getPublicParams(AjaxParams params) {
        String imei = getDeviceId();

        params.put(ParamsKey.CLIENT_VERSION, BaseApplication.VERSION_NAME);
        params.put(ParamsKey.CHANNEL, BaseApplication.CHANNEL_VALUE);
        params.put("imei", imei);

        return params;
    }

    protected void prepare(NetHandler handler) {
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);
    }

    protected <T extends ModelInfo> void request(Context context, String methodName,
                                           HashMap<String, Object> pairs,
                                           BaseParser<T> parser) {
        // The full URL is the base URL plus methodName, and methodName is also passed on as the
        // second argument.
        VolleyNetwork.doHttpPost(H_LOTTERY_DOMAIN + methodName, methodName, pairs, parser);
    }

    protected <T extends ModelInfo> void uploadFile(String methodName,
                                                   AjaxParams params,
                                                   BaseParser<T> parser) {
        VolleyNetwork.uploadFile(FILE_DOMAIN + methodName, params, parser);
    }
}
