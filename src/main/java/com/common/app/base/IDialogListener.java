/*
 * Each callback receives the clicked dialog, and the one-button form also gets an id string.
 */
package com.common.app.base;

import android.app.Dialog;

/**
 * 对话框按钮回调
 */
public interface IDialogListener {

    interface OneButtonListener {
        void onClick(Dialog dialog, String id);
    }

    interface TwoButtonListener {
        void clickLeft(Dialog dialog);

        void clickRight(Dialog dialog);
    }
}
