/*
 * Connects HbzLiveActivity's fields to the views of its layout. The constructor finds each
 * required view by id, casts fifteen of them into typed fields, and sets debouncing click
 * listeners on ten views. Every listener forwards the clicked View to the single
 * onViewClicked(View), which has to tell them apart by id. Seven of the clickable views are also
 * stored in fields, while btn_black, iv_heart and iv_share only get listeners. unbind clears
 * target first, so a second call throws IllegalStateException; it then nulls all fifteen fields
 * and removes all ten listeners.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rongcloud.chatroomdemo.HeartLayout;

import com.project.huibinzang.R;
import com.project.huibinzang.ui.homepage.live.panel.CircleImageView;
import com.project.huibinzang.ui.homepage.live.panel.LoginPanel;

public class HbzLiveActivity_ViewBinding implements Unbinder{
  private HbzLiveActivity target;

  /**
   * One reference is kept per clickable view, separate from target's fields, so unbind can still
   * remove the listeners after those fields are nulled.
   */
  private View viewSendSms;

  private View viewCamare;

  private View viewGz;

  private View viewLayoutHost;

  private View viewHostHeader;

  private View viewHolderName;

  private View viewBackground;

  private View viewBlack;

  private View viewHeart;

  private View viewShare;

  public HbzLiveActivity_ViewBinding(final HbzLiveActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step. If the id is absent or the
    // view has another type, binding fails at once instead of leaving a null field.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Clickable views with a field are fetched untyped first, so the same instance can be cast
    // into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", ImageView.class);
    viewSendSms = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, and it
    // passes v through unchanged for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camare, "field 'btnCamare' and method 'onViewClicked'");
    target.btnCamare = Utils.castView(view, R.id.btn_camare, "field 'btnCamare'", ImageButton.class);
    viewCamare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'mTvGz' and method 'onViewClicked'");
    target.mTvGz = Utils.castView(view, R.id.tv_gz, "field 'mTvGz'", TextView.class);
    viewGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container both fills a field and takes clicks, so a tap on it reaches the same
    // onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.layout_host, "field 'layout_host' and method 'onViewClicked'");
    target.layout_host = Utils.castView(view, R.id.layout_host, "field 'layout_host'", LinearLayout.class);
    viewLayoutHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_host_header, "field 'ivHostHeader' and method 'onViewClicked'");
    // The cast target is the project's CircleImageView, so the layout must use that class at
    // iv_host_header.
    target.ivHostHeader = Utils.castView(view, R.id.iv_host_header, "field 'ivHostHeader'", CircleImageView.class);
    viewHostHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_holder_name, "field 'tvHolderName' and method 'onViewClicked'");
    target.tvHolderName = Utils.castView(view, R.id.tv_holder_name, "field 'tvHolderName'", TextView.class);
    viewHolderName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to heartLayout the views only fill fields and take no clicks.
    target.tvRoomOnlivePeople = Utils.findRequiredViewAsType(source, R.id.tv_room_onlive_people, "field 'tvRoomOnlivePeople'", TextView.class);
    // The id chat_listview fills the field recyclerView, and the view at that id must be a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'recyclerView'", RecyclerView.class);
    target.loginPanel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'loginPanel'", LoginPanel.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    // The id background fills the field linearLayout and also takes clicks, so the layout needs a
    // LinearLayout there.
    view = Utils.findRequiredView(source, R.id.background, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = Utils.castView(view, R.id.background, "field 'linearLayout'", LinearLayout.class);
    viewBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button has no field in the activity, so it is located only to attach the listener, and
    // viewBlack is its only reference.
    view = Utils.findRequiredView(source, R.id.btn_black, "method 'onViewClicked'");
    viewBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like btn_black, iv_heart and iv_share exist here only as click sources kept for later
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_heart, "method 'onViewClicked'");
    viewHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local variable lets the fields below be cleared after the shared
    // reference has already been set to null.
    HbzLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not use them after
    // unbind.
    target.rlVideo = null;
    target.tvStatus = null;
    target.btnSendSms = null;
    target.btnCamare = null;
    target.ivDrop = null;
    target.rlTest = null;
    target.mTvGz = null;
    target.layout_host = null;
    target.ivHostHeader = null;
    target.tvHolderName = null;
    target.tvRoomOnlivePeople = null;
    target.recyclerView = null;
    target.loginPanel = null;
    target.heartLayout = null;
    target.linearLayout = null;

    // Each listener is removed before its reference is dropped; reversing that order would lose
    // the only handle on the view.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewCamare.setOnClickListener(null);
    viewCamare = null;
    viewGz.setOnClickListener(null);
    viewGz = null;
    viewLayoutHost.setOnClickListener(null);
    viewLayoutHost = null;
    viewHostHeader.setOnClickListener(null);
    viewHostHeader = null;
    viewHolderName.setOnClickListener(null);
    viewHolderName = null;
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
    viewHeart.setOnClickListener(null);
    viewHeart = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
