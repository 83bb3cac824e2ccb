/*
 * Binds the lottery_toolbar layout and exposes its ToolBarTop view to callers. The static id table
 * sends the toolbar_top view to slot 1 of mapBindings, and the constructor keeps that view and the
 * root LinearLayout. The dirty-flag bookkeeping only tracks whether a rebind pass is still due,
 * because no values are bound. Every inflate path produces a binding; bind rejects views that lack
 * the layout tag.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.l.lottery.R;

/**
 * Binds lottery_toolbar: a root holding the ToolBarTop, the top bar the screens configure. It has no variables.
 */
public class LotteryToolbarBinding extends ViewDataBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // A view with the toolbar_top id is placed in bindings[1]; the root always takes index 0.
        sViewsWithIds.put(R.id.toolbar_top, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public, so screens reach the top bar through the binding without a findViewById call.
     */
    public final com.common.app.ui.bar.ToolBarTop toolbarTop;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LotteryToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: mboundView0 (0), toolbarTop (1). The ToolBarTop is mapped before its children, so
        // the binding_1 tag of its inner tv_middle finds slot 1 already taken and is skipped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so bind on the same view afterwards
        // throws.
        this.mboundView0.setTag(null);
        this.toolbarTop = (com.common.app.ui.bar.ToolBarTop) bindings[1];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock makes hasPendingBindings false once a pass has
            // started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LotteryToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LotteryToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for the inflated root, attached to root
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<LotteryToolbarBinding>inflate(inflater, R.layout.lottery_toolbar, root, attachToRoot, bindingComponent);
    }

    public static LotteryToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LotteryToolbarBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.lottery_toolbar, null, false), bindingComponent);
    }

    public static LotteryToolbarBinding bind(View view) {
        // Falls back to the default component held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LotteryToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from lottery_toolbar carries this tag. Any other view throws.
        if (!"layout/lottery_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryToolbarBinding(bindingComponent, view);
    }
}
