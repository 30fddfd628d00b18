/*
 * Connects CompanyBindActivity to its layout. The constructor looks up the three required views by
 * id and writes them into the activity's fields. It also puts a debouncing click listener on the
 * create-company view that calls the activity's onClick. unbind undoes all of this.
 */
package com.project.huibinzang.ui.company.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class CompanyBindActivity_ViewBinding implements Unbinder {
  private CompanyBindActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View createCompanyView;

  public CompanyBindActivity_ViewBinding(final CompanyBindActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'mCompanyRv'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_company, "method 'onClick'");
    createCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyBindActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mCompanyRv = null;
    target.mEmptyLayout = null;

    createCompanyView.setOnClickListener(null);
    createCompanyView = null;
  }
}
