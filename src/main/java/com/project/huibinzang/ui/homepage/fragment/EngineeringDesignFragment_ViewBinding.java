/*
 * Wires EngineeringDesignFragment to its layout: the constructor looks up ten views by id into the
 * fragment's fields and routes clicks on the contact icon and the submit text to the fragment's
 * onClick, and unbind() reverses all of it. The two clicked views are kept in their own fields so
 * unbind can still detach their listeners after the fragment's references are cleared.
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

public class EngineeringDesignFragment_ViewBinding implements Unbinder {
  private EngineeringDesignFragment target;

  private View imgBusinessContactView;

  private View submitView;

  public EngineeringDesignFragment_ViewBinding(final EngineeringDesignFragment target,
      View source) {
    this.target = target;

    View view;
    target.box_investment_amount = Utils.findRequiredViewAsType(source, R.id.box_investment_amount, "field 'box_investment_amount'", LinearLayout.class);
    target.ed_description = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'ed_description'", EditText.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The contact icon is both a bound field and a click source, so it is found once as a plain
    // View and then cast, with the error text naming both uses.
    view = Utils.findRequiredView(source, R.id.img_business_contact, "field 'img_business_contact' and method 'onClick'");
    target.img_business_contact = Utils.castView(view, R.id.img_business_contact, "field 'img_business_contact'", ImageView.class);
    imgBusinessContactView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap reaches the
    // fragment's onClick once.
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
    // Submit has no field on the fragment; only its listener is bound, which is why the error text
    // names just the method.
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
    EngineeringDesignFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind() trips this check and
    // throws.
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

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // fragment.
    imgBusinessContactView.setOnClickListener(null);
    imgBusinessContactView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
