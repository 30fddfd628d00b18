/*
 * Binds the feedback text box into MineSuggestActivity and routes submit-button clicks, through a
 * debouncing listener, to its onClick; unbind clears both.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineSuggestActivity_ViewBinding implements Unbinder {
  private MineSuggestActivity target;

  private View viewSubmit;

  public MineSuggestActivity_ViewBinding(final MineSuggestActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing or wrongly typed view throws at bind time.
    target.mEdSuggest = Utils.findRequiredViewAsType(source, R.id.ed_suggest, "field 'mEdSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineSuggestActivity target = this.target;
    // Only one unbind is allowed; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdSuggest = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
