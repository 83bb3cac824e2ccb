/*
 * Response model for advert.list, whose typed Result carries the list of AdvertInfoBean entries.
 */
package com.common.app.model;

import com.common.app.bean.AdvertInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * advert.list
 */
public class ResultAdvertList extends ParadigmModelInfo<ResultAdvertList.Result> {

    public static class Result {
        public List<AdvertInfoBean> list;
    }
}
