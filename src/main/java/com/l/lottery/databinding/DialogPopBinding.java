/*
 * Binds the dialog_pop layout and exposes its close icon, title and content as fields. The binding
 * wires nothing, so any click handling on ivClose has to be set by the caller on that field. The
 * constructor maps the three id-only views into the slots behind the root, links the binding to
 * the root and schedules one pass. That pass only clears the dirty flags.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;

/**
 * Exposes the close icon, title and content of dialog_pop for lookup only. No expression or
 * variable is bound.
 */
public class DialogPopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views are found by id alone, so their slots follow the root directly.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    public final android.widget.ImageView ivClose;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public DialogPopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, then the three id views in the order they are listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared, because the three views are located by id rather than
        // by a binding tag.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so hasPendingBindings returns true until
        // the scheduled pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like the writers, so this sees the latest set or clear of the flags.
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
        // No observable fields are registered (the 0 passed to super), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock; since nothing is bound,
            // clearing is all a pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static DialogPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding, and
        // attachToRoot is passed through.
        return (DialogPopBinding)DataBindingUtil.<DialogPopBinding>inflate(inflater, com.l.lottery.R.layout.dialog_pop, root, attachToRoot, bindingComponent);
    }
    public static DialogPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still runs.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_pop, null, false), bindingComponent);
    }
    public static DialogPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/dialog_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPopBinding(bindingComponent, view);
    }
}
