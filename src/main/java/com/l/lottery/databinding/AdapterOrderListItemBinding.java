/*
 * Shows one order record in a RelativeLayout row: a fixed prefix joined to the item name, the
 * price as text, and the update time formatted through DatetimeUtil. setOrderInfo stores the bean,
 * sets bit 0x1, notifies id 7 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings snapshots and clears the bits under the lock, and if either bit is set reads all
 * three bean fields and writes all three texts together. The bean's fields are read only during
 * that pass and are not observed, so a change inside the same bean shows only after setOrderInfo
 * or invalidateAll is called again.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.framework.util.DatetimeUtil;

public class AdapterOrderListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvAction;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvDate;
    private com.common.app.bean.OrderInfoBean mOrderInfo;

    public AdapterOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the date, 2 the amount and 3 the action text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[3];
        this.tvAction.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with the bean bit it forms the 0x3 mask used
                // in executeBindings.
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

    /**
     * Id 7 matches the id setOrderInfo notifies; a null value is accepted, while an object of
     * another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setOrderInfo((com.common.app.bean.OrderInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderInfo(com.common.app.bean.OrderInfoBean OrderInfo) {
        // A null bean is allowed; the next pass then shows the default values.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.common.app.bean.OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing inside the bean is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setOrderInfo call during the view writes is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfOrderInfoPrice = null;
        com.common.app.bean.OrderInfoBean orderInfo = mOrderInfo;
        java.lang.String javaLangStringOfOrderInfoItemName = null;
        double orderInfoPrice = 0;
        java.lang.String orderInfoItemName = null;
        long orderInfoUpdateTime = 0;
        java.lang.String formattedOrderInfoUpdateTime = null;

        // 0x3 is the bean bit 0x1 plus the invalidate bit 0x2, so either one rebuilds all three
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the defaults flow through: price 0 becomes "0.0", the item name
            // becomes the prefix followed by "null", and time 0 is passed to the formatter.
            if (orderInfo != null) {
                // read orderInfo.price
                orderInfoPrice = orderInfo.price;
                // read orderInfo.itemName
                orderInfoItemName = orderInfo.itemName;
                // read orderInfo.updateTime
                orderInfoUpdateTime = orderInfo.updateTime;
            }


            // read "" + orderInfo.price
            javaLangStringOfOrderInfoPrice = "" + orderInfoPrice;
            // read "购买" + orderInfo.itemName
            javaLangStringOfOrderInfoItemName = "购买" + orderInfoItemName;
            // read DatetimeUtil.getFormatDatetime(orderInfo.updateTime)
            formattedOrderInfoUpdateTime = DatetimeUtil.getFormatDatetime(orderInfoUpdateTime);
        }

        // All three texts share one flag, so they are always written together; price is a double,
        // so 12 shows as "12.0" and 12.5 as "12.5".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, javaLangStringOfOrderInfoItemName);
            TextViewBindingAdapter.setText(this.tvAmount, javaLangStringOfOrderInfoPrice);
            TextViewBindingAdapter.setText(this.tvDate, formattedOrderInfoUpdateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public static AdapterOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (AdapterOrderListItemBinding)DataBindingUtil.<AdapterOrderListItemBinding>inflate(inflater, com.l.lottery.R.layout.adapter_order_list_item, root, attachToRoot, bindingComponent);
    }
    public static AdapterOrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterOrderListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.l.lottery.R.layout.adapter_order_list_item, null, false), bindingComponent);
    }
    public static AdapterOrderListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterOrderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/adapter_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOrderListItemBinding(bindingComponent, view);
    }
}
