/*
 * Holds the ten views of a toolbar layout and binds one String title into the middle TextView.
 * setTitle, or setVariable with id 10, stores the title, sets dirty bit 0x1, notifies listeners
 * and requests a rebind. executeBindings later takes and clears the flags under the lock. It
 * writes the title into tvMiddle when bit 0x1 or the full-invalidation bit 0x2 is set. The inflate
 * overloads and bind build the holder from an inflated view after checking its root tag.
 */
package com.common.app.databinding;

import android.view.View;

import com.l.lottery.R;

public class ToolbarTopBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found only by id to binding slots 2 to 9. Slots 0 and 1 (toolbar and tvMiddle)
     * are found through their tags, which is why mapBindings is asked for 10 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(com.common.app.R.id.ll_middle, 5);
        sViewsWithIds.put(R.id.iv_middle, 6);
        sViewsWithIds.put(R.id.ll_right, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.tv_right, 9);
    }

    // views
    public final android.widget.ImageView ivLeft;
    public final android.widget.ImageView ivMiddle;
    public final android.widget.ImageView ivRight;
    public final android.widget.LinearLayout llLeft;
    public final android.widget.LinearLayout llMiddle;
    public final android.widget.LinearLayout llRight;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvMiddle;
    public final android.widget.TextView tvRight;
    // variables
    private java.lang.String mTitle;

    /**
     * Starts with every bit set so the holder is pending before invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivLeft = (android.widget.ImageView) bindings[3];
        this.ivMiddle = (android.widget.ImageView) bindings[6];
        this.ivRight = (android.widget.ImageView) bindings[8];
        this.llLeft = (android.widget.LinearLayout) bindings[2];
        this.llMiddle = (android.widget.LinearLayout) bindings[5];
        this.llRight = (android.widget.LinearLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        // Only the toolbar and tvMiddle carried binding tags. These are cleared once mapped so
        // setRootTag can mark the root.
        this.toolbar.setTag(null);
        this.tvLeft = (android.widget.TextView) bindings[4];
        this.tvMiddle = (android.widget.TextView) bindings[1];
        this.tvMiddle.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind. Because executeBindings tests the mask 0x3, the
            // title is written even if setTitle was never called.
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
        // Id 10 is the only variable. Any other id returns false so the caller knows nothing was
        // set, and a value of the wrong type fails the String cast.
        switch (variableId) {
            case 10:
                setTitle((java.lang.String) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of change 10 first, and then executeBindings is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written. After
        // only setTitle the flags are 0x1, and 0x1 & 0x3 = 1, so it is written too. With the flags
        // at 0, tvMiddle is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddle, Title);
        }
    }

    public static ToolbarTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Takes the layout id from the com.l.lottery R class, as the other inflate overload below
        // also does.
        return android.databinding.DataBindingUtil.<ToolbarTopBinding>inflate(inflater, com.l.lottery.R.layout.toolbar_top, root, attachToRoot, bindingComponent);
    }

    public static ToolbarTopBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.l.lottery.R.layout.toolbar_top, null, false), bindingComponent);
    }

    public static ToolbarTopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarTopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose root tag does not name this layout, so a holder is never built
        // over the wrong view tree.
        if (!"layout/toolbar_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
