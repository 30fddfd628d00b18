/*
 * Binds the category screen's title bar and tag layout fields and routes clicks on the search bar,
 * the newest-report icon and the close icon to the activity's onClick. Each clickable view is kept
 * in a field so unbind can remove its listener. unbind clears the target fields and detaches the
 * three listeners, and a second call throws.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ClassRoomCategoryActivity_ViewBinding implements Unbinder {
  private ClassRoomCategoryActivity target;

  /**
   * Kept only so unbind can detach the click listener from the view.
   */
  private View searchBarView;

  private View newestReportView;

  private View finishView;

  public ClassRoomCategoryActivity_ViewBinding(final ClassRoomCategoryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each one is also copied into its own field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TopBar.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    // Required lookup: a layout without this id fails here, and the message names the method the
    // click was meant for.
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "method 'onClick'");
    searchBarView = view;
    // The debouncing listener drops a click that comes right after another, so one quick double
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_24, "method 'onClick'");
    newestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassRoomCategoryActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTagLayout = null;

    // Detaching the listeners stops them from calling into a finished activity after unbind.
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    newestReportView.setOnClickListener(null);
    newestReportView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
