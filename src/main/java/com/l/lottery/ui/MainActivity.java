/*
 * Runs the home screen: a looping gallery of item boxes, the user id and coupon count, a scrolling
 * ticker of winner lines, and buttons for pay, withdrawal, records, prizes, customer service and
 * rules. initParams reads the user id, and initView binds the views and fills the box list from
 * ItemListCacheManager. loadData starts an upgrade check and three requests; their handlers fill
 * the ticker and the coupon count. The box currently shown in the gallery is kept in mItemInfoBean
 * and handed to the pay dialog. A Handler-driven Runnable moves the ticker until onDestroy removes
 * it.
 */
package com.l.lottery.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.app.base.BaseDataBindingActivity;
import com.common.app.base.IDialogListener;
import com.common.app.bean.ItemInfoBean;
import com.common.app.bean.PrizeInfoBean;
import com.common.app.data.network.ApiNotify;
import com.common.app.data.network.ApiUser;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.app.model.ResultItemList;
import com.common.app.model.ResultNotifyNewsList;
import com.common.app.model.ResultState;
import com.common.app.model.ResultUserPrizeGet;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.StringUtil;
import com.common.framework.util.ToastUtil;
import com.l.lottery.BuildConfig;
import com.l.lottery.R;
import com.l.lottery.data.cache.ItemListCacheManager;
import com.l.lottery.databinding.ActivityMainBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;
import com.l.lottery.ui.adapter.BoxPagerAdapter;
import com.l.lottery.ui.dialog.DialogFactory;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.norbevex.galleryviewpager.GalleryTransformer;
import com.norbevex.galleryviewpager.infiniteViewPager.InfinitePagerAdapter;
import com.norbevex.galleryviewpager.infiniteViewPager.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends BaseDataBindingActivity<ActivityMainBinding> implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    private ToolBarTop mToolbarTop;
    /**
     * Shared list behind the inner BoxPagerAdapter. It is refilled in place, so the adapter keeps
     * the same reference and only needs notifyDataSetChanged.
     */
    private List<ItemInfoBean> mItemList = new ArrayList<>();
    /**
     * The box the gallery currently shows, which is passed to the pay dialog. It stays null until
     * the cached list yields a first item.
     */
    private ItemInfoBean mItemInfoBean;
    private ResultItemList.Result mItemResult;

    // 用户ID
    private long mUserId;
    // ViewPager 适配器
    private PagerAdapter mPagerAdapter;
    // ViewPager 内层的适配器
    private PagerAdapter mInnerPagerAdapter;

    private TextView mTvUserId;
    private TextView mTvTickets;
    private LinearLayout mLlLuckyInfo;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Matches text up to a bracket, then non-space text inside brackets: for "abc[xyz]", group 1
     * is "abc" and group 2 is "xyz".
     */
    private static final String REGEX_BRACKET = "([^\\]\\[]*)\\[(\\S+)\\]";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        mUserId = SharedPrefsUserInfo.getInstance().getUserId();
        ItemListCacheManager.getInstance().getData();
    }

    @Override
    protected void initView() {
        mToolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        mToolbarTop.setLeftTextView(R.string.customerservice, this);
        mToolbarTop.setTitle(R.string.title_main);
        getContentViewBinding().setClickListener(this);

        mTvUserId = getContentViewBinding().tvUserId;
        mTvTickets = getContentViewBinding().tvTickets;

        mLlLuckyInfo = getContentViewBinding().llLuckInfo;
        horizontalScrollView = getContentViewBinding().hsvLuck;

        // 设置数据
        mTvUserId.setText("用户ID:" + mUserId);

        // Fills the list from the cache before the adapter is built, so the first layout already
        // has boxes when the cache holds data. loadData repeats this step and then notifies the
        // adapter.
        mItemResult = ItemListCacheManager.getInstance().getData();
        if (mItemResult != null) {
            mItemList.clear();
            mItemList.addAll(mItemResult.list);
            if (!CollectionUtil.isEmpty(mItemList)) {
                mItemInfoBean = mItemList.get(0);
            }
        }

        InfiniteViewPager viewPager = getContentViewBinding().idViewpager;
        // Keeps three pages on each side alive, so neighbouring boxes stay drawn for the gallery
        // transform.
        viewPager.setOffscreenPageLimit(3);

        // 将 BoxPagerAdapter 用 InfinitePagerAdapter 套一层
        mInnerPagerAdapter = new BoxPagerAdapter(mActivity, mItemList);
        // The infinite wrapper repeats the inner pages so the gallery can loop. Its positions can
        // run past the list size, hence the modulo in onPageSelected.
        mPagerAdapter = new InfinitePagerAdapter(mInnerPagerAdapter);
        viewPager.setAdapter(mPagerAdapter);
        // 添加画廊效果
        viewPager.setPageTransformer(true, new GalleryTransformer());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // TODO 选中盒子后更新价格
            @Override
            public void onPageSelected(int position) {

                // Wraps the pager position onto the list: with 4 boxes, position 9 selects index
                // 1. With an empty list the modulo by zero throws; the exception is caught, and
                // the selection keeps its previous value.
                int total = mItemList.size();
                try {
                    mItemInfoBean = mItemList.get(position % total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 显示首次来的玩家对话框
     */
    private void showFirstInDialog(final double couponNum) {
        // The flag is cleared before the dialog opens, so the dialog appears at most once even if
        // later prize responses arrive.
        boolean isFirstIn = SharedPrefsWelcome.getInstance().getIsFirstIn();
        // 如果是第一次来
        if (isFirstIn) {
            // 保存在第一次来的状态
            SharedPrefsWelcome.getInstance().saveIsFirstIn(false);
            // 显示对话框
            DialogFactory.openGiveFreeDialog(mActivity, couponNum, new IDialogListener.OneButtonListener() {
                @Override
                public void onClick(Dialog dialog, String id) {
                    dialog.dismiss();
                    // TODO 领取补贴代抽 抵用券
                    ToastUtil.toast("领取成功");
                }
            }, TAG);
        }
    }

    @Override
    protected void loadData() {
        // Registers the upgrade listener and starts the check before any request goes out.
        checkVersion();
        // 首次登录
        boolean isFirstIn = SharedPrefsWelcome.getInstance().getIsFirstIn();
        // The flag is read here, before showFirstInDialog can clear it. A first visit therefore
        // also sends the request with 0 as its last argument.
        if (isFirstIn) {
            ApiNotify.getInstance().newsList(mActivity, mRegNetHandler, mUserId, 0);
        }
        // 滚动
        ApiNotify.getInstance().newsList(mActivity, mRollNetHandler, mUserId, 1);
        // 礼包
        ApiUser.getInstance().prizeGet(mActivity, mPrizeNetHandler, mUserId);

        // Rereads the cache and refills the shared list in place, then notifies the inner adapter
        // so the gallery shows the current items.
        mItemResult = ItemListCacheManager.getInstance().getData();
        if (mItemResult != null) {
            mItemList.clear();
            mItemList.addAll(mItemResult.list);
            if (!CollectionUtil.isEmpty(mItemList)) {
                mItemInfoBean = mItemList.get(0);
            }
        }
        AspLog.e("jsonjson", " size:" + mItemList.size());
        mInnerPagerAdapter.notifyDataSetChanged();
    }


    NetHandler<ResultNotifyNewsList> mRegNetHandler = new NetHandler<ResultNotifyNewsList>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int code, ErrorInfo error) {
        }

        @Override
        public void onDataError() {
        }

        @Override
        public void onBadLine() {
        }

        @Override
        public void onSuccess(int code, ResultNotifyNewsList info) {

        }

    };


    NetHandler<ResultNotifyNewsList> mRollNetHandler = new NetHandler<ResultNotifyNewsList>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int code, ErrorInfo error) {
        }

        @Override
        public void onDataError() {
        }

        @Override
        public void onBadLine() {
        }

        @Override
        public void onSuccess(int code, ResultNotifyNewsList info) {
            // Posting the runnable starts the ticker. It then re-posts itself through timerHandler
            // every 100 ms, so an earlier loop is removed first.
            if (!CollectionUtil.isEmpty(info.result.newList)) {
                initRollLuckyView(info.result.newList);
                timerHandler.removeCallbacks(runnable);
                horizontalScrollView.post(runnable);
            }
        }

    };


    NetHandler<ResultUserPrizeGet> mPrizeNetHandler = new NetHandler<ResultUserPrizeGet>() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int code, ErrorInfo error) {
            // The ErrorInfo handles the error code, with this activity as context. The other
            // failure callbacks do nothing.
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

            // couponNum stays 0 when no entry has the wanted id, and the loop stops at the first
            // matching entry.
            if (!CollectionUtil.isEmpty(info.result.list)) {
                double couponNum = 0;
                for (PrizeInfoBean prizeInfoBean : info.result.list) {

                    // The coupon's prize id depends on the build: "8" for "yuwan-icon" and "1" for
                    // any other APP_TYPE.
                    if ("yuwan-icon".equals(BuildConfig.APP_TYPE)) {

                        if ("8".equals(prizeInfoBean.prizeId)) {
                            couponNum = prizeInfoBean.count;
                            break;
                        }
                    } else {

                        if ("1".equals(prizeInfoBean.prizeId)) {
                            couponNum = prizeInfoBean.count;
                            break;
                        }
                    }

                }
                // This line and the dialog are reached only when the list is non-empty, so an
                // empty list leaves the previous ticket text in place.
                mTvTickets.setText(StringUtil.formatDecimal(couponNum, 0));
                // 显示首次来玩家的对话框
                showFirstInDialog(couponNum);
            }
        }

    };

    NetHandler<ResultState> mStateNetHandler = new NetHandler<ResultState>() {
        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int code, ErrorInfo error) {
            error.processErrorCode(mActivity);
        }

        @Override
        public void onDataError() {
        }

        @Override
        public void onBadLine() {
        }

        @Override
        public void onSuccess(int code, ResultState info) {

        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker and drops this screen from Bugly's static listener.
        horizontalScrollView.removeCallbacks(runnable);
        timerHandler.removeCallbacks(runnable);
        Beta.upgradeStateListener = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        AspLog.e("jsonjson", " click v:" + v);
        switch (v.getId()) {
            case R.id.btnOpenBox:
                // Passes the box the gallery currently shows, which is null when no items were
                // cached.
                DialogFactory.openPayDialog(mActivity, mItemInfoBean);
                break;
            case R.id.tvGet:
                // The request is sent and the dialog opens at once, without waiting for the
                // response; mStateNetHandler only acts on errors.
                ApiUser.getInstance().withdrawal(mActivity, mStateNetHandler, mUserId);

                // TODO 1.等待审核状态 2.已到账状态
                DialogFactory.openOneButtonDialog(mActivity, 0, "", "", "去开宝箱", new IDialogListener.OneButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, String id) {
                        dialog.dismiss();
                        DialogFactory.openPayDialog(mActivity, mItemInfoBean);
                    }
                });
                break;
            case R.id.tvRecord:
                Intent intentRecord = new Intent(mActivity, RecordActivity.class);
                startActivity(intentRecord);
                break;
            case R.id.tvMyGift:
                Intent intentMyPrize = new Intent(mActivity, MyPrizeActivity.class);
                startActivity(intentMyPrize);
                break;
            case R.id.tv_left:
                Intent intentService = new Intent(mActivity, CustomerServiceActivity.class);
                startActivity(intentService);
                break;
            case R.id.tv_rule:
                DialogFactory.openDialog(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 滚动消息
     */

    private void initRollLuckyView(List<String> newList) {
        // Appends one row per matching line to mLlLuckyInfo. Lines without a match are skipped,
        // and rows from earlier responses are kept.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (!CollectionUtil.isEmpty(newList)) {
            for (String tmp : newList) {
                Pattern pattern = Pattern.compile(REGEX_BRACKET);
                Matcher matcher = pattern.matcher(tmp);
                if (matcher.find()) {
                    // With a null parent, the row gets the default layout params that addView
                    // supplies.
                    View view = inflater.inflate(R.layout.adapter_roll_textview, null);
                    TextView tvUser = view.findViewById(R.id.tv_user);
                    TextView tvPrize = view.findViewById(R.id.tv_prize);

                    tvUser.setText(matcher.group(1));
                    //TODO 保持滚动速度
                    tvPrize.setText(matcher.group(2) + "  ");

                    mLlLuckyInfo.addView(view);
                }
            }
        }
    }


    /**
     * Target x offset of the ticker. The runnable advances it and resets it to 0 when the end is
     * reached.
     */
    int currentScrollX = 0;
    Handler timerHandler = new Handler();
    /**
     * Each run moves the target 5 px right and reschedules itself 100 ms later, about 50 px per
     * second. When the child's measured width is within 2 px of the visible right edge, the view
     * jumps back to 0 and the offset restarts. For example, with a child 1000 px wide, a view 300
     * px wide and scrollX at 698, 698 + 300 + 2 = 1000 triggers the reset.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentScrollX += 5;
            horizontalScrollView.smoothScrollTo(currentScrollX, 0);
            // A HorizontalScrollView holds a single direct child, so its width is the full length
            // of the ticker content.
            View childView = horizontalScrollView.getChildAt(0);
            if (childView.getMeasuredWidth() <= horizontalScrollView.getScrollX() + horizontalScrollView.getWidth() + 2) {
                horizontalScrollView.smoothScrollTo(0, 0);
                currentScrollX = 0;
            }
            timerHandler.postDelayed(this, 100);
        }
    };

    private void checkVersion() {

        // The listener is stored in a static field of Beta, which is why onDestroy sets it back to
        // null. Each callback shows a short toast with fixed text.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean isManual) {
                Toast.makeText(mActivity, "UPGRADE_SUCCESS", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
                Toast.makeText(mActivity, "UPGRADE_FAILED", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgrading(boolean isManual) {
                Toast.makeText(mActivity, "UPGRADE_CHECKING", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
                Toast.makeText(mActivity, "onDownloadCompleted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                Toast.makeText(mActivity, "UPGRADE_NO_VERSION", Toast.LENGTH_SHORT).show();
            }
        };
        Beta.checkUpgrade();
    }
}
