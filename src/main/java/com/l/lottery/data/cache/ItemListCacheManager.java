/*
 * Eagerly built singleton caching the item list. When nothing is in memory, getData loads the
 * saved file, or on first run the bundled asset of the same name. If the file is stale or the
 * asset was used, it requests a new list from the network, and mItemNetHandler saves a successful
 * reply to memory and file.
 */
package com.l.lottery.data.cache;

import com.common.app.data.network.ApiItem;
import com.common.app.model.ResultItemList;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.FileUtils;
import com.common.framework.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemListCacheManager extends BaseCache<ResultItemList.Result> {

    private static final String TAG = ItemListCacheManager.class.getSimpleName();

    private static final String CACHE_FILE_NAME = "item_list.json";

    /**
     * Created when the class loads, which runs BaseCache's constructor, so MyApplication must be
     * set before this class is first touched.
     */
    private static ItemListCacheManager mInstance = new ItemListCacheManager();

    public static synchronized ItemListCacheManager getInstance() {
        return mInstance;
    }

    public void initData(){
        if (isCacheExpired()) {
            try {
                File file = new File(mContext.getFilesDir() + "/" + getCacheFileName());
                // TypeToken keeps the generic JsonCacheBean type for Gson.
                Type objectType = new TypeToken<JsonCacheBean<ResultItemList.Result>>() {
                }.getType();

                String infoJson;
                boolean isExpired;
                if (file.exists()) {
                    AspLog.v(TAG, getCacheFileName() + " exist");
                    infoJson = FileUtils.readFileData(mContext, getCacheFileName());
                    mJsonCacheBean = mGson.fromJson(infoJson, objectType);
                    isExpired = isFileCacheExpired(mJsonCacheBean);
                } else {
                    AspLog.v(TAG, getCacheFileName() + " not exist");
                    InputStream iS = mContext.getAssets().open(CACHE_FILE_NAME);
                    infoJson = StringUtil.inputStreamToString(iS, null);
                    mJsonCacheBean = mGson.fromJson(infoJson, objectType);
                    // Asset data is used for now but always refreshed from the network.
                    isExpired = true;
                }

                if (mJsonCacheBean != null) {
                    mResult = mJsonCacheBean.result;
                }
                AspLog.d(TAG, "mResultQuestionTypeList:" + mResult + " isExpired:" + isExpired);

                if(isExpired) {
                    ApiItem.getInstance().list(mContext,mItemNetHandler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从本地初始化数据列表
     */
    public ResultItemList.Result getData(){
        // Returns null on any call that had to load, even when loading filled mResult; a value
        // comes back only once it is already in memory.
        ResultItemList.Result result = null;
        if(!isCacheExpired()) {
            result = mResult;
        } else {
            initData();
        }
        return result;
    }

    NetHandler<ResultItemList> mItemNetHandler = new NetHandler<ResultItemList>() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int serviceType,ErrorInfo errorInfo) {

        }

        @Override
        public void onSuccess(int serviceType, ResultItemList json) {
            if(json.result != null){
                // A null list becomes an empty one, so the saved result always carries a list.
                if(json.result.list == null){
                    json.result.list = new ArrayList<>();
                }
                saveCacheData(json.result);
            }
        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }
    };

    @Override
    protected String getCacheFileName() {
        return CACHE_FILE_NAME;
    }
}
