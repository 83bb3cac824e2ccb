/*
 * Binds the base_view layout: a root LinearLayout holding a title FrameLayout, a container
 * RelativeLayout and two included layouts, one for empty content and one for a network error. The
 * empty-tip string is held here and forwarded to the empty-content include. Changes are tracked as
 * bits in mDirtyFlags and applied in executeBindings, which then runs both includes' bindings.
 * bind and every inflate variant end in the constructor, which maps the views, registers the
 * includes and invalidates everything so the first pass writes all values.
 */
package com.common.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.common.app.R;

public class BaseViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots: 0 is the root, 1 and 2 are the included layouts nested
        // under slot 0, and 3 and 4 are the id-marked title and container views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"binding_view_empty_content", "binding_view_network_error"},
                new int[]{1, 2},
                new int[]{R.layout.binding_view_empty_content, R.layout.binding_view_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.rl_container, 4);
    }

    // views
    public final android.widget.FrameLayout flTitle;

    public final BindingViewEmptyContentBinding llEmptyContent;

    public final BindingViewNetworkErrorBinding llNetworkError;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.RelativeLayout rlContainer;

    // variables
    private String mEmptyTip;

    /**
     * The dirty bits are: 0x1 when the empty-content include changes, 0x2 when the network-error
     * include changes, 0x4 when emptyTip is set, and 0x8 for a full invalidation. The starting
     * value -1 marks everything dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BaseViewBinding(DataBindingComponent bindingComponent, View root) {
        // The value 2 matches the two observed-field ids, 0 and 1, that onFieldChange maps to the
        // two includes.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flTitle = (android.widget.FrameLayout) bindings[3];
        this.llEmptyContent = (BindingViewEmptyContentBinding) bindings[1];
        setContainedBinding(this.llEmptyContent);
        this.llNetworkError = (BindingViewNetworkErrorBinding) bindings[2];
        setContainedBinding(this.llNetworkError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so a full refresh rewrites their views as well as this
        // one's.
        llEmptyContent.invalidateAll();
        llNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings drives their
        // bindings.
        if (llEmptyContent.hasPendingBindings()) {
            return true;
        }
        if (llNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 3 is handled, by passing it to setEmptyTip. Any other id returns
            // false so the caller knows nothing was set.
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
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers using the same id 3 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public String getEmptyTip() {
        return mEmptyTip;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 and 1 are the two includes, and a change in either only marks its own dirty
        // bit.
        switch (localFieldId) {
            case 0:
                return onChangeLlEmptyContent((BindingViewEmptyContentBinding) object, fieldId);
            case 1:
                return onChangeLlNetworkError((BindingViewNetworkErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlEmptyContent(BindingViewEmptyContentBinding LlEmptyContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLlNetworkError(BindingViewNetworkErrorBinding LlNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a setter that runs during this pass
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyTip = mEmptyTip;
        // The mask 0xc covers an emptyTip change and a full invalidation. For example, after
        // setEmptyTip the snapshot is 0x4, 0x4 & 0xc is nonzero, and the tip is pushed. A lone
        // include change (0x1) skips the push.
        if ((dirtyFlags & 0xcL) != 0) {
            llEmptyContent.setEmptyTip(emptyTip);
        }
        // The includes run after the tip has been handed to the empty-content include, so the new
        // tip shows in the same pass.
        executeBindingsOn(llEmptyContent);
        executeBindingsOn(llNetworkError);
    }

    public static BaseViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseViewBinding) android.databinding.DataBindingUtil.<com.common.app.databinding.BaseViewBinding>inflate(inflater, com.l.lottery.R.layout.base_view, root, attachToRoot, bindingComponent);
    }

    public static BaseViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the view through bind.
        return bind(inflater.inflate(com.l.lottery.R.layout.base_view, null, false), bindingComponent);
    }

    public static BaseViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this tag check and throws RuntimeException.
        if (!"layout/base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseViewBinding(bindingComponent, view);
    }
}
