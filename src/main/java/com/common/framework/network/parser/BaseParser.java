/*
 * Turns the outcome of a network call into one Message for a NetHandler. ResponseListener calls
 * parseResponse with a parsed model, or parseErrorResponse with an integer code. Each sends
 * exactly one message whose arg1 carries mResId, so the handler can tell which request answered.
 * VolleyNetwork reads the model class through getModelInfoClass to build the request.
 */
package com.common.framework.network.parser;

import android.os.Message;
import android.util.Log;

import com.common.app.R;
import com.common.framework.util.ToastUtil;

/**
 * 解析json 基类
 * 
 */

public abstract class BaseParser<T extends ModelInfo> {
	protected static final String TAG = "BaseParser";
	/**
	 * Stays 0 when a constructor without resId is used.
	 */
	protected int mResId;
	private Class<T> modelClass;
	protected NetHandler<T> mHandler;

    /**
     * When true, error toasts are skipped, but the handler still receives its message.
     */
    protected boolean mIsInBackground;
	
	public BaseParser(NetHandler<T> h, Class<T> info) {
		modelClass = info;
		mHandler = h;
	}

	public BaseParser(NetHandler<T> h, Class<T> info, int resId) {
		this(h, info);
		mResId = resId;
	}

    public BaseParser(NetHandler<T> h, Class<T> info, boolean isInBackground) {
        this(h, info);
        mIsInBackground = isInBackground;
    }

    public BaseParser(NetHandler<T> h, Class<T> info, int resId, boolean isInBackground) {
        this(h, info, resId);
        mIsInBackground = isInBackground;
    }

	public Class<T> getModelInfoClass(){
		return modelClass;
	}
	
	/**
	 * 解析接口返回
	 * 
	 * @param modelInfo
	 */
	public void parseResponse(T modelInfo) {
		// Success needs a non-null model whose checkResult passes; a null model goes down the
		// doError path with a null obj.
		if (modelInfo != null && modelInfo.checkResult()) {
			Message msg = new Message();
			msg.what = R.id.doSuccess;
			msg.obj = modelInfo;
			msg.arg1 = mResId;
			mHandler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = R.id.doError;
			msg.obj = modelInfo;
			msg.arg1 = mResId;
			mHandler.sendMessage(msg);
		}
	}

	
	/**
	 * 服务器端报错
	 */
	public void parseErrorResponse(int resCode) {
        Log.e(TAG, "BaseParser parseErrorResponse fail ... resCode:" + resCode + " isBackground:" + mIsInBackground);

		// No obj is attached, so the handler gets no model for any of these cases.
		Message msg = new Message();
		msg.arg1 = mResId;
		switch (resCode) {
		// 200 is the code ResponseListener assigns to a ParseError that has no network response,
		// i.e. a reply that could not be mapped. It alone leads to doDataError; every other code,
		// including 0, leads to BadOnline with its own toast.
		case 200:	//ParseError
            Log.v(TAG, "BaseParser parseErrorResponse json error ...");
            if (!mIsInBackground) {
                ToastUtil.toast(R.string.data_error);
            }
			msg.what = R.id.doDataError;
			break;
		case 404:	//Error
            if (!mIsInBackground) {
                ToastUtil.toast(R.string.request_url_not_found);
            }
			msg.what = R.id.BadOnline;
			break;
		case 500:	//ServerError
            if (!mIsInBackground) {
                ToastUtil.toast(R.string.server_error);
            }
			msg.what = R.id.BadOnline;
			break;
		default:
		    if (!mIsInBackground) {
                ToastUtil.toast(R.string.network_error);
            }
			msg.what = R.id.BadOnline;
			break;
		}
		mHandler.sendMessage(msg);
	}

}
