/*
 * Connects ClassroomFragment's title bar, tab layout and view pager to their views, and routes
 * clicks on the search bar and the two image buttons to the fragment's onClick. The clickable
 * views are kept in fields so unbind can remove their listeners along with clearing the bound
 * fields.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassroomFragment_ViewBinding implements Unbinder {
    private ClassroomFragment target;

    /**
     * These three views are held only so unbind can detach the click listeners set on them.
     */
    private View view2131296903;
    private View view2131296578;
    private View view2131296575;

    public ClassroomFragment_ViewBinding(final ClassroomFragment target,
                                         View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewpager, "field 'mViewPager'", ViewPager.class);
        // findRequiredView throws if the layout lacks this id, naming the method it was meant for.
        view2131296903 = Utils.findRequiredView(source, R.id.rl_search_bar, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, so one fast double tap opens only one screen.
        view2131296903.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view2131296575 = Utils.findRequiredView(source, R.id.img_24, "method 'onClick'");
        view2131296575.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view2131296578 = Utils.findRequiredView(source, R.id.img_all, "method 'onClick'");
        view2131296578.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClassroomFragment target = this.target;
        // Unbinding twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Clearing listeners stops the views from calling into the fragment after unbind.
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
    }
}
