/*
 * Binds the invite screen's seven views, the two state boxes, the two lists and three text views,
 * to its fields with ButterKnife and releases them on unbind. Each lookup finds a required view in
 * source by id and casts it to the field type, giving the field name for the error text.
 */
package com.project.huibinzang.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MineFriendInviteActivity_ViewBinding implements Unbinder {
  private MineFriendInviteActivity target;

  public MineFriendInviteActivity_ViewBinding(MineFriendInviteActivity target, View source) {
    this.target = target;

    target.mBoxHavePermission = Utils.findRequiredViewAsType(source, R.id.box_have_permission, "field 'mBoxHavePermission'", LinearLayout.class);
    target.mBoxNoPermission = Utils.findRequiredViewAsType(source, R.id.box_no_permission, "field 'mBoxNoPermission'", LinearLayout.class);
    target.mRvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'mRvCheck'", RecyclerView.class);
    target.mRvLocal = Utils.findRequiredViewAsType(source, R.id.rv_local, "field 'mRvLocal'", RecyclerView.class);
    target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'mTvPermission'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the target before the fields are nulled makes a second unbind throw
    // rather than run again.
    MineFriendInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoxHavePermission = null;
    target.mBoxNoPermission = null;
    target.mRvCheck = null;
    target.mRvLocal = null;
    target.mTvPermission = null;
    target.mTvNum = null;
    target.mTvMore = null;
  }
}
