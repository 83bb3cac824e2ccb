/*
 * Connects the row's single TextView to two values, a choice flag and a text, and pushes them to
 * the view only when they change. Each setter stores its value, sets its bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock and applies
 * only the parts those bits cover. The static inflate and bind methods create the binding, and
 * bind rejects any view not inflated from this row's layout.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

/**
 * Binds adapter_simple_list_item, one row of a filter list: a TextView showing info, drawn red when
 * isChosed and dark grey otherwise.
 */
public class AdapterSimpleListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root is the only view and is found by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.TextView mboundView0;

    // variables
    private boolean mIsChosed;
    private String mInfo;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-refresh bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterSimpleListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a one-slot array, and slot 0 is the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // After the tag is cleared, bind on this same view fails its tag check; the binding stays
        // reachable through setRootTag instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass writes both color and text even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The dirty bits are: 0x1 isChosed set, 0x2 info set, 0x4 full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is owed; executePendingBindings would run it now.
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
            // 6 is isChosed and 5 is info. A null isChosed throws NullPointerException when
            // unboxed.
            case 6:
                setIsChosed((Boolean) variable);
                break;
            case 5:
                setInfo((String) variable);
                break;
            default:
                variableSet = false;
        }
        // False for any other id tells the caller this layout has no such variable.
        return variableSet;
    }

    public void setIsChosed(boolean IsChosed) {
        this.mIsChosed = IsChosed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind only schedules a pass, so several setter calls before the next frame merge
        // into one pass because their bits add up.
        super.requestRebind();
    }

    public boolean getIsChosed() {
        return mIsChosed;
    }

    public void setInfo(String Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // Like setIsChosed, this only marks bit 0x2 and schedules; the text reaches the view on
        // the next pass.
        super.requestRebind();
    }

    public String getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super call passes 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter running meanwhile sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the bits are cleared; a value set in between is applied now and
        // applied again by the pass its new bit schedules.
        boolean isChosed = mIsChosed;
        java.lang.String info = mInfo;
        int isChosedIntColor = 0;
        // 0x5 covers an isChosed change or a full refresh; 0x6 an info change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isChosed ? 0xffe53935 : 0xff333333
            isChosedIntColor = isChosed ? 0xffe53935 : 0xff333333;
        }
        // Example: setInfo alone gives dirtyFlags 0x2. Since 0x2 & 0x5 is 0, the color is left as
        // it is, and since 0x2 & 0x6 is 0x2, only the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setTextColor(isChosedIntColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The library adapter skips the call when the new text equals the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, info);
        }
    }

    public static AdapterSimpleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and picks this binding class
        // from the layout id.
        return android.databinding.DataBindingUtil.<AdapterSimpleListItemBinding>inflate(inflater, R.layout.adapter_simple_list_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterSimpleListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.adapter_simple_list_item, null, false), bindingComponent);
    }

    public static AdapterSimpleListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSimpleListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from adapter_simple_list_item carries this tag. Any other view
        // throws.
        if (!"layout/adapter_simple_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSimpleListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isChosed
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
