/*
 * Data-binding class for the activity_cservice layout. The constructor locates views through
 * mapBindings and marks everything dirty. The one click-listener variable sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings, run after requestRebind, clears the bits and applies
 * the listener to tvKefuQQ and tvQa when either bit is set.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;

public class ActivityCserviceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only llQA is found by id, in slot 3; slots 0 to 2 come from binding tags on the root,
     * tvKefuQQ and tvQa, hence the count 4 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llQA, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout llQA;
    public final android.widget.TextView tvKefuQQ;
    public final android.widget.TextView tvQa;
    // variables
    private View.OnClickListener mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCserviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llQA = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once their views are mapped.
        this.mboundView0.setTag(null);
        this.tvKefuQQ = (android.widget.TextView) bindings[1];
        this.tvKefuQQ.setTag(null);
        this.tvQa = (android.widget.TextView) bindings[2];
        this.tvQa.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
            // Id 2 is the id setClickListener notifies with; other ids return false and are
            // ignored, and a value of the wrong type throws ClassCastException.
            case 2 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting together under the lock means bits set while listeners are
            // applied trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2 and after
        // setClickListener 0x1, and 0x2 & 0x3 or 0x1 & 0x3 is non-zero either way, so the
        // listener, even a null one, is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.tvKefuQQ.setOnClickListener(clickListener);
                    this.tvQa.setOnClickListener(clickListener);
        }
    }

    public static ActivityCserviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCserviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCserviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cservice, root, attachToRoot, bindingComponent);
    }
    public static ActivityCserviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCserviceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and checked by bind.
        return bind(inflater.inflate(R.layout.activity_cservice, null, false), bindingComponent);
    }
    public static ActivityCserviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCserviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must be this layout's root, carrying the tag layout/activity_cservice_0; any
        // other view throws.
        if (!"layout/activity_cservice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCserviceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
