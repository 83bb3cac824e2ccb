/*
 * Groups the order calls create, get, payNotifySync and the paged user list. Each posts to its own
 * server method with the common parameters, and a YSParser turns the reply into the matching
 * Result type for the handler. Every method checks the network first, then sends the loading
 * message and builds the map; an offline call only shows the network error toast. payNotifySync
 * merges the caller's pay-result map flat into the request.
 */
package com.common.app.data.network;

import android.content.Context;

import com.common.app.R;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderGet;
import com.common.app.model.ResultOrderPayNotifySync;
import com.common.app.model.ResultUserOrderList;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单相关
 */
public class ApiOrder extends ApiRequest {
    public static ApiOrder instance = new ApiOrder();

    public static ApiOrder getInstance() {
        if (instance == null) {
            instance = new ApiOrder();
        }
        return instance;
    }

    /**
     * 创建订单
     *
     * @param context
     * @param handler
     * @param userId  用户标识
     * @param itemId  物品标识
     * @param method  支付方式
     */
    public void create(Context context, NetHandler handler, long userId, String itemId, String method) {
        // prepare runs before request, so the handler gets the loading message ahead of the parsed
        // result.
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //用户标识
            params.put("userId", userId);
            //物品标识
            params.put("itemId", itemId);
            //支付方式
            params.put("method", method);
            //返回数据处理
            YSParser<ResultOrderCreate> parser = new YSParser<>(handler, ResultOrderCreate.class);
            // The method string serves both as the URL suffix and as the second argument to
            // doHttpPost in ApiRequest.request.
            request(context, "order.create", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * 获取订单信息
     *
     * @param context
     * @param handler
     * @param orderId
     */
    public void get(Context context, NetHandler handler, String orderId) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //订单标识
            params.put("orderId", orderId);
            //返回数据处理
            YSParser<ResultOrderGet> parser = new YSParser<>(handler, ResultOrderGet.class);
            request(context, "order.get", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * 同步客户端支付回执
     *
     * @param context
     * @param handler
     * @param method  支付方式
     * @param payResultMap
     */
    public void payNotifySync(Context context, NetHandler handler, String method, Map<String, String> payResultMap) {
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            params.put("method", method);
            // putAll runs after method and the common parameters, so a pay-result key with the
            // same name, such as method or imei, replaces the earlier value; an empty map is
            // skipped.
            if (!CollectionUtil.isEmpty(payResultMap)) {
                params.putAll(payResultMap);
            }
            //返回数据处理
            YSParser<ResultOrderPayNotifySync> parser = new YSParser<>(handler, ResultOrderPayNotifySync.class);
            request(context, "order.cash.pay.notify.sync", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

    /**
     * 用户订单列表
     *
     * @param context
     * @param handler
     */
    public void list(Context context, NetHandler handler,
                         long userId, String state, int pageNum, int pageSize) {
        // state, pageNum and pageSize are sent as given, with no range check, so whether the first
        // page is 0 or 1 is up to the server.
        if (AppUtil.isNetworkAvailable(context)) {
            prepare(handler);
            HashMap<String, Object> params = new HashMap<>();
            getPublicParams(params);
            //用户id
            params.put("userId", userId);
            //订单状态
            params.put("state", state);
            //页码
            params.put("pageNum", pageNum);
            //页数大小
            params.put("pageSize", pageSize);
            //返回数据处理
            YSParser<ResultUserOrderList> parser = new YSParser<>(handler, ResultUserOrderList.class);
            request(context, "order.user.list", params, parser);
        } else {
            ToastUtil.toast(R.string.network_error);
        }
    }

}
