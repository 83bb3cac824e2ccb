/*
 * Shows one prize record, with the name and the count as text, and also exposes an ImageView that
 * receives no bound value. setPrizeInfo stores the bean, sets bit 0x1, notifies id 8 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under
 * the lock, then reads the bean and writes both texts when either bit is set. The bean's fields
 * are not observed, so they are read again only on the next pass.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;

public class AdapterPrizeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the image id to slot 3; the image is found by id and its tag is left as it is.
        sViewsWithIds.put(R.id.iv_box, 3);
    }
    public final android.widget.ImageView ivBox;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNum;
    private com.common.app.bean.PrizeInfoBean mPrizeInfo;

    public AdapterPrizeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the name, 2 the count and 3 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBox = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[2];
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; the 0x3 mask in executeBindings includes it, so both
                // texts are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while a setter or invalidateAll has left a bit that no pass has cleared
                // yet.
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 matches the id setPrizeInfo notifies; other ids return false, and an object of another
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setPrizeInfo((com.common.app.bean.PrizeInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrizeInfo(com.common.app.bean.PrizeInfoBean PrizeInfo) {
        // A null bean is accepted and leads to the defaults in the next pass.
        this.mPrizeInfo = PrizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.common.app.bean.PrizeInfoBean getPrizeInfo() {
        return mPrizeInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field of the bean is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a call made during the view writes is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfPrizeInfoPrizeName = null;
        double prizeInfoCount = 0;
        com.common.app.bean.PrizeInfoBean prizeInfo = mPrizeInfo;
        java.lang.String javaLangStringOfPrizeInfoCount = null;

        // Either the bean bit 0x1 or the invalidate bit 0x2 rebuilds both strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the name stays null and is passed to setText as null, while the
            // count falls back to 0 and shows as "0.0".
            if (prizeInfo != null) {
                // read prizeInfo.count
                prizeInfoCount = prizeInfo.count;
                // read prizeInfo.prizeName
                javaLangStringOfPrizeInfoPrizeName = prizeInfo.prizeName;
            }


            // read "" + prizeInfo.count
            javaLangStringOfPrizeInfoCount = "" + prizeInfoCount;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, javaLangStringOfPrizeInfoPrizeName);
            // The count is held as a double, so a count of 3 shows as "3.0".
            TextViewBindingAdapter.setText(this.tvNum, javaLangStringOfPrizeInfoCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prizeInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public static AdapterPrizeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterPrizeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (AdapterPrizeItemBinding)DataBindingUtil.<AdapterPrizeItemBinding>inflate(inflater, com.l.lottery.R.layout.adapter_prize_item, root, attachToRoot, bindingComponent);
    }
    public static AdapterPrizeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterPrizeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.l.lottery.R.layout.adapter_prize_item, null, false), bindingComponent);
    }
    public static AdapterPrizeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterPrizeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/adapter_prize_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPrizeItemBinding(bindingComponent, view);
    }
}
