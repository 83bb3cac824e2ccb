/*
 * Response model for order.create, returning the order ID, its price and the zfbPayInfo string.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

/**
 * order.create
 */
public class ResultOrderCreate extends ParadigmModelInfo<ResultOrderCreate.Result> {

    public static class Result {
        public String orderId;
        public double price;
        public String zfbPayInfo;
    }
}
