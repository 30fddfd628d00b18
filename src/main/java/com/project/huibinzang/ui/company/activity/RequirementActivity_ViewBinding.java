/*
 * Binds RequirementActivity's radio group field by id and routes clicks on the mine and publish
 * images to its onClick(View). unbind clears the field and both listeners, and it refuses a second
 * call.
 */
package com.project.huibinzang.ui.company.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class RequirementActivity_ViewBinding implements Unbinder {
  private RequirementActivity target;

  /**
   * Both image views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View viewIvRequirementMine;

  private View viewIvRequirementPublish;

  public RequirementActivity_ViewBinding(final RequirementActivity target, View source) {
    this.target = target;

    View view;
    target.mStateRg = Utils.findRequiredViewAsType(source, R.id.rg_requirement_state, "field 'mStateRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_requirement_mine, "method 'onClick'");
    viewIvRequirementMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_requirement_publish, "method 'onClick'");
    viewIvRequirementPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequirementActivity target = this.target;
    // target is nulled right after this check, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateRg = null;

    viewIvRequirementMine.setOnClickListener(null);
    viewIvRequirementMine = null;
    viewIvRequirementPublish.setOnClickListener(null);
    viewIvRequirementPublish = null;
  }
}
