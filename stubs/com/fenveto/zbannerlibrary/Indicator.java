/*
 * Replacement for the ZBanner library's Indicator (library not served): a row of dots, one per
 * page, the selected one opaque. Only the members the held ZBannerRaw calls.
 */
package com.fenveto.zbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

public class Indicator extends LinearLayout {

    private int selectPosition;

    public Indicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        // A single page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : GONE);
        selectPosition = Math.min(selectPosition, Math.max(count - 1, 0));
        setSelectPosition(selectPosition);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }
}
