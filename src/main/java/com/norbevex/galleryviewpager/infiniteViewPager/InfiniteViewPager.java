/*
 * Keeps an InfinitePagerAdapter centred. When the adapter is set, and after every data change,
 * showMiddle moves to the adapter's middle position without animation, where inner page 0 is
 * shown. The one observer field is moved from the old adapter to the new one, so only the current
 * adapter can re-centre the pager.
 */
package com.norbevex.galleryviewpager.infiniteViewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for an InfinitePagerAdapter: on setAdapter and after each data change it shows the
 * inner adapter's first page from the middle, so it can be swiped both ways.
 */
public class InfiniteViewPager extends ViewPager {
    /**
     * Runs on each change of the current infinite adapter, which follows every change of its inner
     * adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showMiddle();
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detaches from the old infinite adapter first, so its later changes no longer move this
        // pager.
        if (getAdapter() instanceof InfinitePagerAdapter) {
            getAdapter().unregisterDataSetObserver(mObserver);
        }
        super.setAdapter(adapter);
        // Other adapter types are shown as they are, with no observer and no jump.
        if (adapter instanceof InfinitePagerAdapter) {
            adapter.registerDataSetObserver(mObserver);
            showMiddle();
        }
    }

    private void showMiddle() {
        // The cast holds because showMiddle is only called while an InfinitePagerAdapter is set.
        int position = ((InfinitePagerAdapter) getAdapter()).getMiddlePosition();
        // The middle is 0 when the inner adapter is empty, and then no jump is made.
        if (position > 0) {
            setCurrentItem(position, false);
        }
    }
}
