/*
 * Dispatches messages from BaseParser to abstract callbacks by msg.what, passing arg1 as the
 * request id. As a Handler, it runs callbacks on the looper of the thread that created it.
 * Unmatched what values are ignored.
 */
package com.common.framework.network.parser;

import android.os.Handler;
import android.os.Message;

import com.common.app.R;

public abstract class NetHandler<T extends ModelInfo> extends Handler {

    public abstract void onSuccess(int resId, T modelInfo);

    public abstract void onError(int resId, ErrorInfo error);

    public abstract void onGetting();

    public abstract void onDataError();

    public abstract void onBadLine();

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.doGetting) {
            onGetting();
        } else if (msg.what == R.id.doSuccess) {
            onSuccess(msg.arg1, (T) msg.obj);
        } else if (msg.what == R.id.doError) {
            // The error callback receives the model's error info rather than the model itself.
            onError(msg.arg1, ((T) msg.obj).getErrorInfo());
        } else if (msg.what == R.id.doDataError) {
            onDataError();
        } else if (msg.what == R.id.BadOnline) {
            onBadLine();
        }
    }


}
