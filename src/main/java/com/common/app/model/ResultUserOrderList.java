/*
 * Response model for order.user.list, carrying a total count alongside the list of OrderInfoBean
 * entries in its Result.
 */
package com.common.app.model;

import com.common.app.bean.OrderInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * order.user.list
 */
public class ResultUserOrderList extends ParadigmModelInfo<ResultUserOrderList.Result> {

    public static class Result {
        public int total;
        public List<OrderInfoBean> list;
    }
}
