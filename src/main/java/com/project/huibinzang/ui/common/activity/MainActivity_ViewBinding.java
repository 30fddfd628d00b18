/*
 * Connects MainActivity's NavigationItem fields to views in the inflated layout and forwards tab
 * clicks to MainActivity.onClick. The constructor looks up each required view by id, casts it,
 * stores it on the target and, for the five clickable tabs, keeps the view and attaches a
 * debouncing listener; unbind reverses all of this.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.NavigationItem;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses null as the mark of cleared bindings.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View homePageView;
  private View classroomView;
  private View findView;
  private View companyView;
  private View mineView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.mHomePage = Utils.castView(view = Utils.findRequiredView(source, R.id.main_home_page, "field 'mHomePage' and method 'onClick'"), R.id.main_home_page, "field 'mHomePage'", NavigationItem.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The celebrity item is bound as a field only; it gets no click listener and so never reaches
    // onClick.
    target.mCelebrityTab = Utils.findRequiredViewAsType(source, R.id.main_celebrity, "field 'mCelebrityTab'", NavigationItem.class);
    target.mClassroomTab = Utils.castView(view = Utils.findRequiredView(source, R.id.main_classroom, "field 'mClassroomTab' and method 'onClick'"), R.id.main_classroom, "field 'mClassroomTab'", NavigationItem.class);
    classroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFindTab = Utils.castView(view = Utils.findRequiredView(source, R.id.main_find, "field 'mFindTab' and method 'onClick'"), R.id.main_find, "field 'mFindTab'", NavigationItem.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyTab = Utils.castView(view = Utils.findRequiredView(source, R.id.main_company, "field 'mCompanyTab' and method 'onClick'"), R.id.main_company, "field 'mCompanyTab'", NavigationItem.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineTab = Utils.castView(view = Utils.findRequiredView(source, R.id.main_mine, "field 'mMineTab' and method 'onClick'"), R.id.main_mine, "field 'mMineTab'", NavigationItem.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so the activity and its views are no longer referenced
    // through these bindings once unbound.
    target.mHomePage = null;
    target.mCelebrityTab = null;
    target.mClassroomTab = null;
    target.mFindTab = null;
    target.mCompanyTab = null;
    target.mMineTab = null;

    homePageView.setOnClickListener(null);
    homePageView = null;
    classroomView.setOnClickListener(null);
    classroomView = null;
    findView.setOnClickListener(null);
    findView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
