/*
 * Connects the activity's view fields and click handling to the views of its inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the activity's field.
 * Five clickable views get a listener that forwards to the activity's onClick, and these views are
 * kept here so unbind can detach them later. unbind clears every bound field and listener, and a
 * second call throws.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private ReplyDetailActivity target;

  /**
   * This and the view fields below are kept only so unbind can remove their click listeners.
   */
  private View replyHeadView;

  private View deleteView;

  private View admireView;

  private View moreAdmireView;

  private View sendView;

  public ReplyDetailActivity_ViewBinding(final ReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the message names the field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mTipIv'", ImageView.class);
    // The view is both a field and a click target, so it is looked up first and then cast, so that
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mReplyHeadIv' and method 'onClick'");
    target.mReplyHeadIv = Utils.castView(view, R.id.iv_image, "field 'mReplyHeadIv'", ImageView.class);
    replyHeadView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that come in quick succession
    // before it forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mAdmireIv = Utils.findRequiredViewAsType(source, R.id.iv_admire, "field 'mAdmireIv'", ImageView.class);
    target.mAdmireTv = Utils.findRequiredViewAsType(source, R.id.tv_admire, "field 'mAdmireTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mDotTv = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'mDotTv'", TextView.class);
    target.mOperatorTv = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mOperatorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAdmireHeadLayout = Utils.findRequiredViewAsType(source, R.id.admire_head_layout, "field 'mAdmireHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_admire, "field 'mMoreAdmireTv' and method 'onClick'");
    target.mMoreAdmireTv = Utils.castView(view, R.id.tv_more_admire, "field 'mMoreAdmireTv'", TextView.class);
    moreAdmireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSubCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mSubCommentRv'", RecyclerView.class);
    target.mMessageEt = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageEt'", EditText.class);
    // The admire area and the send button have no field. They are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_admire, "method 'onClick'");
    admireView = view;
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
    ReplyDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks the binding as cleared, which the check above relies on.
    this.target = null;

    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mContentLayout = null;
    target.mTipIv = null;
    target.mReplyHeadIv = null;
    target.mNameTv = null;
    target.mAdmireIv = null;
    target.mAdmireTv = null;
    target.mCommentTv = null;
    target.mTimeTv = null;
    target.mDotTv = null;
    target.mOperatorTv = null;
    target.mDeleteTv = null;
    target.mAdmireHeadLayout = null;
    target.mMoreAdmireTv = null;
    target.mSubCommentRv = null;
    target.mMessageEt = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    replyHeadView.setOnClickListener(null);
    replyHeadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    moreAdmireView.setOnClickListener(null);
    moreAdmireView = null;
    admireView.setOnClickListener(null);
    admireView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
