/*
 * Response model for order.get, whose Result wraps a single OrderInfoBean in the order field.
 */
package com.common.app.model;

import com.common.app.bean.OrderInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

/**
 * order.get
 */
public class ResultOrderGet extends ParadigmModelInfo<ResultOrderGet.Result> {

    public static class Result {
        public OrderInfoBean order;
    }
}
