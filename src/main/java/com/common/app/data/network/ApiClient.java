/*
 * Registers the device under device.reg, sending the push token and device details on top of the
 * common parameters, and hands the parsed ResultClientReg to the handler. Unlike the other request
 * classes it shows no toast when the network is unavailable: the call is skipped and the handler
 * gets nothing, not even the loading message.
 */
package com.common.app.data.network;

import android.content.Context;
import android.os.Build;

import com.common.app.base.BaseApplication;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultClientReg;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;

import java.util.HashMap;

public class ApiClient extends ApiRequest {
    public static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void reg(Context context, NetHandler handler,
                            String deviceToken) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            // Same cached identifier that getPublicParams already stored under imei, so the later
            // put replaces it with an equal value.
            String imei = getDeviceId();
            String imsi = AppUtil.getImsi(context);
            String os = "Android";
            String osVersion = Build.VERSION.RELEASE;
            String osSn = Build.DISPLAY;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
            String appVersion = BaseApplication.VERSION_NAME;
            String mac = AppUtil.getMacAddress(context);

            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("deviceToken", deviceToken);
            params.put("imei", imei);
            params.put("imsi", imsi);
            params.put("os", os);
            params.put("osVersion", osVersion);
            params.put("osSn", osSn);
            params.put("model", model);
            params.put("product", product);
            params.put("appVersion", appVersion);
            params.put("mac", mac);
            // Read from the application instance, whereas the common parameters use the static
            // APP_TYPE_VALUE.
            params.put("appType", BaseApplication.getInstance().getAppType());
            //返回数据处理
            YSParser<ResultClientReg> parser = new YSParser<>(handler, ResultClientReg.class);
            request(context, "device.reg", params, parser);
        }
    }

}
