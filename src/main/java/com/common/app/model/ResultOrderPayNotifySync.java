/*
 * Response model for order.cash.pay.notify.sync; its Result lists the PrizeInfoBean entries
 * returned by that call.
 */
package com.common.app.model;

import com.common.app.bean.PrizeInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * order.cash.pay.notify.sync
 */
public class ResultOrderPayNotifySync extends ParadigmModelInfo<ResultOrderPayNotifySync.Result> {

    public static class Result {
        public List<PrizeInfoBean> prizeList;
    }
}
