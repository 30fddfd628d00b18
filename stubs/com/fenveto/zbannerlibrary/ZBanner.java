/*
 * Replacement for the ZBanner library's public view (library not served): the held ZBannerRaw
 * (full-width pages, one kept on each side) with an Indicator at the bottom, and the listener
 * and transformer types that ZBannerRaw names.
 */
package com.fenveto.zbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ZBanner extends FrameLayout {

    private final ZBannerRaw raw;
    private final Indicator indicator;
    private BannerAdapter adapter;
    private boolean pagesDropped;

    public ZBanner(Context context) {
        this(context, null);
    }

    public ZBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        raw = new ZBannerRaw.Builder().setScale(1f).setOffscreenLimit(1).build(context);
        addView(raw, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        raw.setIndicator(indicator);
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        raw.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.dropPages();
            pagesDropped = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pagesDropped) {
            pagesDropped = false;
            adapter.notifyDataSetChanged();
        }
    }

    public void startAutoScroll() {
        raw.startAutoScroll();
    }

    public void stopAutoScroll() {
        raw.stopAutoScroll();
    }

    public void setIndicatorMarginBottom(int marginBottom) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.bottomMargin = marginBottom;
        indicator.setLayoutParams(lp);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
