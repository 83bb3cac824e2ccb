/*
 * Base of every parsed API response; subclasses report success through checkResult and supply the
 * ErrorInfo when it fails.
 */
package com.common.framework.network.parser;

import java.io.Serializable;

/**
 * 接口返回基类，error 为服务器拒绝时的错误信息
 */
public abstract class ModelInfo implements Serializable {

    public ErrorInfo error;

    //返回是否成功
    public abstract boolean checkResult();

    public abstract ErrorInfo getErrorInfo();
}
