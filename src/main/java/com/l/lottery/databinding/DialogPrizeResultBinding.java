/*
 * Binds the dialog_prize_result layout: a close icon, left and right buttons, title and content
 * text, a RecyclerView and an empty-content container. One View.OnClickListener is set through
 * setClickListener or through setVariable with BR.clickListener. It is stored, sets dirty bit 0x1
 * and requests a rebind. executeBindings then attaches it to the close icon and both buttons. The
 * RecyclerView and the empty container are only exposed as fields, and this binding sets no
 * adapter, content or visibility on them.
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
 * Binds dialog_prize_result; the one click listener goes to ivClose, btnLeft and btnRight.
 */
public class DialogPrizeResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 4 to 7, after the root (0) and the tagged views (1 to 3).
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_empty_content, 7);
    }
    public final android.widget.Button btnLeft;
    public final android.widget.Button btnRight;
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout llEmptyContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;
    private View.OnClickListener mClickListener;

    public DialogPrizeResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0, ivClose in 1, btnLeft in 2 and btnRight in 3, then tvTitle,
        // tvContent, recyclerView and llEmptyContent in 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLeft = (android.widget.Button) bindings[2];
        // Only the root and the three clickable views were located through binding tags, so only
        // their tags are cleared; the id-only views are left untouched.
        this.btnLeft.setTag(null);
        this.btnRight = (android.widget.Button) bindings[3];
        this.btnRight.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.llEmptyContent = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // After construction the flags are 0x2. Since 0x2 & 0x3 = 2, the first pass sets the
        // current listener, which is null until one is given, on all three views.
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
        // Returns true only for BR.clickListener. A value of another type under that id fails the
        // cast with ClassCastException, and null clears click handling on the next pass.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Example: after a pass the flags are 0, and this makes them 0x1. Since 0x1 & 0x3 = 1, the
        // next pass puts the new listener on the close icon and both buttons.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.clickListener are notified before the rebind request.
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
            // The flags are cleared inside the lock, so a listener set while this pass runs marks
            // 0x1 again and is applied by a later pass.
            dirtyFlags = mDirtyFlags;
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

    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and builds the binding, and
        // attachToRoot is passed through.
        return (DialogPrizeResultBinding)DataBindingUtil.<DialogPrizeResultBinding>inflate(inflater, com.l.lottery.R.layout.dialog_prize_result, root, attachToRoot, bindingComponent);
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(com.l.lottery.R.layout.dialog_prize_result, null, false), bindingComponent);
    }
    public static DialogPrizeResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPrizeResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws instead of being bound.
        if (!"layout/dialog_prize_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrizeResultBinding(bindingComponent, view);
    }
}
