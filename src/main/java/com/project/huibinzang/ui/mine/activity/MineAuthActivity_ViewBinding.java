/*
 * Connects MineAuthActivity's four view fields to their layout ids and sends clicks on the photo
 * view and the submit button to the activity's onClick. Each lookup is required, so a layout
 * lacking one of these ids fails at binding time with the quoted field name in the message. unbind
 * clears the fields and both click listeners and may run only once.
 */
package com.project.huibinzang.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAuthActivity_ViewBinding implements Unbinder {
  private MineAuthActivity target;

  /**
   * Kept only so unbind can detach the submit button's click listener.
   */
  private View viewSubmitBtn;

  /**
   * Kept only so unbind can detach the photo view's click listener.
   */
  private View viewImgPhoto;

  public MineAuthActivity_ViewBinding(final MineAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'mImgPhoto' and method 'onClick'");
    target.mImgPhoto = Utils.castView(view, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    viewImgPhoto = view;
    // DebouncingOnClickListener debounces rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAuthStateTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'mAuthStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineAuthActivity target = this.target;
    // A second unbind throws instead of passing silently; target is nulled right after the check
    // so that later calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mImgPhoto = null;
    target.mAuthStateTv = null;
    target.mSubmitBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewImgPhoto.setOnClickListener(null);
    viewImgPhoto = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
