/*
 * Static helpers that each create one dialog fragment, hand it its data through setInfo, and show
 * it on the activity's platform FragmentManager. openDialog and openOneButtonDialog commit through
 * show with a new FragmentTransaction, while the other three use showAllowingStateLoss. Callers of
 * the two-button, prize-result and give-free dialogs may pass their own tag; an empty or null tag
 * falls back to TAG.
 */
package com.l.lottery.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.common.app.base.IDialogListener;
import com.common.app.bean.ItemInfoBean;
import com.common.app.bean.PrizeInfoBean;

import java.util.List;

public class DialogFactory {

    /**
     * Default fragment tag, used whenever a caller passes no tag and always for the rule, pay and
     * one-button dialogs.
     */
    private static final String TAG = "DialogFactory";

    public static void openDialog(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DialogFragmentRule newFragment = DialogFragmentRule.newInstance();
        // DialogFragment.show adds the fragment and commits this transaction, so no separate
        // commit is needed.
        newFragment.show(ft, TAG);
    }
    
    public static void openPayDialog(Activity activity, ItemInfoBean itemInfoBean) {
        FragmentManager fm = activity.getFragmentManager();
        DialogFragmentPayWay newFragment = DialogFragmentPayWay.newInstance();
        // setInfo runs before showing so the fragment already holds its data when it builds its
        // views.
        newFragment.setInfo(itemInfoBean);
        newFragment.showAllowingStateLoss(fm, TAG);
    }

    public static void openTwoButtonDialog(Activity activity, int bgResId, String title, String content, String leftText, String rightText, IDialogListener.TwoButtonListener clickListener, String dialogTag) {
        FragmentManager fm = activity.getFragmentManager();
        // For example, a null or "" tag becomes TAG.
        if (TextUtils.isEmpty(dialogTag)){
            dialogTag=TAG;
        }
        DialogFragmentTwoButton newFragment = DialogFragmentTwoButton.newInstance();
        newFragment.setInfo(bgResId,title,content,leftText,rightText,clickListener);
        newFragment.showAllowingStateLoss(fm, dialogTag);
    }

    public static void openOneButtonDialog(Activity activity, int bgResId, String title, String content, String btnText, IDialogListener.OneButtonListener clickListener) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DialogFragmentOneButton newFragment = DialogFragmentOneButton.newInstance();
        newFragment.setInfo(bgResId,title,content,btnText,clickListener);
        newFragment.show(ft, TAG);
    }

    public static void openPrizeResultDialog(Activity activity, String title,int count, List<PrizeInfoBean> list, IDialogListener.TwoButtonListener clickListener, String dialogTag) {
        FragmentManager fm = activity.getFragmentManager();
        if (TextUtils.isEmpty(dialogTag)){
            dialogTag=TAG;
        }
        DialogFragmentPrizeResult newFragment = DialogFragmentPrizeResult.newInstance();
        // title, count and list are handed over unchanged.
        newFragment.setInfo(title,count,list,clickListener);
        newFragment.showAllowingStateLoss(fm, dialogTag);
    }

    public static void openGiveFreeDialog(Activity activity, double couponNum, IDialogListener.OneButtonListener clickListener, String dialogTag) {
        FragmentManager fm = activity.getFragmentManager();
        if (TextUtils.isEmpty(dialogTag)){
            dialogTag=TAG;
        }
        DialogFragmentGiveFree newFragment = DialogFragmentGiveFree.newInstance();
        // couponNum is passed as a double and formatted for display by the dialog itself.
        newFragment.setInfo(couponNum,clickListener);
        newFragment.showAllowingStateLoss(fm, dialogTag);
    }
}
