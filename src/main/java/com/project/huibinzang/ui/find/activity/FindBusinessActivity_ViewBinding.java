/*
 * Connects FindBusinessActivity's annotated fields to views in the given layout by id, casting
 * each view to its field type, and routes clicks on the contact icon and the submit button to the
 * activity's onClick through debounced listeners. unbind undoes all of it, and it may run only
 * once.
 */
package com.project.huibinzang.ui.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

public class FindBusinessActivity_ViewBinding implements Unbinder {
    private FindBusinessActivity target;
    /**
     * The two click sources are kept here so unbind can detach their listeners.
     */
    private View contactView;
    private View submitView;

    public FindBusinessActivity_ViewBinding(FindBusinessActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
        target.box_investment_amount = Utils.findRequiredViewAsType(source, R.id.box_investment_amount, "field 'box_investment_amount'", LinearLayout.class);
        target.ed_description = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'ed_description'", EditText.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // The contact icon is both a field and a click source, so it is found once, then cast for
        // the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.img_business_contact, "field 'img_business_contact' and method 'onClick'");
        target.img_business_contact = Utils.castView(view, R.id.img_business_contact, "field 'img_business_contact'", ImageView.class);
        contactView = view;
        // The debouncing listener drops taps that come too quickly after another one, which limits
        // duplicate dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ed_project_name = Utils.findRequiredViewAsType(source, R.id.ed_project_name, "field 'ed_project_name'", EditText.class);
        target.ed_investment_amount = Utils.findRequiredViewAsType(source, R.id.ed_investment_amount, "field 'ed_investment_amount'", EditText.class);
        target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", EditText.class);
        target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BannerView.class);
        // The submit button has no field in the activity; this binding holds the only reference to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindBusinessActivity target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so this binding no longer refers to the activity.
        this.target = null;

        target.mTopBar = null;
        target.box_investment_amount = null;
        target.ed_description = null;
        target.tv_project_name = null;
        target.tv_description = null;
        target.img_business_contact = null;
        target.ed_project_name = null;
        target.ed_investment_amount = null;
        target.ed_mobile = null;
        target.ed_email = null;
        target.mBannerView = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer reach the activity.
        contactView.setOnClickListener(null);
        contactView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
