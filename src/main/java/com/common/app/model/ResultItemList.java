/*
 * Response model for item.list, whose typed Result carries the list of ItemInfoBean entries.
 */
package com.common.app.model;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * item.list
 */
public class ResultItemList extends ParadigmModelInfo<ResultItemList.Result> {

    public static class Result {
        public List<ItemInfoBean> list;
    }
}
