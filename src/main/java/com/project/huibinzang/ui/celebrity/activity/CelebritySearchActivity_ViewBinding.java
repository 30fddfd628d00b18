/*
 * ButterKnife binding for CelebritySearchActivity: the constructor assigns the search bar, tab
 * strip, pager and button from the root view. It also sends button clicks to the activity's
 * onClick through a debouncing listener. unbind clears those fields and removes the listener.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopSearchBar;

public class CelebritySearchActivity_ViewBinding implements Unbinder {
  private CelebritySearchActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View searchButtonView;

  public CelebritySearchActivity_ViewBinding(final CelebritySearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTopSearchBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopSearchBar'", TopSearchBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mViewPager'", ViewPager.class);
    // The button is looked up once and cast separately, because the same view both fills
    // mSearchBtn and receives the click listener.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CelebritySearchActivity target = this.target;
    // Throws if called twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopSearchBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchBtn = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
