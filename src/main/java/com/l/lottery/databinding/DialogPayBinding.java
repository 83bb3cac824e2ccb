/*
 * Binds the dialog_pay layout: a close icon, two payment rows that each hold a check box, a pay
 * button, and four text views. One View.OnClickListener is given through setClickListener or
 * through setVariable with BR.clickListener. It is stored, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then puts that same listener on all six clickable views, so the handler
 * must tell them apart by the clicked view. The four text views are only exposed as fields and get
 * no values from the binding.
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
 * Binds dialog_pay; the one click listener goes to the close icon, both payment rows, both check
 * boxes and the pay button.
 */
public class DialogPayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 7 to 10, after the root (0) and the tagged views (1 to 6).
        sViewsWithIds.put(R.id.tvDiscountPrice, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.tvAliDiscount, 9);
        sViewsWithIds.put(R.id.tvTips, 10);
    }
    public final android.widget.Button btnPay;
    public final android.support.v7.widget.AppCompatCheckBox cbAlipay;
    public final android.support.v7.widget.AppCompatCheckBox cbWeixin;
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout llAlipay;
    public final android.widget.LinearLayout llWeixin;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAliDiscount;
    public final android.widget.TextView tvDiscountPrice;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTips;
    private View.OnClickListener mClickListener;

    public DialogPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots in all. Each cast below must match the view type the layout puts in that
        // slot, or the constructor fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[6];
        // Only the six clickable views and the root were located through binding tags, so only
        // their tags are cleared.
        this.btnPay.setTag(null);
        this.cbAlipay = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.cbAlipay.setTag(null);
        this.cbWeixin = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.cbWeixin.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.llAlipay = (android.widget.LinearLayout) bindings[2];
        this.llAlipay.setTag(null);
        this.llWeixin = (android.widget.LinearLayout) bindings[4];
        this.llWeixin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAliDiscount = (android.widget.TextView) bindings[9];
        this.tvDiscountPrice = (android.widget.TextView) bindings[7];
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvTips = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The flags become 0x2, so the first pass applies the current listener, which is null
        // until one is set, to all six views.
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
        // Only BR.clickListener is accepted. A non-listener value fails the cast with
        // ClassCastException, and null passes and later removes click handling from all six views.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Example: with the flags at 0, this makes them 0x1. Since 0x1 & 0x3 = 1, the next
        // executeBindings reassigns the listener on every clickable view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.clickListener hear of the change before the rebind is scheduled.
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
            // The flags are cleared under the lock before the views are touched. A listener set
            // during this pass therefore marks 0x1 anew and gets its own pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Either dirty bit reapplies the listener; a null listener removes click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(clickListener);
            this.llAlipay.setOnClickListener(clickListener);
            // Each check box is wired like the row around it, so tapping either the box or its row
            // calls the same handler, each with a different view.
            this.cbAlipay.setOnClickListener(clickListener);
            this.llWeixin.setOnClickListener(clickListener);
            this.cbWeixin.setOnClickListener(clickListener);
            this.btnPay.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and builds the binding, and
        // attachToRoot is passed through.
        return (DialogPayBinding)DataBindingUtil.<DialogPayBinding>inflate(inflater, com.l.lottery.R.layout.dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_pay, null, false), bindingComponent);
    }
    public static DialogPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayBinding(bindingComponent, view);
    }
}
