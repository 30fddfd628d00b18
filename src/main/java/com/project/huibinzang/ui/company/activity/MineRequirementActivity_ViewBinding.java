/*
 * Assigns MineRequirementActivity's tab layout and pager fields from the views with ids tab_layout
 * and view_pager under source, and nulls both in unbind. Both lookups are required, so a layout
 * lacking either id fails in the constructor. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;

public class MineRequirementActivity_ViewBinding implements Unbinder {
    private MineRequirementActivity target;

    public MineRequirementActivity_ViewBinding(MineRequirementActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MineRequirementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
