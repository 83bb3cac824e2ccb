/*
 * Builds a view holder for the network-error layout, whose only bound view is the root
 * LinearLayout. The layout has no variables or expressions, so a rebind only clears the dirty
 * flags. The inflate overloads either hand the layout id to DataBindingUtil or inflate the view
 * themselves and pass it to bind. bind checks the root tag before the constructor maps the view,
 * tags the root and marks the holder dirty.
 */
package com.common.app.databinding;

import android.view.View;

import com.common.app.R;

public class BindingViewNetworkErrorBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings finds just the tagged root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout llNetworkInvalid;

    /**
     * With every bit set, the holder counts as pending from the moment it exists, until
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BindingViewNetworkErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 means the array has one slot, and slot 0 receives the root view.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.llNetworkInvalid = (android.widget.LinearLayout)bindings[0];
        // Clears the layout marker tag that bind checked, so setRootTag can then record this
        // holder on the root.
        this.llNetworkInvalid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which executeBindings reads and resets under the same lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed; only executeBindings sets the flags
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // There are no variables, so every id is rejected with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared, and there is nothing to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BindingViewNetworkErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingViewNetworkErrorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BindingViewNetworkErrorBinding>inflate(inflater, R.layout.binding_view_network_error, root, attachToRoot, bindingComponent);
    }
    public static BindingViewNetworkErrorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingViewNetworkErrorBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and goes straight to the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.binding_view_network_error, null, false), bindingComponent);
    }
    public static BindingViewNetworkErrorBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BindingViewNetworkErrorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout, such as a root carrying another
        // layout's tag or no tag.
        if (!"layout/binding_view_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingViewNetworkErrorBinding(bindingComponent, view);
    }
}
