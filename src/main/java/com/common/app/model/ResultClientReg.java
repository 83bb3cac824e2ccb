/*
 * Response model for device.reg; its Result holds the returned user ID and device ID.
 */
package com.common.app.model;

import com.common.framework.network.parser.ParadigmModelInfo;

/**
 * device.reg
 */
public class ResultClientReg extends ParadigmModelInfo<ResultClientReg.Result> {

    public static class Result {
        public long userId;
        public String deviceId;
    }
}
