/*
 * Fetches the item list. With the network available it sends the loading message, posts item.list
 * with only the common parameters, and YSParser delivers a ResultItemList to the handler. Offline
 * it only shows the network error toast and the handler receives nothing.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultItemList;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiItem extends ApiRequest {
    public static ApiItem instance = new ApiItem();

    public static ApiItem getInstance() {
        if (instance == null) {
            instance = new ApiItem();
        }
        return instance;
    }

    public void list(Context context, NetHandler handler
    ) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //返回数据处理
            YSParser<ResultItemList> parser = new YSParser<>(handler, ResultItemList.class);
            request(context, "item.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
