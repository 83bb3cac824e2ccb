/*
 * Lets a ViewPager scroll without an end by showing LOOPS copies of an inner adapter's pages. Each
 * pager position is reduced modulo the inner count before instantiateItem and destroyItem, so the
 * inner adapter only sees its own indices. An observer on the inner adapter re-announces its
 * changes as changes of this adapter. getItemPosition returns POSITION_NONE for every page, so
 * each change rebuilds every page.
 */
package com.norbevex.galleryviewpager.infiniteViewPager;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps another adapter so its pages repeat without end: pager position p shows the inner page
 * p % innerCount. Data changes of the inner adapter are passed on to the pager.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    // Rounds of the inner pages; the pager starts in the middle one.
    private static final int LOOPS = 1000;
    private PagerAdapter mAdapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        // Forwards the inner adapter's changes, which also reach InfiniteViewPager's observer and
        // re-centre the pager.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // With 3 inner pages the pager has 3 * 1000 = 3000 positions; with none it has 0.
        return mAdapter.getCount() * LOOPS;
    }

    /**
     * A middle position that shows inner page 0.
     */
    int getMiddlePosition() {
        // Example: 3 pages give 3 * 500 = 1500, and 1500 % 3 = 0, so the pager lands on inner page
        // 0 with 1500 positions to the left.
        return mAdapter.getCount() * (LOOPS / 2);
    }

    private int innerPosition(int position) {
        int count = mAdapter.getCount();
        // The zero check avoids a division by zero when the inner adapter is empty; with 3 pages,
        // position 1501 maps to page 1.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, innerPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same mapping as instantiateItem, so the inner adapter destroys the page it
        // created for this position.
        mAdapter.destroyItem(container, innerPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is built again after a data change, so none shows stale or removed data.
        return POSITION_NONE;
    }
}
