/*
 * Binds the views of a fragment's layout to the fragment's fields and sends clicks on five text
 * views to the fragment's onClick, then undoes all of it on unbind. The constructor looks up each
 * id under the source view and assigns the result straight into the target's fields. A missing
 * view, or one of the wrong type, fails with the quoted field description. The five clickable
 * views are also kept here, so unbind can detach their listeners after clearing the target's
 * fields. unbind may run only once; a second call throws.
 */
package com.project.huibinzang.ui.common.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl7.tag.TagLayout;
import com.lzy.ninegrid.NineGridView;
import com.project.huibinzang.R;

public class HomePageMainFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; a null value marks the bindings as
     * cleared.
     */
    private HomePageMainFragment target;

    /**
     * Clickable views held so unbind can remove their listeners; by then the target's own fields
     * are already null, so these are the remaining references.
     */
    private View viewAboutCelebrity;
    private View viewCompanyName;
    private View viewDomainName;
    private View viewCity;
    private View viewAuth;

    public HomePageMainFragment_ViewBinding(final HomePageMainFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
        // For clickable views the lookup and the cast are split so one View can be cast into the
        // field, stored here and given a listener; the description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.tv_about_celebrity, "field 'mTvIntroduction' and method 'onClick'");
        target.mTvIntroduction = Utils.castView(view, R.id.tv_about_celebrity, "field 'mTvIntroduction'", TextView.class);
        viewAboutCelebrity = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same target.onClick, which has to tell the views
                // apart by their id.
                target.onClick(v);
            }
        });
        target.mBoxDomain = Utils.findRequiredViewAsType(source, R.id.box_domain, "field 'mBoxDomain'", LinearLayout.class);
        target.mBoxAbout = Utils.findRequiredViewAsType(source, R.id.box_about, "field 'mBoxAbout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName' and method 'onClick'");
        target.mTvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        viewCompanyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_domain_name, "field 'mTvDomainName' and method 'onClick'");
        target.mTvDomainName = Utils.castView(view, R.id.tv_domain_name, "field 'mTvDomainName'", TextView.class);
        viewDomainName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mTvAuch' and method 'onClick'");
        target.mTvAuch = Utils.castView(view, R.id.tv_auth, "field 'mTvAuch'", TextView.class);
        viewAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImgCitySelect = Utils.findRequiredViewAsType(source, R.id.img_city_select, "field 'mImgCitySelect'", ImageView.class);
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'ninePhotoLayout'", NineGridView.class);
        target.mBoxProduct = Utils.findRequiredViewAsType(source, R.id.box_product, "field 'mBoxProduct'", LinearLayout.class);
        target.mBoxCompanyName = Utils.findRequiredViewAsType(source, R.id.box_company_name, "field 'mBoxCompanyName'", LinearLayout.class);
        target.mBoxDomainName = Utils.findRequiredViewAsType(source, R.id.box_domain_name, "field 'mBoxDomainName'", LinearLayout.class);
        target.mBoxCityName = Utils.findRequiredViewAsType(source, R.id.box_city, "field 'mBoxCityName'", LinearLayout.class);
        target.mBoxIntroduce = Utils.findRequiredViewAsType(source, R.id.box_introduce, "field 'mBoxIntroduce'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomePageMainFragment target = this.target;
        // Stops a second unbind, or any use after unbind, with a clear error instead of a null
        // dereference further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mTagLayout = null;
        target.mTvIntroduction = null;
        target.mBoxDomain = null;
        target.mBoxAbout = null;
        target.mTvCompanyName = null;
        target.mTvDomainName = null;
        target.mTvCity = null;
        target.mTvAuch = null;
        target.mImgCitySelect = null;
        target.ninePhotoLayout = null;
        target.mBoxProduct = null;
        target.mBoxCompanyName = null;
        target.mBoxDomainName = null;
        target.mBoxCityName = null;
        target.mBoxIntroduce = null;

        // The anonymous listeners capture target, so removing them lets the fragment be collected
        // even if these views outlive it.
        viewAboutCelebrity.setOnClickListener(null);
        viewAboutCelebrity = null;
        viewCompanyName.setOnClickListener(null);
        viewCompanyName = null;
        viewDomainName.setOnClickListener(null);
        viewDomainName = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewAuth.setOnClickListener(null);
        viewAuth = null;
    }
}
