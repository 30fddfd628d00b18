/*
 * Binds CompanyFragment's seven view fields and its two "more" click targets from the inflated
 * layout, and undoes all of it in unbind. The constructor fails if any required id is missing or
 * has the wrong type, so the layout must contain every one. unbind may run only once: it nulls
 * target first, so a second call throws. It also detaches the two click listeners so those views
 * no longer call into the fragment.
 */
package com.project.huibinzang.ui.company.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.youth.banner.CustomThreeBanner;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View organizationMoreView;

  private View celebrityMoreView;

  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner'", CustomThreeBanner.class);
    target.mServerRv = Utils.findRequiredViewAsType(source, R.id.rv_server, "field 'mServerRv'", RecyclerView.class);
    target.mOrganizationTitle = Utils.findRequiredViewAsType(source, R.id.organization_title_layout, "field 'mOrganizationTitle'", RelativeLayout.class);
    target.mOrganizationRv = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'mOrganizationRv'", RecyclerView.class);
    target.mCelebrityTitle = Utils.findRequiredViewAsType(source, R.id.celebrity_title_layout, "field 'mCelebrityTitle'", RelativeLayout.class);
    target.mCelebrityRv = Utils.findRequiredViewAsType(source, R.id.rv_celebrity, "field 'mCelebrityRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_organization_more, "method 'onClick'");
    organizationMoreView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap opens
    // one screen. Both links forward to the fragment's single onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_celebrity_more, "method 'onClick'");
    celebrityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // Clearing target before the fields turns a repeated unbind into an exception instead of a
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.banner = null;
    target.mServerRv = null;
    target.mOrganizationTitle = null;
    target.mOrganizationRv = null;
    target.mCelebrityTitle = null;
    target.mCelebrityRv = null;

    // Detaching the listeners stops a late click from reaching a fragment whose fields are already
    // null.
    organizationMoreView.setOnClickListener(null);
    organizationMoreView = null;
    celebrityMoreView.setOnClickListener(null);
    celebrityMoreView = null;
  }
}
