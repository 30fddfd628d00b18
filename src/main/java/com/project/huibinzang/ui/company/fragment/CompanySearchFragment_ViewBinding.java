/*
 * Looks up the four views that CompanySearchFragment uses from its inflated layout, and fails at
 * bind time if an id is missing or has the wrong type. unbind clears them again. The fragment has
 * no bound click handlers, so there are no listeners to detach.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;

public class CompanySearchFragment_ViewBinding implements Unbinder {
  private CompanySearchFragment target;

  public CompanySearchFragment_ViewBinding(CompanySearchFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advert, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanySearchFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mSearchEt = null;
    target.mTagLayout = null;
    target.mRecyclerView = null;
  }
}
