/*
 * Binds SearchHomePageActivity's views and click handling. The constructor looks up each view by
 * id in the given root, stores it in the activity's field, and routes clicks on the four tab
 * buttons and the clear text to onViewClicked through debouncing listeners. unbind reverses this
 * once: it nulls the activity's fields and removes the listeners from the views kept here.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class SearchHomePageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call detectable.
     */
    private SearchHomePageActivity target;

    /**
     * Views that carry a click listener, kept only so unbind can remove those listeners.
     */
    private View rbTop1View;
    private View rbTop2View;
    private View rbTop3View;
    private View tvClearView;
    private View rbTop4View;

    public SearchHomePageActivity_ViewBinding(final SearchHomePageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from the layout or
        // the view has another type. The quoted description names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        target.boxTabLayout = Utils.findRequiredViewAsType(source, R.id.box_tab_layout, "field 'boxTabLayout'", LinearLayout.class);
        View view;
        // For views that both fill a field and take clicks, the lookup and the cast are separate
        // steps. The description names both uses, so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.rb_top1, "field 'rbTop1' and method 'onViewClicked'");
        target.rbTop1 = Utils.castView(view, R.id.rb_top1, "field 'rbTop1'", RadioButton.class);
        this.rbTop1View = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_top2, "field 'rbTop2' and method 'onViewClicked'");
        target.rbTop2 = Utils.castView(view, R.id.rb_top2, "field 'rbTop2'", RadioButton.class);
        this.rbTop2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_top3, "field 'rbTop3' and method 'onViewClicked'");
        target.rbTop3 = Utils.castView(view, R.id.rb_top3, "field 'rbTop3'", RadioButton.class);
        this.rbTop3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rgTop and mEtSearchName are only stored in fields and get no listener here. Their
        // listeners are set by the activity itself.
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.mEtSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mEtSearchName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onViewClicked'");
        target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        this.tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // statusBarHolder is declared as a plain View, so no cast type is given.
        target.statusBarHolder = Utils.findRequiredView(source, R.id.statusbar_bolder, "field 'statusBarHolder'");
        view = Utils.findRequiredView(source, R.id.rb_top4, "field 'rbTop4' and method 'onViewClicked'");
        target.rbTop4 = Utils.castView(view, R.id.rb_top4, "field 'rbTop4'", RadioButton.class);
        this.rbTop4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws if called a second time. Otherwise it clears target first, then every field the
     * constructor set.
     */
    @Override
    public void unbind() {
        SearchHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.boxTabLayout = null;
        target.rbTop1 = null;
        target.rbTop2 = null;
        target.rbTop3 = null;
        target.rgTop = null;
        target.mEtSearchName = null;
        target.mTvClear = null;
        target.statusBarHolder = null;
        target.rbTop4 = null;

        // Removing the listeners stops these views from referring back to the activity through the
        // anonymous click handlers.
        this.rbTop1View.setOnClickListener(null);
        this.rbTop1View = null;
        this.rbTop2View.setOnClickListener(null);
        this.rbTop2View = null;
        this.rbTop3View.setOnClickListener(null);
        this.rbTop3View = null;
        this.tvClearView.setOnClickListener(null);
        this.tvClearView = null;
        this.rbTop4View.setOnClickListener(null);
        this.rbTop4View = null;
    }
}
