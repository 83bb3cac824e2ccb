/*
 * Wraps the layout whose root is a SwipeRefreshLayout holding the framework XRecyclerView, and
 * exposes both as public fields so callers can wire refresh and loading themselves. mapBindings
 * finds the root by its binding tag and the list by its view id. Having no variables, a pass only
 * clears the single dirty flag. The static inflate and bind methods build the binding, and bind
 * accepts only a view tagged with this layout.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

/**
 * Binds common_xrecyclerview: the swipe layout root holding the framework XRecyclerView. It has
 * no variables.
 */
public class CommonXrecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the list's view id to slot 1, so mapBindings finds it by id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    // views
    public final com.common.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    public CommonXrecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: swipeRefreshLayout (0), recyclerview (1).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 1 comes from the id map; slot 0 is the tagged root.
        this.recyclerview = (com.common.framework.view.recyclerview.XRecyclerView) bindings[1];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Only the root's tag is cleared, because the list was found by id and carries no binding
        // tag. A second bind on this root then fails its tag check.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings is true until it runs.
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
        // No observable fields are watched, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked copy and clear is the whole pass here; it is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CommonXrecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and chooses this class from the layout
        // id.
        return android.databinding.DataBindingUtil.<CommonXrecyclerviewBinding>inflate(inflater, R.layout.common_xrecyclerview, root, attachToRoot, bindingComponent);
    }

    public static CommonXrecyclerviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent, so the root is not attached and gets no layout params from a container.
        return bind(inflater.inflate(R.layout.common_xrecyclerview, null, false), bindingComponent);
    }

    public static CommonXrecyclerviewBinding bind(View view) {
        // Same as the two-argument form, with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonXrecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from common_xrecyclerview carries this tag. Any other view throws.
        if (!"layout/common_xrecyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonXrecyclerviewBinding(bindingComponent, view);
    }
}
