/*
 * Exposes a button, an image and three text views of the dialog_give_free layout as public fields,
 * with no variables and no bound expressions. The dirty-flag cycle is present but empty: the
 * constructor sets one bit and requests a rebind, and executeBindings only clears it. Any text,
 * image or click handling has to be applied to the exposed fields directly. Instances come from
 * the static inflate or bind methods, which check the root tag.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;

public class DialogGiveFreeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five child ids to slots 1 to 5, so each child is found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivbg1, 1);
        sViewsWithIds.put(R.id.tvtips1, 2);
        sViewsWithIds.put(R.id.tvtips2, 3);
        sViewsWithIds.put(R.id.tvtips3, 4);
        sViewsWithIds.put(R.id.btnGet, 5);
    }
    public final android.widget.Button btnGet;
    public final android.widget.ImageView ivbg1;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvtips1;
    public final android.widget.TextView tvtips2;
    public final android.widget.TextView tvtips3;

    public DialogGiveFreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root and 1 to 5 are the id-mapped children; only the root has its
        // tag reset, and the children keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGet = (android.widget.Button) bindings[5];
        this.ivbg1 = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvtips1 = (android.widget.TextView) bindings[2];
        this.tvtips2 = (android.widget.TextView) bindings[3];
        this.tvtips3 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit; it makes hasPendingBindings return true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Becomes false once executeBindings has run after construction or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so every id is ignored and the result is always false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole effect of a pass; none of the exposed views is
            // touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (DialogGiveFreeBinding)DataBindingUtil.<DialogGiveFreeBinding>inflate(inflater, com.l.lottery.R.layout.dialog_give_free, root, attachToRoot, bindingComponent);
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_give_free, null, false), bindingComponent);
    }
    public static DialogGiveFreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGiveFreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/dialog_give_free_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiveFreeBinding(bindingComponent, view);
    }
}
