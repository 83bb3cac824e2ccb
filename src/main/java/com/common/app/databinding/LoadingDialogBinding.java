/*
 * Maps the loading layout's root, its progress bar and its text view into fields, so outside code
 * can update the spinner and the text directly. The root is found by its binding tag and the two
 * inner views by their ids through sViewsWithIds. With no variables, the dirty flag only records
 * that one pass is owed, and that pass just clears it. The static inflate and bind methods build
 * the binding, and bind rejects a view from any other layout.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

/**
 * Binds loading_dialog: the spinner and the loading text. It has no variables; LoadingDialogUtil
 * sets the text and the spinner drawable itself.
 */
public class LoadingDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots: the spinner to 1 and the text to 2; slot 0 is left for the
        // tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_loading_text, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvLoadingText;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: mboundView0 (0), progressBar (1), tvLoadingText (2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only it is cleared. A later bind on it then
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        // The inner views come from the id map and are exposed public so callers can set text and
        // drawable directly.
        this.tvLoadingText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules one pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag: there are no variables, so a pass only clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the pass that clears bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock is the whole pass, which makes hasPendingBindings
        // false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LoadingDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and chooses this class from the layout
        // id.
        return android.databinding.DataBindingUtil.<LoadingDialogBinding>inflate(inflater, R.layout.loading_dialog, root, attachToRoot, bindingComponent);
    }

    public static LoadingDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent, so the root is not attached and gets no layout params from a container.
        return bind(inflater.inflate(R.layout.loading_dialog, null, false), bindingComponent);
    }

    public static LoadingDialogBinding bind(View view) {
        // Same as the two-argument form, with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoadingDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from loading_dialog carries this tag. Any other view throws.
        if (!"layout/loading_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingDialogBinding(bindingComponent, view);
    }
}
