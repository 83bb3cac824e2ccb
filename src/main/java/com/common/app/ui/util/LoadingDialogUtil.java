/*
 * Shows and closes a single app-wide loading dialog kept in a static field. Each overload turns
 * its arguments into a text label and falls through to the four-argument showLoadingDialog. That
 * method closes any current dialog, builds a new one with the given text and shows it.
 * closeLoadingDialog dismisses whatever mDialog holds.
 */
package com.common.app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.LoadingDialogBinding;

/**
 * loading菊花dialog的工具类
 *
 */
public class LoadingDialogUtil {
    private static final String TAG = "LoadingDialogUtil";
    private static Dialog mDialog;

    /**
     * Resource-id overloads resolve the text with the activity before delegating; without a
     * canCancel argument, outside touches cancel the dialog.
     */
    public static void showLoadingDialog(Activity activity, @StringRes int loadingTypeId) {
        String type = activity.getString(loadingTypeId);
        showLoadingDialog(activity, type);
    }

    public static void showLoadingDialog(Activity activity, @StringRes int loadingTypeId, boolean canCancel) {
        String type = activity.getString(loadingTypeId);
        showLoadingDialog(activity, type, canCancel);
    }

    public static void showLoadingDialog(Activity activity, @StringRes int loadingTypeId, DialogInterface.OnKeyListener onKeyListener) {
        String type = activity.getString(loadingTypeId);
        showLoadingDialog(activity, type, onKeyListener, true);
    }

    public static void showLoadingDialog(Activity activity, String type) {
        showLoadingDialog(activity, type, null, true);
    }

    public static void showLoadingDialog(Activity activity, String type, boolean canCancel) {
        showLoadingDialog(activity, type, null, canCancel);
    }

    /**
     * canCancel controls only whether touching outside the dialog cancels it.
     */
    public static void showLoadingDialog(final Activity activity, String type, DialogInterface.OnKeyListener onKeyListener, boolean canCancel) {
        // Only one loading dialog is kept, so any earlier one is dismissed before mDialog is
        // replaced.
        closeLoadingDialog();

        LoadingDialogBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.loading_dialog, null, false);

        mDialog = new Dialog(activity, R.style.AppDialogTheme);
        // The content is two thirds of the display width and fills the height; on a
        // 1080-pixel-wide display the width is 1080 * 2 / 3 = 720.
        mDialog.setContentView(dialogBinding.getRoot(), new ViewGroup.LayoutParams(activity.getWindowManager().getDefaultDisplay().getWidth() * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        dialogBinding.tvLoadingText.setText(type);

        //API 22 以上使用另一个loading菊花
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // SDK_INT above LOLLIPOP_MR1 means API 23 or later; older versions keep the progress
            // bar's default indeterminate drawable.
            Drawable drawable22 = ContextCompat.getDrawable(activity, R.drawable.loading_22);
            dialogBinding.progressBar.setIndeterminateDrawable(drawable22);
        }
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(canCancel);
        // Passing null, as the overloads without a key listener do, leaves the dialog with no key
        // listener, so the back key keeps the dialog's default behaviour.
        mDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * Does nothing if no dialog has been shown yet. mDialog keeps its reference after dismiss, so
     * calling this again dismisses the same dialog again.
     */
    public static void closeLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
