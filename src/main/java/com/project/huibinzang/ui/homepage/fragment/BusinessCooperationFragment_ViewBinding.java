/*
 * Connects BusinessCooperationFragment's annotated fields and click handler to views in an
 * inflated layout, and disconnects them again. The constructor assigns the ten view fields by id.
 * It routes taps on the submit button and the contact icon to the fragment's onClick through
 * debouncing listeners. unbind nulls the same fields, detaches both listeners and may run only
 * once.
 */
package com.project.huibinzang.ui.homepage.fragment;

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

/**
 * The binding keeps the fragment and the two clickable views so unbind can clear what the
 * constructor set.
 */
public class BusinessCooperationFragment_ViewBinding implements Unbinder {
    private BusinessCooperationFragment target;

    /**
     * The contact icon is both a bound field and a click source; the submit button is only a click
     * source.
     */
    private View contactView;
    private View submitView;

    public BusinessCooperationFragment_ViewBinding(final BusinessCooperationFragment target, View source) {
        this.target = target;

        target.box_investment_amount = Utils.findRequiredViewAsType(source, R.id.box_investment_amount, "field 'box_investment_amount'", LinearLayout.class);
        target.ed_description = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'ed_description'", EditText.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // The contact view is looked up once and used both for the field and for the click
        // listener. Its description names both uses for the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.img_business_contact, "field 'img_business_contact' and method 'onClick'");
        // castView checks that the view found is an ImageView before assigning it to the field.
        target.img_business_contact = Utils.castView(view, R.id.img_business_contact, "field 'img_business_contact'", ImageView.class);
        contactView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        // Taps are forwarded with the tapped view, so the fragment's onClick tells submit and
        // contact apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessCooperationFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Both listeners are detached and the views dropped, so the views no longer refer back to
        // the fragment.
        contactView.setOnClickListener(null);
        contactView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
