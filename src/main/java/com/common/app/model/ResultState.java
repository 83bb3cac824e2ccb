/*
 * Shared response model for prize.withdrawal and file upload, whose Result carries an int state
 * and a message.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

/**
 * prize.withdrawal and file upload
 */
public class ResultState extends ParadigmModelInfo<ResultState.Result> {

    public static class Result {
        public int state;
        public String message;
    }
}
