/*
 * Shows three integer counts as text in three TextViews and exposes two LinearLayouts that carry
 * no bound values. Each setter stores its value, sets its own dirty bit under the lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits under the same
 * lock, then rewrites only the text views whose bits were set. The static inflate and bind methods
 * build an instance from the activity_my_prize layout, and the constructor marks everything dirty
 * so the first pass fills all three texts.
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

public class ActivityMyPrizeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two container ids to slots 4 and 5 of the bindings array; these views receive no
     * expressions and are found by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_empty_view, 4);
        sViewsWithIds.put(R.id.ll_list_title, 5);
    }
    public final android.widget.LinearLayout llEmptyView;
    public final android.widget.LinearLayout llListTitle;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvBlueBox;
    public final android.widget.TextView tvGreenBox;
    public final android.widget.TextView tvRedBox;
    private int mGreenNum;
    private int mRedNum;
    private int mBlueNum;

    public ActivityMyPrizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots: 0 is the root, 1 to 3 are the red, blue and green text views that get
        // bound text, and 4 to 5 are the id-only containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llEmptyView = (android.widget.LinearLayout) bindings[4];
        this.llListTitle = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are reset to null only on views that receive bound values; the two id-only
        // containers keep theirs.
        this.rootLayout.setTag(null);
        this.tvBlueBox = (android.widget.TextView) bindings[2];
        this.tvBlueBox.setTag(null);
        this.tvGreenBox = (android.widget.TextView) bindings[3];
        this.tvGreenBox.setTag(null);
        this.tvRedBox = (android.widget.TextView) bindings[1];
        this.tvRedBox.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind covers every text view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x8, so this
                // single bit forces all three texts to be rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits left by setters since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1, 4 and 9 are the same ids each setter passes to notifyPropertyChanged; any other id
     * returns false and changes nothing, and a null or non-Integer value throws during the cast or
     * unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBlueNum((Integer) variable);
        }
        else if (4 == variableId) {
            setGreenNum((Integer) variable);
        }
        else if (9 == variableId) {
            setRedNum((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGreenNum(int GreenNum) {
        this.mGreenNum = GreenNum;
        synchronized(this) {
            // Bit 0x1 marks only the green text as stale; the lock pairs with the snapshot taken
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but the text view itself is updated later, in the
        // pass that requestRebind schedules.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public int getGreenNum() {
        return mGreenNum;
    }
    public void setRedNum(int RedNum) {
        this.mRedNum = RedNum;
        synchronized(this) {
            // Bit 0x2 marks only the red text as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public int getRedNum() {
        return mRedNum;
    }
    public void setBlueNum(int BlueNum) {
        this.mBlueNum = BlueNum;
        synchronized(this) {
            // Bit 0x4 marks only the blue text as stale.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public int getBlueNum() {
        return mBlueNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter called while the views are being written
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfGreenNum = null;
        java.lang.String javaLangStringOfRedNum = null;
        int greenNum = mGreenNum;
        int redNum = mRedNum;
        java.lang.String javaLangStringOfBlueNum = null;
        int blueNum = mBlueNum;

        // Example: after setRedNum(5) only 0x2 is set; 0x2 & 0x9 is 0, 0x2 & 0xa is 2 and 0x2 &
        // 0xc is 0, so only the red text is rebuilt, as "5".
        if ((dirtyFlags & 0x9L) != 0) {
            javaLangStringOfGreenNum = "" + greenNum;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            javaLangStringOfRedNum = "" + redNum;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            javaLangStringOfBlueNum = "" + blueNum;
        }

        // Repeats the same masks so a text view is written only when its string was built;
        // otherwise the null local would blank it.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvBlueBox, javaLangStringOfBlueNum);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvGreenBox, javaLangStringOfGreenNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvRedBox, javaLangStringOfRedNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): greenNum
        flag 1 (0x2L): redNum
        flag 2 (0x4L): blueNum
        flag 3 (0x8L): null
    flag mapping end*/

    public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the parent, so layout params come from root whether or
        // not the view is attached.
        return (ActivityMyPrizeBinding)DataBindingUtil.<ActivityMyPrizeBinding>inflate(inflater, com.l.lottery.R.layout.activity_my_prize, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyPrizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyPrizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the result through bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.l.lottery.R.layout.activity_my_prize, null, false), bindingComponent);
    }
    public static ActivityMyPrizeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyPrizeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other view, or one with no tag, throws
        // RuntimeException, and a null view fails at getTag.
        if (!"layout/activity_my_prize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPrizeBinding(bindingComponent, view);
    }
}
