/*
 * Shows the customer service screen: a toolbar with a back button and two tappable entries. One
 * entry opens a chat link for a fixed account in an external app, and the other opens the Q&A
 * screen. The base activity calls the overridden hooks; initView attaches one shared click
 * listener to the content binding, and that listener branches on the tapped view's id.
 */
package com.l.lottery.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.util.AppUtil;
import com.common.framework.util.ToastUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityCserviceBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

public class CustomerServiceActivity extends BaseDataBindingActivity<ActivityCserviceBinding> {

    private ToolBarTop mToolbarTop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cservice;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The cast holds because getTopbarViewId supplies the lottery toolbar layout.
        mToolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolbarTop.setLeftBack(mActivity);
        mToolbarTop.setTitle(R.string.title_question);
        getContentViewBinding().setClickListener(mClickListener);
    }

    @Override
    protected void loadData() {
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_kefu_QQ:
                    String url = String.format("mqqwpa://im/chat?chat_type=crm&uin=%s&version=1", "1000000001");

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no installed app can resolve the intent, a hint toast is shown instead of
                    // a launch. Any exception from the check or the launch is logged and reported
                    // with a failure toast.
                    try {
                        // 验证是否安装QQ
                        if (AppUtil.isIntentAvailable(mActivity, intent)) {
                            startActivity(intent);
                        } else {
                            // 未安装QQ进行提示
                            ToastUtil.toast(mActivity, "未安装QQ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toast(mActivity, "启动QQ失败");
                    }
                    break;
                case R.id.tv_qa:
                    Intent intentQa = new Intent(mActivity, QaActivity.class);
                    startActivity(intentQa);
                    break;
                default:
                    break;
            }
        }
    };
}
