/*
 * Reports every resume and pause to MobclickAgent right after the framework callback. A subclass
 * that overrides either method must call super, or that report is lost.
 */
package com.common.app.open.meng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Base activity that reports each resume and pause to Umeng.
 */
public class UmengAnalyseActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
