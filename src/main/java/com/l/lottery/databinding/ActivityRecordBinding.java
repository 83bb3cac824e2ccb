/*
 * Construction maps the root SwipeRefreshLayout and the XRecyclerView into public fields. The
 * dirty-flag methods keep the standard rebind cycle, even though executeBindings only clears
 * flags. All the static inflate and bind overloads end in the constructor once the layout tag has
 * been checked.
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
 * Exposes the SwipeRefreshLayout root of activity_record and its XRecyclerView for lookup only. No
 * expression or variable is bound.
 */
public class ActivityRecordBinding extends ViewDataBinding {

    /**
     * This layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that need lookup by id are listed with their slot in the bindings array; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    public final com.common.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public ActivityRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns 2 slots: 0 for the tagged root and 1
        // for the view with R.id.recyclerview.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerview = (com.common.framework.view.recyclerview.XRecyclerView) bindings[1];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // The layout tag is cleared from the root; setRootTag then stores this binding on the root
        // so it can later be found from that view.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until that rebind runs.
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
            // Copying and zeroing the flags under the lock is what ends the pending state; no view
            // is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the view is added to root; in either case root supplies the layout
     * params.
     */
    public static ActivityRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecordBinding)DataBindingUtil.<ActivityRecordBinding>inflate(inflater, com.l.lottery.R.layout.activity_record, root, attachToRoot, bindingComponent);
    }
    public static ActivityRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent means the root's layout_* attributes from the XML are not
        // applied until the caller adds the view to a container.
        return bind(inflater.inflate(com.l.lottery.R.layout.activity_record, null, false), bindingComponent);
    }
    public static ActivityRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/activity_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecordBinding(bindingComponent, view);
    }
}
