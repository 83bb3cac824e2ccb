/*
 * Binds the dialog_two_button layout and sends one View.OnClickListener to the close icon and the
 * left and right buttons, so the handler tells the three apart by the clicked view. The listener
 * comes through setClickListener, or through setVariable with BR.clickListener. Either path stores
 * it, sets dirty bit 0x1 and requests a rebind, and executeBindings applies it later. The title
 * and content text views are exposed as fields and get nothing from the binding.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.BR;
import com.l.lottery.R;

/**
 * Binds dialog_two_button; the one click listener goes to ivClose, btnLeft and btnRight.
 */
public class DialogTwoButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 4 to 5, after the root (0) and the tagged views (1 to 3).
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    public final android.widget.Button btnLeft;
    public final android.widget.Button btnRight;
    public final android.widget.ImageView ivClose;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;
    private View.OnClickListener mClickListener;

    public DialogTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in 0, ivClose in 1, btnLeft in 2 and btnRight in 3, then tvTitle and
        // tvContent in 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLeft = (android.widget.Button) bindings[2];
        // Views located through binding tags, here the three clickable ones and the root, have
        // those tags cleared after mapping.
        this.btnLeft.setTag(null);
        this.btnRight = (android.widget.Button) bindings[3];
        this.btnRight.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // The flags become 0x2, so the first executeBindings applies the current listener, which
        // is null until set, to all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; 0x1 marks a listener change (see the flag mapping
                // below).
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted. A value of another type fails the cast with
        // ClassCastException, while null passes and later removes click handling.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Example: with the flags at 0, this leaves 0x1. Since 0x1 & 0x3 = 1, the next pass sets
        // the listener on ivClose, btnLeft and btnRight.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.clickListener on this binding are told before the rebind is requested.
        notifyPropertyChanged(BR.clickListener);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setClickListener call during this pass sets 0x1
            // again and gets its own pass rather than being lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Either dirty bit reapplies the listener; a null listener removes click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickListener);
            this.btnLeft.setOnClickListener(clickListener);
            this.btnRight.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding, and
        // attachToRoot is passed through.
        return (DialogTwoButtonBinding)DataBindingUtil.<DialogTwoButtonBinding>inflate(inflater, com.l.lottery.R.layout.dialog_two_button, root, attachToRoot, bindingComponent);
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_two_button, null, false), bindingComponent);
    }
    public static DialogTwoButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/dialog_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTwoButtonBinding(bindingComponent, view);
    }
}
