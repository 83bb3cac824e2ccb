/*
 * Requests the advert list through the shared ApiRequest flow. When the network is available it
 * sends the loading message to the handler, builds the common parameters and posts advert.list,
 * and YSParser turns the reply into a ResultAdvertList for the handler. Offline it only shows the
 * network error toast.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultAdvertList;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiAdvert extends ApiRequest {
    public static ApiAdvert instance = new ApiAdvert();

    /**
     * instance is already created eagerly and is public and non-final, so the null check only
     * matters if it has been set to null.
     */
    public static ApiAdvert getInstance() {
        if (instance == null) {
            instance = new ApiAdvert();
        }
        return instance;
    }

    public void list(Context context,
                            NetHandler handler) {
         if (AppUtil.isNetworkAvailable(context)) {
             prepare(handler);
             HashMap<String, Object> params = new HashMap<>();
             getPublicParams(params);
             //返回数据处理
             YSParser<ResultAdvertList> parser = new YSParser<>(handler, ResultAdvertList.class);
             request(context, "advert.list", params, parser);
         } else {
             ToastUtil.toast(R.string.network_error);
         }
    }

}
