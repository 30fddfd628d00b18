/*
 * Connects CompanySearchActivity's bound fields to views found in source and routes taps on the
 * enter button to its onClick. The constructor looks up each required id and casts it to the
 * field's type. unbind reverses this by clearing the fields and the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class CompanySearchActivity_ViewBinding implements Unbinder {
    private CompanySearchActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View enterView;

    public CompanySearchActivity_ViewBinding(final CompanySearchActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.company_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_enter, "field 'mEnterBtn' and method 'onClick'");
        target.mEnterBtn = Utils.castView(view, R.id.iv_enter, "field 'mEnterBtn'", ImageView.class);
        enterView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before the next
        // frame, so one quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mEnterBtn = null;

        enterView.setOnClickListener(null);
        enterView = null;
    }
}
