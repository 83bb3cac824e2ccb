/*
 * Scales and fades each ViewPager page by its distance from the centre, moves the horizontal pivot
 * toward the centre page, and on Lollipop and later lifts only near-centre pages.
 */
package com.norbevex.galleryviewpager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊视图变幻的实现
 */

public class GalleryTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(final View child, float position) {
        final float normalizedPosition = Math.abs(position);
        final float minScale = 0.55f;
        final float alpha = 1f - normalizedPosition * minScale;
        // Alpha and scale share one formula, so a page one slot away (position 1) gets 0.45 for
        // both.
        final float scale = 1f - normalizedPosition * minScale;

        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(alpha);

        final float pivotIntensity = 0.9f;
        final float offsetPosition = position > 0 ? 1 : -1;

        // 缩放中心偏向中间页面一侧
        final float pivotX = (1 - position - offsetPosition * pivotIntensity) *
                child.getWidth() * .5f;
        // For position 1, pivotX = (1 - 1 - 0.9) × width × 0.5 = -0.45 × width.
        child.setPivotX(pivotX);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final float elevationRange = 0.25f;
            // Only pages within a quarter page of centre get elevation 1, so they draw above
            // neighbours.
            child.setElevation(position > -elevationRange && position < elevationRange ? 1 : 0);
        }
    }
}
