/*
 * Wraps the user prize calls: prizeGet posts user.prize.get and delivers a ResultUserPrizeGet, and
 * withdrawal posts prize.withdrawal and delivers a ResultState. Both send only userId on top of
 * the common parameters. Each follows the shared order of network check, loading message,
 * parameter map and YSParser request, and offline each only shows the network error toast.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultState;
import com.common.app.model.ResultUserPrizeGet;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;

public class ApiUser extends ApiRequest {
    public static ApiUser instance = new ApiUser();

    public static ApiUser getInstance() {
        if (instance == null) {
            instance = new ApiUser();
        }
        return instance;
    }

    public void prizeGet(Context context, NetHandler handler,
                              long userId) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //用户id
            params.put("userId", userId);
            //返回数据处理
            YSParser<ResultUserPrizeGet> parser = new YSParser<>(handler, ResultUserPrizeGet.class);
            request(context, "user.prize.get", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    public void withdrawal(Context context, NetHandler handler,
                                  long userId) {
        // Only userId is sent besides the common parameters; the request carries no amount.
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //用户id
            params.put("userId", userId);
            //返回数据处理
            YSParser<ResultState> parser = new YSParser<>(handler, ResultState.class);
            request(context, "prize.withdrawal", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
