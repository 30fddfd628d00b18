/*
 * Attaches a debounced click listener to the result screen's back view and detaches it in unbind.
 * The listener calls the activity's no-argument onClick, so the view itself is not passed along.
 * The view is kept only in this class, because the activity has no field for it.
 */
package com.project.huibinzang.ui.company.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class CompanyEnterResultActivity_ViewBinding implements Unbinder {
  private CompanyEnterResultActivity target;

  private View viewBack;

  public CompanyEnterResultActivity_ViewBinding(final CompanyEnterResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyEnterResultActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
