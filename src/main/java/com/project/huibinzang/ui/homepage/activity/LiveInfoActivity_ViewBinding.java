/*
 * Connects the views of LiveInfoActivity's layout to its annotated fields and sends clicks on nine
 * of those views to onViewClicked. The constructor looks up each id in the source view, casts it
 * to the field's type and stores it on the target. For every clickable view it also keeps its own
 * reference, so unbind can later remove the listener. unbind clears the target's fields and those
 * references, and a second call throws because the target is already null.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.SelectLiveView;
import com.project.huibinzang.widget.TopBar;
import com.youth.banner.img.CustomRoundAngleImageView;

public class LiveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first thing in unbind, and that null is what makes any later unbind call fail.
   */
  private LiveInfoActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener, even though
   * the matching target field has been nulled by then.
   */
  private View viewIvFm;

  private View viewHandCardPic;

  private View viewSelect;

  private View viewWxFriends;

  private View viewWx;

  private View viewQq;

  private View viewQqSpace;

  private View viewStart;

  private View viewStartLp;

  public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, using the quoted
    // description in its message, so a layout change surfaces here when the screen is created.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    // Views that are both fields and click targets are found first as plain Views, then cast, so
    // the same object serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", CustomRoundAngleImageView.class);
    viewIvFm = view;
    // Every listener forwards the clicked view itself, and onViewClicked tells the nine sources
    // apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFm = Utils.findRequiredViewAsType(source, R.id.tv_fm, "field 'tvFm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_handCardPic, "field 'llHandCardPic' and method 'onViewClicked'");
    target.llHandCardPic = Utils.castView(view, R.id.ll_handCardPic, "field 'llHandCardPic'", LinearLayout.class);
    viewHandCardPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_live_broadcast_channel, "field 'selectView' and method 'onViewClicked'");
    target.selectView = Utils.castView(view, R.id.sv_live_broadcast_channel, "field 'selectView'", SelectLiveView.class);
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text fields, the switch and tvPhone take no clicks, so they get no stored reference and
    // no listener.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_friends, "field 'tvWxFriends' and method 'onViewClicked'");
    target.tvWxFriends = Utils.castView(view, R.id.tv_wx_friends, "field 'tvWxFriends'", TextView.class);
    viewWxFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_space, "field 'tvQqSpace' and method 'onViewClicked'");
    target.tvQqSpace = Utils.castView(view, R.id.tv_qq_space, "field 'tvQqSpace'", TextView.class);
    viewQqSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_lp, "field 'llStartLp' and method 'onViewClicked'");
    target.llStartLp = Utils.castView(view, R.id.ll_start_lp, "field 'llStartLp'", LinearLayout.class);
    viewStartLp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvphone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveInfoActivity target = this.target;
    // Prevents double unbinding, because the target reference is the only record that binding
    // happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding views, and any later use of these fields
    // fails with a null reference.
    target.titleBar = null;
    target.ivFm = null;
    target.tvFm = null;
    target.llHandCardPic = null;
    target.selectView = null;
    target.etTitle = null;
    target.etPwd = null;
    target.etPhone = null;
    target.switchPush = null;
    target.tvWxFriends = null;
    target.tvWx = null;
    target.tvQq = null;
    target.tvQqSpace = null;
    target.tvStart = null;
    target.llStartLp = null;
    target.tvPhone = null;

    // Listeners are removed from the stored views, not from the target's fields, which are already
    // null by this point.
    viewIvFm.setOnClickListener(null);
    viewIvFm = null;
    viewHandCardPic.setOnClickListener(null);
    viewHandCardPic = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewWxFriends.setOnClickListener(null);
    viewWxFriends = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQqSpace.setOnClickListener(null);
    viewQqSpace = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewStartLp.setOnClickListener(null);
    viewStartLp = null;
  }
}
