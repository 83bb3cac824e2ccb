/*
 * Fetches the notification list for one user and message type under notify.news.list. It follows
 * the shared order: loading message, then the common parameters plus userId and type, then a
 * YSParser that produces a ResultNotifyNewsList for the handler.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultNotifyNewsList;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiNotify extends ApiRequest {
    public static ApiNotify instance = new ApiNotify();

    public static ApiNotify getInstance() {
        if (instance == null) {
            instance = new ApiNotify();
        }
        return instance;
    }

    public void newsList(Context context, NetHandler handler,
                         long userId, int type) {
        // The network check runs first, so an offline call never reaches prepare; the user sees
        // the toast and the handler gets no message.
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("userId", userId);
            //消息类型
            params.put("type", type);
            //返回数据处理
            YSParser<ResultNotifyNewsList> parser = new YSParser<>(handler, ResultNotifyNewsList.class);
            request(context, "notify.news.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }
}
