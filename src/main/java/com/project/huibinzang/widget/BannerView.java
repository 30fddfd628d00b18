/*
 * Gives ZBanner's auto scroll play-style names: startAutoPlay and stopAutoPlay only forward to
 * startAutoScroll and stopAutoScroll.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenveto.zbannerlibrary.ZBanner;

/**
 * The app's page banner: a ZBanner, set up from layouts.
 */
public class BannerView extends ZBanner {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPlay() {
        startAutoScroll();
    }

    public void stopAutoPlay() {
        stopAutoScroll();
    }
}
