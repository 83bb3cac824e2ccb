/*
 * Response model for user.prize.get; its Result holds the user's list of PrizeInfoBean entries.
 */
package com.common.app.model;

import com.common.app.bean.PrizeInfoBean;
import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * user.prize.get
 */
public class ResultUserPrizeGet extends ParadigmModelInfo<ResultUserPrizeGet.Result> {

    public static class Result {
        public List<PrizeInfoBean> list;
    }
}
