/*
 * Shows a payment dialog for one item. Pressing pay creates an order on the server, then runs the
 * Alipay SDK payment with the returned payload on a worker thread and hands the SDK result back
 * through mHandler. A success status is reported to the server through payNotifySync, whose reply
 * opens the prize result dialog; other statuses show a toast or a follow-up dialog. setInfo must
 * be called before the view is built, since initView and the handlers read mItemInfoBean without
 * null checks. mOrderId is the state shared between order creation and the payment-exception
 * dialog.
 */
package com.l.lottery.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.common.app.bean.ItemInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderPayNotifySync;
import com.common.app.open.meng.UmengAnalyse;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.StringUtil;
import com.common.framework.util.ToastUtil;
import com.google.gson.Gson;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPayBinding;
import com.l.lottery.open.ali.PayResult;
import com.l.lottery.ui.CustomerServiceActivity;

import java.util.Map;

public class DialogFragmentPayWay extends BaseDataBindingDialogFragment<DialogPayBinding> implements View.OnClickListener {
    private TextView mTvPrice;
    private TextView mTvDiscountPrice;
    private AppCompatCheckBox mCbAlipay;
    private AppCompatCheckBox mCbWeixin;
    private TextView mTvAlipayDiscount;
    private TextView mTvTips;
    private ItemInfoBean mItemInfoBean;
    /**
     * Read from SharedPrefsUserInfo when setInfo runs, not when pay is pressed, so the order is
     * created for whichever user was stored at that moment.
     */
    private long mUserId;
    private Gson mGson = new Gson();
    /**
     * Empty until an order is created; set in mOrderNetHandler.onSuccess, then shown and copied by
     * the payment-exception dialog.
     */
    private String mOrderId = "";

    public static DialogFragmentPayWay newInstance() {
        return new DialogFragmentPayWay();
    }

    public void setInfo(ItemInfoBean itemInfoBean) {
        mUserId = SharedPrefsUserInfo.getInstance().getUserId();
        mItemInfoBean = itemInfoBean;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void initView(View view) {
        mTvPrice = getContentViewBinding().tvPrice;
        mTvDiscountPrice = getContentViewBinding().tvDiscountPrice;
        mCbAlipay = getContentViewBinding().cbAlipay;
        mCbWeixin = getContentViewBinding().cbWeixin;
        mTvAlipayDiscount = getContentViewBinding().tvAliDiscount;
        mTvTips = getContentViewBinding().tvTips;
        getContentViewBinding().setClickListener(this);
        mTvDiscountPrice.setText("￥" + mItemInfoBean.discountPrice);
        mTvPrice.setText("(" + mItemInfoBean.price + ")");
        // Strikes through the original price; ANTI_ALIAS_FLAG is ORed in because setFlags replaces
        // the whole flag set rather than adding to it.
        mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Equal prices mean no discount, so the rate label is hidden; this also skips the division
        // below when both prices are zero.
        if (mItemInfoBean.price == mItemInfoBean.discountPrice) {
            mTvAlipayDiscount.setVisibility(View.GONE);
        } else {
            mTvAlipayDiscount.setVisibility(View.VISIBLE);
            // The rate is on a ten-point scale: price 100 and discountPrice 80 give 10.0 * 80 /
            // 100 = 8.0, formatted to two decimals. The 10.0 literal keeps the division in
            // floating point.
            mTvAlipayDiscount.setText("(" + StringUtil.formatDecimal(10.0 * mItemInfoBean.discountPrice / mItemInfoBean.price, 2) + "折)");
        }
        // A null or empty tip hides the tips line instead of leaving a blank gap.
        if (!TextUtils.isEmpty(mItemInfoBean.tip)) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(mItemInfoBean.tip);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is four fifths of the screen width, multiplied before dividing so integer math
        // loses at most a pixel: 1080 px gives 1080 * 4 / 5 = 864.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            // The row and its checkbox both check this box and clear the other one, so the two
            // boxes stay mutually exclusive.
            case R.id.llAlipay:
            case R.id.cb_alipay:
                mCbAlipay.setChecked(true);
                mCbWeixin.setChecked(false);
                break;
            case R.id.llWeixin:
            case R.id.cb_weixin:
                mCbAlipay.setChecked(false);
                mCbWeixin.setChecked(true);
                break;
            case R.id.btnPay:
                // Creates the order for the stored user and item. The checkboxes are not read
                // here, and the success handler always pays with the order's zfbPayInfo payload.
                ApiOrder.getInstance().create(mActivity, mOrderNetHandler,
                        mUserId, mItemInfoBean.itemId, "z");
                break;
            default:
                break;
        }
    }

    /**
     * Callback for order creation: onGetting shows the loading view and each other callback closes
     * it; errors are passed to ErrorInfo.processErrorCode.
     */
    NetHandler<ResultOrderCreate> mOrderNetHandler = new NetHandler<ResultOrderCreate>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int resId, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int resId, ResultOrderCreate info) {
            closeLoadingView();
            UmengAnalyse.umengAnalysisPay(mActivity, info.result.price);
            mOrderId = info.result.orderId;
            final String orderInfo = info.result.zfbPayInfo;   // 订单信息
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    // Blocks this worker thread until the payment flow returns its result map.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    // The result is posted as message 1 so that mHandler handles it on the thread
                    // that created the fragment, not on this worker thread, where dismissing and
                    // showing dialogs is not allowed.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        @Override
        public void onDataError() {
            closeLoadingView();
        }

        @Override
        public void onBadLine() {
            closeLoadingView();
        }
    };

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * constructs the fragment; only message 1, the payment result, is handled.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 6002 closes the dialog, toasts the SDK's memo and returns, skipping
                    // both the server sync and the failure dialog.
                    if (TextUtils.equals(resultStatus, "6002")) {
                        dismiss();
                        ToastUtil.toast(mActivity, payResult.getMemo());
                        return;
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        dismiss();
                        // Reports the paid amount as the item's discountPrice, not the price
                        // returned with the order.
                        UmengAnalyse.umengAnalysisPayResult(mActivity, mItemInfoBean.discountPrice);
                        try {
                            // The SDK result string is parsed as JSON into a map and sent as the
                            // sync body. If parsing or starting the request throws, the catch
                            // shows the order number with a copy button so the user can quote it
                            // to support.
                            Map<String, String> map = mGson.fromJson(payResult.getResult(), Map.class);
                            // 发送到服务器同步支付结果
                            ApiOrder.getInstance().payNotifySync(mActivity, mPayNotifyNetHandler,
                                    "z", map);
                        } catch (Exception e) {
                            DialogFactory.openTwoButtonDialog(mActivity, 0,
                                    mActivity.getResources().getString(R.string.pay_exception),
                                    String.format("支付异常，请把订单号:%s 提供给客服", mOrderId),
                                    mActivity.getResources().getString(R.string._close),
                                    mActivity.getResources().getString(R.string._copy), new IDialogListener.TwoButtonListener() {
                                        @Override
                                        public void clickLeft(Dialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void clickRight(Dialog dialog) {
                                            AppUtil.copyClipboard(mOrderId, mActivity);
                                            dialog.dismiss();
                                        }
                                    }, "payException");
                        }

                    } else {
                        // Every status other than 6002 and 9000 lands here: the user gets a
                        // failure notice with a choice to close it or open
                        // CustomerServiceActivity.
                        DialogFactory.openTwoButtonDialog(mActivity, 0,
                                mActivity.getResources().getString(R.string.pay_result),
                                mActivity.getResources().getString(R.string.pay_failed_tips),
                                mActivity.getResources().getString(R.string.no_yet_pay),
                                mActivity.getResources().getString(R.string.contact_customerservice),
                                new IDialogListener.TwoButtonListener() {
                                    @Override
                                    public void clickLeft(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void clickRight(Dialog dialog) {
                                        Intent intentService = new Intent(mActivity,
                                                CustomerServiceActivity.class);
                                        mActivity.startActivity(intentService);
                                        dialog.dismiss();
                                    }
                                }, "notPay");
                        // Closes this pay dialog's own Dialog once the follow-up dialog has been
                        // opened.
                        mDialog.dismiss();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Callback for the payment sync: it handles the loading view the same way as the order
     * callback, and on success opens the prize result dialog with the prizes the server returned.
     */
    NetHandler<ResultOrderPayNotifySync> mPayNotifyNetHandler = new NetHandler<ResultOrderPayNotifySync>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int resId, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        @Override
        public void onSuccess(int resId, ResultOrderPayNotifySync info) {
            closeLoadingView();
            int count = 0;
            // The count shown is the first configured prize's count cast to int; a null or empty
            // prizeList throws here, is caught, and leaves count at 0.
            try {
                count = (int) mItemInfoBean.prizeList.get(0).count;
            } catch (Exception e) {
                e.printStackTrace();
            }
            DialogFactory.openPrizeResultDialog(mActivity, mItemInfoBean.itemName, count,
                    info.result.prizeList, new IDialogListener.TwoButtonListener() {
                        @Override
                        public void clickLeft(Dialog dialog) {
                            dialog.dismiss();
                            // The left button closes the result and opens a new pay dialog for the
                            // same item, which starts the purchase cycle again.
                            DialogFactory.openPayDialog(mActivity, mItemInfoBean);
                        }

                        @Override
                        public void clickRight(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, "prizeResult");
        }

        @Override
        public void onDataError() {
            closeLoadingView();
        }

        @Override
        public void onBadLine() {
            closeLoadingView();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
