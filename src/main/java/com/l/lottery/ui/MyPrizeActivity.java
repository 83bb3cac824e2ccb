/*
 * Shows the user's counts of red, blue and green boxes. loadData sends one prize request for the
 * user id read in initParams. The handler maps each returned prize id to a colour and pushes the
 * three counts into the layout binding. Which ids stand for which colour depends on
 * BuildConfig.APP_TYPE.
 */
package com.l.lottery.ui;

import android.os.Bundle;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.bean.PrizeInfoBean;
import com.common.app.data.network.ApiUser;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultUserPrizeGet;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.CollectionUtil;
import com.l.lottery.BuildConfig;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityMyPrizeBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

public class MyPrizeActivity extends BaseDataBindingActivity<ActivityMyPrizeBinding> {

    private static final String TAG = "MyPrizeActivity";

    // 红蓝绿盲盒的数量
    private int mRedBox;
    private int mBlueBox;
    private int mGreenBox;

    // 用户ID
    private long mUserId;

    private ToolBarTop mToolbarTop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mUserId = SharedPrefsUserInfo.getInstance().getUserId();
    }

    @Override
    protected void initView() {
        mToolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolbarTop.setLeftBack(mActivity);
        mToolbarTop.setTitle(R.string.mygift);
    }

    @Override
    protected void loadData() {
        // 盲盒数量
        ApiUser.getInstance().prizeGet(mActivity, mPrizeNetHandler, mUserId);
    }

    NetHandler<ResultUserPrizeGet> mPrizeNetHandler = new NetHandler<ResultUserPrizeGet>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int code, ErrorInfo error) {
            // The ErrorInfo handles the error, with this activity as context.
            error.processErrorCode(mActivity);
        }

        @Override
        public void onDataError() {
        }

        @Override
        public void onBadLine() {
        }

        @Override
        public void onSuccess(int code, ResultUserPrizeGet info) {

            if (!CollectionUtil.isEmpty(info.result.list)) {
                for (PrizeInfoBean prizeInfoBean : info.result.list) {

                    // The id set is chosen from the build type. For "yuwan-icon", ids 7, 6 and 5
                    // map to red, blue and green; for any other type, ids 4, 3 and 2 do. Ids
                    // outside the chosen set are ignored.
                    if ("yuwan-icon".equals(BuildConfig.APP_TYPE)) {

                        switch (prizeInfoBean.prizeId) {
                            // 红色
                            case "7":
                                // The cast to int drops any fractional part, so 3.0 becomes 3.
                                mRedBox = (int) prizeInfoBean.count;
                                break;
                            // 蓝色
                            case "6":
                                mBlueBox = (int) prizeInfoBean.count;
                                break;
                            // 绿色
                            case "5":
                                mGreenBox = (int) prizeInfoBean.count;
                                break;
                        }
                    } else {
                        switch (prizeInfoBean.prizeId) {
                            // 红色
                            case "4":
                                mRedBox = (int) prizeInfoBean.count;
                                break;
                            // 蓝色
                            case "3":
                                mBlueBox = (int) prizeInfoBean.count;
                                break;
                            // 绿色
                            case "2":
                                mGreenBox = (int) prizeInfoBean.count;
                                break;
                        }
                    }

                }

                // The binding is updated only for a non-empty list; an empty list leaves the
                // previously shown counts.
                getContentViewBinding().setRedNum(mRedBox);
                getContentViewBinding().setBlueNum(mBlueBox);
                getContentViewBinding().setGreenNum(mGreenBox);
            }
        }

    };
}
