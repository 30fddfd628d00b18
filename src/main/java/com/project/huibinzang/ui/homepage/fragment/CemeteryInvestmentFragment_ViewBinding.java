/*
 * Connects CemeteryInvestmentFragment to its inflated layout. The constructor looks up every
 * annotated view by id in the source view and stores it in the fragment's fields. It also attaches
 * debounced click listeners to the contact image and the submit button, and both listeners call
 * the fragment's onClick. unbind reverses all of this once, dropping the views and listeners so
 * the fragment no longer holds the old view tree.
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

public class CemeteryInvestmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CemeteryInvestmentFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View businessContactView;

  private View submitView;

  /**
   * Each findRequired call throws if its id is absent from source. The quoted description names
   * the field or method in that error.
   */
  public CemeteryInvestmentFragment_ViewBinding(final CemeteryInvestmentFragment target, View source) {
    this.target = target;

    View view;
    target.box_investment_amount = Utils.findRequiredViewAsType(source, R.id.box_investment_amount, "field 'box_investment_amount'", LinearLayout.class);
    target.ed_description = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'ed_description'", EditText.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The contact image is both a field and a click source, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.img_business_contact, "field 'img_business_contact' and method 'onClick'");
    target.img_business_contact = Utils.castView(view, R.id.img_business_contact, "field 'img_business_contact'", ImageView.class);
    businessContactView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap does not
    // submit twice or open two dialogs.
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
    // The submit button has no field in the fragment, only a click handler, so just the View is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CemeteryInvestmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means fragment code running after unbind sees null instead of views from
    // a destroyed layout.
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

    // Removing the listeners stops the old views from holding a reference to the fragment.
    businessContactView.setOnClickListener(null);
    businessContactView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
