/*
 * Shows the splash screen and, when no user id is stored yet, registers this client before moving
 * on to MainActivity. loadData starts the registration through ApiClient when the network is up,
 * or shows a toast when it is not. mNetHandler receives the result and stores the returned user
 * id, device id and first-in flag. Separately, a 10-second timer on adHandler opens MainActivity
 * and finishes the splash unless mJump is already set, and onDestroy removes that timer.
 */
package com.l.lottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.data.network.ApiClient;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.app.model.ResultClientReg;
import com.common.app.open.meng.UmengAnalyse;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivitySplashBinding;

public class SplashActiivty extends BaseDataBindingActivity<ActivitySplashBinding> {
    private ProgressBar mProgressBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        UmengAnalyse.init(mActivity);
        // Kept in a field so onSuccess can hide the progress bar once registration finishes.
        mProgressBar=getContentViewBinding().progressBar;
    }

    @Override
    protected void loadData() {
        // A stored id of 0 or less counts as not registered; any positive id skips registration,
        // so the splash only waits for the timer.
        if (SharedPrefsUserInfo.getInstance().getUserId()<=0) {
            if (AppUtil.isNetworkAvailable(mActivity)) {
                // The outcome arrives through mNetHandler; this call does not block the timer set
                // below.
                ApiClient.getInstance().reg(mActivity, mNetHandler, "");
            } else {
                // When offline there is only a toast and no retry, so MainActivity still opens
                // after the timer with no stored user id.
                ToastUtil.toast(R.string.network_error);
            }
        }
        // Scheduled on every path, whether or not registration runs or succeeds, so the splash
        // always lasts 10000 ms (10 s) unless the activity is destroyed first.
        adHandler.postDelayed(runnable,10000);
    }


    /**
     * Callback for the registration request: onGetting shows the loading view, and onError and
     * onSuccess close it again.
     */
    NetHandler<ResultClientReg> mNetHandler = new NetHandler<ResultClientReg>() {

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int state, ErrorInfo errorInfo) {
            closeLoadingView();
            // ErrorInfo handles showing its own error code, using the activity as context.
            errorInfo.processErrorCode(mActivity);
        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }

        @Override
        public void onSuccess(int state, ResultClientReg result) {
            mProgressBar.setVisibility(View.GONE);
            closeLoadingView();
            // The payload sits under result.result, and saving userId here makes the check in
            // loadData skip registration on later launches.
            SharedPrefsUserInfo.getInstance().saveUserId(result.result.userId);
            SharedPrefsUserInfo.getInstance().saveDeviceId(result.result.deviceId);
            SharedPrefsWelcome.getInstance().saveIsFirstIn(true);
        }
    };


    /**
     * A Handler built with no Looper uses the looper of the thread that creates it; the activity
     * is built on the main thread, so the runnable runs there.
     */
    Handler adHandler=new Handler();

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // The check keeps a second trigger from opening MainActivity again after
            // goMainActivity has already run.
            if (!mJump){
                goMainActivity();
            }
        }
    };

    /**
     * Set once by goMainActivity and never reset.
     */
    protected boolean mJump=false;

    @Override
    protected void onDestroy() {
        // Leaving the splash before the timer fires cancels the jump to MainActivity.
        adHandler.removeCallbacks(runnable);
        super.onDestroy();
    }


    protected void goMainActivity(){
        // The flag is set before starting the activity, so the timer runnable sees it even if it
        // fires late.
        mJump=true;
        Intent iMain = new Intent(mActivity, MainActivity.class);
        startActivity(iMain);
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }


}
