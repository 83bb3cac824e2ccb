/*
 * Model whose payload is a typed result. checkResult passes only with no error info and a non-null
 * result, so an empty result counts as failure.
 */
package com.common.framework.network.parser;

/**
 * 结果是具体对象的情况
 * 
 */

public class ParadigmModelInfo<T> extends ModelInfo {
	
	public T result;
	
	@Override
	public boolean checkResult() {
		boolean bSuccess = false;
		if (getErrorInfo() == null && result != null) {
			bSuccess = true;
		}
		return bSuccess;
	}

	@Override
	public ErrorInfo getErrorInfo() {
		return error;
	}

}
