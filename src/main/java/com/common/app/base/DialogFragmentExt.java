/*
 * Adds this dialog fragment under the given tag in a single transaction that skips the saved-state
 * check.
 */
package com.common.app.base;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * DialogFragment that can be shown after the activity saved its state.
 */
public class DialogFragmentExt extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // A plain commit throws once state is saved; this one goes through, but the add is not
        // kept if the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
