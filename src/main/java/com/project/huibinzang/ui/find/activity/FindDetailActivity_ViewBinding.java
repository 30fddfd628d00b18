/*
 * Connects FindDetailActivity's views to its fields and click handler through ButterKnife. The
 * constructor looks up each required view by id, stores it on the target, and routes taps on the
 * admire button and the send button to target.onClick through debouncing listeners. unbind clears
 * those fields and listeners, and a second call throws.
 */
package com.project.huibinzang.ui.find.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View admireView;

  private View sendView;

  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRv'", RecyclerView.class);
    target.mMessageEt = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageEt'", EditText.class);
    // Looked up as a plain View first, so it can be both cast into mAdmireIb and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_admire, "field 'mAdmireIb' and method 'onClick'");
    target.mAdmireIb = Utils.castView(view, R.id.ib_admire, "field 'mAdmireIb'", ImageButton.class);
    admireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No field holds the send button; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mCommentRv = null;
    target.mMessageEt = null;
    target.mAdmireIb = null;

    admireView.setOnClickListener(null);
    admireView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
