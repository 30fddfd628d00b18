/*
 * Connects the help screen's contact and suggestion boxes to the activity's onClick through
 * ButterKnife. Each bound view is kept so unbind can detach its listener later. unbind nulls
 * target first, so it works only once.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineHelpActivity_ViewBinding implements Unbinder {
  private MineHelpActivity target;

  private View viewContact;

  private View viewSuggest;

  public MineHelpActivity_ViewBinding(final MineHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if box_contact is absent from source; the quoted text names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.box_contact, "method 'onClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_suggest, "method 'onClick'");
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContact.setOnClickListener(null);
    viewContact = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
  }
}
