/*
 * Scales banner pages as they slide, so the centred page is full size and its neighbours shrink to
 * 85 %.
 */
package com.youth.banner.threeDBanner.library.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float mMinAlpha = 1f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {  // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
            page.setAlpha(mMinAlpha);
        } else if (position < 1) { // [-1,1)
            // Scale falls linearly from 1 at the centre to 0.85 at one page away; at position 0.5
            // it is 0.85 + 0.15 × 0.5 = 0.925.
            float scaleFactor = (0.85f + (1-0.85f) * (1-Math.abs(position)));
            // Pages on either side are shifted toward the centre by scaleFactor pixels; the
            // centred page keeps its translation.
            if (position > 0) {
                page.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor);
            }
            page.setScaleY(scaleFactor);
            page.setScaleX(scaleFactor);
            // Alpha follows the same curve from 1 down to mMinAlpha. With mMinAlpha at 1, every
            // page stays fully opaque.
            page.setAlpha(mMinAlpha + (1 - mMinAlpha) * (1 - Math.abs(position)));
        } else {    // [1,+Infinity) This page is way off-screen to the right.
            page.setScaleX(0.85f);
            page.setScaleY(0.85f);
            page.setAlpha(mMinAlpha);
        }
    }
}
