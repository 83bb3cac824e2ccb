/*
 * Carries an error code and message from a reply. processErrorCode toasts the given default
 * message whatever code holds, null included; the one-argument form supplies the common tips
 * string.
 */
package com.common.framework.network.parser;

import android.content.Context;

import com.common.app.R;
import com.common.framework.util.ToastUtil;

import java.io.Serializable;

public class ErrorInfo implements Serializable {
	
	public String code;
	public String message;

	public void processErrorCode(Context context, String defaultMessage) {
		if (code != null) {
			switch (code) {
			default:
				ToastUtil.toast(defaultMessage);
			}
		} else {
			ToastUtil.toast(defaultMessage);
		}
	}

	public void processErrorCode(Context context) {
		processErrorCode(context, context.getResources().getString(R.string.commontips));
	}
}
