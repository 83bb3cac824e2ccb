/*
 * Wraps the layout whose root is a RecyclerView and exposes it as the public recyclerView field,
 * for callers to give it an adapter and layout manager themselves. With no variables, the
 * dirty-bit handling only sets and clears one flag and never touches a view. The static inflate
 * and bind methods build the binding, and bind accepts only a view carrying this layout's tag.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

/**
 * Binds common_recyclerview, whose root is the list itself. It has no variables.
 */
public class CommonRecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    public CommonRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 1 slot: recyclerView (0).
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Clearing the layout tag makes a second bind on this view fail its check; the binding is
        // kept on the root by setRootTag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Still schedules one pass, so hasPendingBindings reports true until that pass runs.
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
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock is all a pass does here, and that is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CommonRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and chooses this class from the layout
        // id.
        return android.databinding.DataBindingUtil.<CommonRecyclerviewBinding>inflate(inflater, R.layout.common_recyclerview, root, attachToRoot, bindingComponent);
    }

    public static CommonRecyclerviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root is not attached and gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.common_recyclerview, null, false), bindingComponent);
    }

    public static CommonRecyclerviewBinding bind(View view) {
        // Same as the two-argument form, with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from common_recyclerview carries this tag. Any other view throws.
        if (!"layout/common_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerviewBinding(bindingComponent, view);
    }
}
