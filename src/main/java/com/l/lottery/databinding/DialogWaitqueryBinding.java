/*
 * Binds the dialog_waitquery layout, whose root is a single TextView, without applying any
 * expressions. The constructor maps that one root view, clears its plain tag, stores the binding
 * on it and marks the binding dirty. Each rebind pass then only clears the dirty bits. All static
 * inflate and bind paths end in construction; the plain bind path first checks the layout tag.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds no expressions. Only the root of dialog_waitquery is mapped, and no variable is accepted.
 */
public class DialogWaitqueryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;

    public DialogWaitqueryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, no includes and no id table, so only bindings[0], the root itself, is filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The layout tag that bind checks is removed once the view is mapped, so a second bind on
        // the same view throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the data binding library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set and the constructor sets it to 0x1, so this is
            // true until the first rebind pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so this always returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock that invalidateAll uses, so a pass
            // started after an invalidate always sees that bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and attaching and returns the binding for the root.
        return (DialogWaitqueryBinding)DataBindingUtil.<DialogWaitqueryBinding>inflate(inflater, com.l.lottery.R.layout.dialog_waitquery, root, attachToRoot, bindingComponent);
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the result has to go through the tag
        // check in bind.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_waitquery, null, false), bindingComponent);
    }
    public static DialogWaitqueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogWaitqueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/dialog_waitquery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWaitqueryBinding(bindingComponent, view);
    }
}
