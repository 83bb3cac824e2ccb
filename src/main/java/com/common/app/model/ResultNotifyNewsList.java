/*
 * Response model for notify.news.list; its Result is a plain list of news strings in newList.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

import java.util.List;

/**
 * notify.news.list
 */
public class ResultNotifyNewsList extends ParadigmModelInfo<ResultNotifyNewsList.Result> {

    public static class Result {
        public List<String> newList;
    }
}
