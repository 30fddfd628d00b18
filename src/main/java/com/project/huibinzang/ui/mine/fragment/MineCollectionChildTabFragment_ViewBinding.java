/*
 * Looks up the fragment's swipe layout and list in its inflated view when constructed, and clears
 * both fields on unbind.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineCollectionChildTabFragment_ViewBinding implements Unbinder {
  private MineCollectionChildTabFragment target;

  public MineCollectionChildTabFragment_ViewBinding(MineCollectionChildTabFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has another
    // type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'mCategoryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineCollectionChildTabFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mCategoryRv = null;
  }
}
