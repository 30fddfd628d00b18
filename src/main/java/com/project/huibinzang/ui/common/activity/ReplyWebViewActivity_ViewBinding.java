/*
 * Connects ReplyWebViewActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and assigns it to the target's field. It gives
 * ib_admire, ib_comment and tv_send debounced listeners that forward to target.onClick, and keeps
 * those three views so unbind can detach the listeners. unbind nulls every field and listener, and
 * it throws if called a second time.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.OuterScrollView;
import com.project.huibinzang.widget.TopBar;

public class ReplyWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ReplyWebViewActivity target;

  private View admireView;

  private View commentView;

  private View sendView;

  public ReplyWebViewActivity_ViewBinding(final ReplyWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentSv = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mContentSv'", OuterScrollView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mContentLayout'", LinearLayout.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRv'", RecyclerView.class);
    target.mContentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mContentNumTv'", TextView.class);
    // ib_admire is both a field and a click source, so it is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_admire, "field 'mAdmireBtn' and method 'onClick'");
    target.mAdmireBtn = Utils.castView(view, R.id.ib_admire, "field 'mAdmireBtn'", ImageButton.class);
    admireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMessageEt = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageEt'", EditText.class);
    // ib_comment and tv_send only take clicks and get no field.
    view = Utils.findRequiredView(source, R.id.ib_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    ReplyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly failed unbind cannot run twice.
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mContentSv = null;
    target.mContentLayout = null;
    target.mCommentRv = null;
    target.mContentNumTv = null;
    target.mAdmireBtn = null;
    target.mMessageEt = null;

    admireView.setOnClickListener(null);
    admireView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
