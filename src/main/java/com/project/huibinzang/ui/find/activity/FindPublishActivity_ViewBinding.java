/*
 * Binds the publish page's title bar, text field, photo grid and video view. It also wires the
 * iv_at button to onClick through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. The button view is kept so that unbind can remove its listener. unbind clears every
 * field and throws IllegalStateException if called twice.
 */
package com.project.huibinzang.ui.find.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.AtEditText;
import com.project.huibinzang.widget.TopBar;
import com.project.huibinzang.widget.VideoSelectView;

public class FindPublishActivity_ViewBinding implements Unbinder {
  private FindPublishActivity target;

  private View atView;

  public FindPublishActivity_ViewBinding(final FindPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TopBar.class);
    target.mTopicContentEt = Utils.findRequiredViewAsType(source, R.id.et_topic_content, "field 'mTopicContentEt'", AtEditText.class);
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mPhotoRv'", RecyclerView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", VideoSelectView.class);
    // A missing iv_at view throws here, with the message naming the method it triggers.
    view = Utils.findRequiredView(source, R.id.iv_at, "method 'onClick'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTopicContentEt = null;
    target.mPhotoRv = null;
    target.mVideoLayout = null;

    // Removing the listener stops later clicks from reaching a target whose fields are already
    // null.
    atView.setOnClickListener(null);
    atView = null;
  }
}
