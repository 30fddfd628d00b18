/*
 * Replacement for the XTabLayout library (not served): the design TabLayout (it gives
 * setupWithViewPager, setTabMode, MODE_FIXED and MODE_SCROLLABLE) plus the one member the app
 * adds, setxTabDisplayNum: how many tabs share the width at once.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class XTabLayout extends TabLayout {

    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (xTabDisplayNum > 0 && width > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            // The tab strip is the first child; each tab takes an equal share of the width.
            ViewGroup strip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                ViewGroup.LayoutParams lp = tab.getLayoutParams();
                if (lp != null) {
                    lp.width = width / xTabDisplayNum;
                }
                tab.setMinimumWidth(width / xTabDisplayNum);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
