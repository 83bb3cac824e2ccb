/*
 * Maps the popup layout's root, its triangle marker and its choice list into fields, so the popup
 * code can fill the list and position the marker itself. mapBindings finds the root by its binding
 * tag and the two inner views by id through sViewsWithIds. Having no variables, a binding pass
 * only clears the one dirty flag. The static inflate and bind methods build the binding, and bind
 * accepts only a view tagged with this layout.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

/**
 * Binds popup_window_recycler_view: the triangle marker above the rv_choices list. It has no
 * variables.
 */
public class PopupWindowRecyclerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids map to slots 1 and 2, in the order the constructor reads them back; slot 0 is
        // the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(R.id.rv_choices, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvChoices;
    /**
     * Typed as plain View, so a caller needing the marker's own type must cast.
     */
    public final android.view.View trivTriangleview;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to bit 0.
     */
    private long mDirtyFlags = -1L;

    public PopupWindowRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: mboundView0 (0), trivTriangleview (1), rvChoices (2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag; once it is cleared, a second bind on this view
        // fails its check.
        this.mboundView0.setTag(null);
        this.rvChoices = (android.support.v7.widget.RecyclerView) bindings[2];
        this.trivTriangleview = (android.view.View) bindings[1];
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
        // No observable fields are watched, so nothing asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock is the whole pass here, and it is what ends
        // hasPendingBindings returning true.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and chooses this class from the layout
        // id.
        return android.databinding.DataBindingUtil.<PopupWindowRecyclerViewBinding>inflate(inflater, R.layout.popup_window_recycler_view, root, attachToRoot, bindingComponent);
    }

    public static PopupWindowRecyclerViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent, so the root is not attached and gets no layout params from a container.
        return bind(inflater.inflate(R.layout.popup_window_recycler_view, null, false), bindingComponent);
    }

    public static PopupWindowRecyclerViewBinding bind(View view) {
        // Same as the two-argument form, with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PopupWindowRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from popup_window_recycler_view carries this tag. Any other view throws.
        if (!"layout/popup_window_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowRecyclerViewBinding(bindingComponent, view);
    }
}
