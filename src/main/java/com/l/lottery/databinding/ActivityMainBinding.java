/*
 * Data-binding class for the activity_main layout. It maps sixteen view slots, exposes all but the
 * root as public fields, and binds one variable, a MainActivity, as the click listener of tvGet,
 * tvRule, tvRecord, btnOpenBox and tvMyGift. Bit 0x1 marks a new listener and 0x2 a full
 * invalidate; executeBindings clears both and reapplies the listener when either was set.
 */
package com.l.lottery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.l.lottery.R;
import com.l.lottery.ui.MainActivity;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llTitle, 6);
        sViewsWithIds.put(R.id.tvUserId, 7);
        sViewsWithIds.put(R.id.tvTickets, 8);
        sViewsWithIds.put(R.id.ivGameName, 9);
        sViewsWithIds.put(R.id.rlBoxs, 10);
        sViewsWithIds.put(R.id.llBoxs, 11);
        sViewsWithIds.put(R.id.id_viewpager, 12);
        sViewsWithIds.put(R.id.ivLuckTitle, 13);
        sViewsWithIds.put(R.id.hsvLuck, 14);
        sViewsWithIds.put(R.id.llLuckInfo, 15);
    }
    // views
    public final android.widget.Button btnOpenBox;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.HorizontalScrollView hsvLuck;
    public final com.norbevex.galleryviewpager.infiniteViewPager.InfiniteViewPager idViewpager;
    public final android.widget.ImageView ivGameName;
    public final android.widget.ImageView ivLuckTitle;
    public final android.widget.LinearLayout llBoxs;
    public final android.widget.LinearLayout llLuckInfo;
    public final android.widget.LinearLayout llTitle;
    public final android.widget.RelativeLayout rlBoxs;
    public final android.widget.TextView tvGet;
    public final android.widget.TextView tvMyGift;
    public final android.widget.TextView tvRecord;
    public final android.widget.TextView tvRule;
    public final android.widget.TextView tvTickets;
    public final android.widget.TextView tvUserId;
    // variables
    private MainActivity mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnOpenBox = (android.widget.Button) bindings[4];
        this.btnOpenBox.setTag(null);
        this.hsvLuck = (android.widget.HorizontalScrollView) bindings[14];
        this.idViewpager = (com.norbevex.galleryviewpager.infiniteViewPager.InfiniteViewPager) bindings[12];
        this.ivGameName = (android.widget.ImageView) bindings[9];
        this.ivLuckTitle = (android.widget.ImageView) bindings[13];
        this.llBoxs = (android.widget.LinearLayout) bindings[11];
        this.llLuckInfo = (android.widget.LinearLayout) bindings[15];
        this.llTitle = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once each tagged view is mapped.
        this.mboundView0.setTag(null);
        this.rlBoxs = (android.widget.RelativeLayout) bindings[10];
        this.tvGet = (android.widget.TextView) bindings[1];
        this.tvGet.setTag(null);
        this.tvMyGift = (android.widget.TextView) bindings[5];
        this.tvMyGift.setTag(null);
        this.tvRecord = (android.widget.TextView) bindings[3];
        this.tvRecord.setTag(null);
        this.tvRule = (android.widget.TextView) bindings[2];
        this.tvRule.setTag(null);
        this.tvTickets = (android.widget.TextView) bindings[8];
        this.tvUserId = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty so the first bind pass sets listeners, even before
        // setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no variable behind it, used only to force a full rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
            // Id 2 is the id setClickListener notifies with; the cast throws ClassCastException
            // for anything but a MainActivity, while other ids return false so the caller knows
            // the variable was not taken.
            case 2 :
                setClickListener((MainActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(MainActivity ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; the views themselves are updated in a later bind
        // pass, not here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public MainActivity getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step keeps any bit set during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity clickListener = mClickListener;
        // Example: a fresh binding holds 0x2, and setClickListener makes it 0x3; 0x3 & 0x3 is
        // non-zero, so all five views get the activity as listener in one pass. A null listener is
        // passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.btnOpenBox.setOnClickListener(clickListener);
                    this.tvGet.setOnClickListener(clickListener);
                    this.tvMyGift.setOnClickListener(clickListener);
                    this.tvRecord.setOnClickListener(clickListener);
                    this.tvRule.setOnClickListener(clickListener);
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, DataBindingUtil inflates and binds, attaching only if attachToRoot is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and validated by bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the tag layout/activity_main_0, the root of this layout, is
        // accepted; any other view throws RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
