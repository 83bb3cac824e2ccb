/*
 * In BaseApplication's initParam hook, publishes itself as the singleton, builds the version
 * string that cache files are stamped with, starts Bugly under the install channel, and starts the
 * item-list load in the main process only.
 */
package com.l.lottery;

import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.framework.util.AppUtil;
import com.l.lottery.data.cache.ItemListCacheManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

public class MyApplication extends BaseApplication {

	private final static String TAG = MyApplication.class.getSimpleName();
	
    private static MyApplication sInstance;

    public synchronized static MyApplication getInstance() {
    	return sInstance;
    }
    
	@Override
	protected void initParam() {
		// Must come first: BaseCache's constructor reads getInstance(), and the main-process check
		// below first loads ItemListCacheManager, whose singleton is built at that moment.
		sInstance = this;
		
		APP_TYPE_VALUE = BuildConfig.APP_TYPE;
		CLIENT_TYPE = 2;
		// BaseCache stamps and checks this value, so changing its format turns every existing
		// cache file stale.
		VERSION_NAME = APP_TYPE_VALUE + "_" + getAppVersionName();

		initBugly();

		if(AppUtil.isMainProcess(sContext)){
			ItemListCacheManager.getInstance().getData();
		}
	}

	private void initBugly(){
		String appId = AppUtil.getMetaDataValue(getApplicationContext(), "BUGLY_APP_ID");

		String channel = getApplicationChannel();
		// An empty channel falls back to "unknow" so that Bugly gets a non-empty value.
		if(TextUtils.isEmpty(channel)){
			channel = "unknow";
		}
		BuglyStrategy strategy = new BuglyStrategy();
		strategy.setAppChannel(channel);
		Bugly.init(getApplicationContext(), appId, true, strategy);
	}
}
