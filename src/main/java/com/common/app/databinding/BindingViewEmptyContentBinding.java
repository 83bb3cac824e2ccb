/*
 * Binds the binding_view_empty_content layout: a root LinearLayout with a TextView that shows the
 * emptyTip string. setEmptyTip, called directly or through setVariable, stores the text and marks
 * a dirty bit. executeBindings later writes the text with TextViewBindingAdapter.setText. The
 * layout has no includes and no id-marked views, and it observes no fields, so this one variable
 * drives every update.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

public class BindingViewEmptyContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.LinearLayout llEmptyContent;

    public final android.widget.TextView tvEmptyTip;

    // variables
    private String mEmptyTip;

    /**
     * The dirty bits are 0x1 when emptyTip is set and 0x2 for a full invalidation. The starting
     * value -1 keeps all bits set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BindingViewEmptyContentBinding(DataBindingComponent bindingComponent, View root) {
        // The value 0 means no observed fields, matching onFieldChange, which ignores every
        // change.
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the root LinearLayout and 1 is the tip TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llEmptyContent = (android.widget.LinearLayout) bindings[0];
        this.llEmptyContent.setTag(null);
        this.tvEmptyTip = (android.widget.TextView) bindings[1];
        this.tvEmptyTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 3 is accepted, the same id BaseViewBinding routes to its own
            // setEmptyTip.
            case 3:
                setEmptyTip((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyTip(String EmptyTip) {
        this.mEmptyTip = EmptyTip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public String getEmptyTip() {
        return mEmptyTip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a later setEmptyTip marks a fresh bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyTip = mEmptyTip;
        // The mask 0x3 catches both a new tip and a full invalidation. After construction the
        // flags are 0x2, so the first pass writes whatever mEmptyTip holds, which is null before
        // any setEmptyTip call.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyTip, emptyTip);
        }
    }

    public static BindingViewEmptyContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BindingViewEmptyContentBinding) android.databinding.DataBindingUtil.<com.common.app.databinding.BindingViewEmptyContentBinding>inflate(inflater, R.layout.binding_view_empty_content, root, attachToRoot, bindingComponent);
    }

    public static BindingViewEmptyContentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached, then checked by bind.
        return bind(inflater.inflate(R.layout.binding_view_empty_content, null, false), bindingComponent);
    }

    public static BindingViewEmptyContentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewEmptyContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as this layout's root by throwing
        // RuntimeException.
        if (!"layout/binding_view_empty_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingViewEmptyContentBinding(bindingComponent, view);
    }
}
