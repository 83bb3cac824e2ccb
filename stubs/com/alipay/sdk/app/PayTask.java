/*
 * Imitates Alipay's PayTask: payV2 ignores its order string and loading flag, and the constructor
 * ignores the activity.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's SDK class PayTask (a billing service that Maven does not serve). It is
 * NOT the real SDK: it takes no payment and always answers unpaid, resultStatus 6001 (the user
 * did not complete the payment). Only a test's own call to setNextResult can give another answer,
 * and that answer is used by the next payV2 call only.
 */
public class PayTask {
    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer of the next payV2 call. It is cleared once used.
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        sNextResult = result;
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = sNextResult;
        sNextResult = null;
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> next = takeNextResult();
        if (next != null) {
            return new HashMap<>(next);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
