/*
 * Bridges Volley callbacks to BaseParser. One instance serves as both the success and the error
 * listener of a request: parsed models go to parseResponse, and a VolleyError is reduced to an
 * integer code for parseErrorResponse.
 */
package com.common.framework.network.parser;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.common.framework.util.AspLog;

public class ResponseListener<T extends ModelInfo> implements Response.Listener<T>,
        Response.ErrorListener {
    private static final String TAG = "ResponseListener";

    private BaseParser<T> mParser = null;

    public ResponseListener(@NonNull BaseParser<T> parser) {
        mParser = parser;
    }

    @Override
    public void onResponse(T response) {
        mParser.parseResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stays 0 when neither branch sets a code, which BaseParser treats as a generic network
        // error.
        int resCode = 0;
        try {
            AspLog.e(TAG, " json= error:" + error.getMessage());
            AspLog.e(TAG, " json= class:" + error.getClass().toString());
            AspLog.e(TAG, " json= getSuppressed:" + error.getSuppressed());
            AspLog.e(TAG, " json= getCause:" + error.getCause());
            AspLog.e(TAG, " json= getLocalizedMessage:" + error.getLocalizedMessage());
            AspLog.e(TAG, " json= networkResponse:" + error.networkResponse);
            error.printStackTrace();

            // For example, a ParseError raised in a request's parseNetworkResponse carries no
            // network response, so its class name yields 200. An HTTP 404 reply yields 404.
            if (error.networkResponse == null) {
                String errorName = error.getClass().toString();
                if (errorName.indexOf("ParseError") != -1) {
                    resCode = 200; //代表error.networkResponse中的返回信息格式有问题，获取数据失败
                }
            } else {
                resCode = error.networkResponse.statusCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mParser.parseErrorResponse(resCode);
    }
}
