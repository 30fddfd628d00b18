/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on twenty
 * views to the fragment's single onClick(View) method. The constructor finds each view by id in
 * the source tree, casts it for any fragment field that holds it, and attaches a
 * DebouncingOnClickListener. Every clickable view is also kept in a private field of this class so
 * that unbind can detach its listener later. unbind is meant to be called once after construction:
 * it nulls the fragment's view fields and all listeners, and a second call throws
 * IllegalStateException.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the binding between one fragment instance and one inflated view tree; it is only valid
 * from the constructor until the first unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Clickable views are kept here even when the fragment has a field for them, because twelve of
   * them (topic through privacy) have no fragment field and unbind needs every one to remove its
   * listener.
   */
  private View avatarView;

  private View followView;

  private View fansView;

  private View authView;

  private View celebrityView;

  private View invertView;

  private View dataAnalysisView;

  private View recodingView;

  private View topicView;

  private View requirementView;

  private View collectionView;

  private View activityView;

  private View homeView;

  private View commentView;

  private View admireView;

  private View helpView;

  private View inviteView;

  private View settingView;

  private View updateView;

  private View privacyView;

  /**
   * The string passed with each id names the field or method that wanted the view, so
   * ButterKnife's error for a missing id or wrong view type points at the right member; any
   * missing id aborts the whole binding.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one lookup serves the cast field, the
    // retained reference and the listener.
    View view;
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mWaveView'", WaveView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description mentions both the field and onClick because this single lookup backs both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserHeadIv' and method 'onClick'");
    target.mUserHeadIv = Utils.castView(view, R.id.iv_avatar, "field 'mUserHeadIv'", CircleImageView.class);
    avatarView = view;
    // ButterKnife's debouncing ignores a further click on any debounced view until the main thread
    // runs the re-enable it posts after a click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick, so the fragment must tell the views
        // apart by their id.
        target.onClick(v);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPostionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPostionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'mTvFans' and method 'onClick'");
    target.mTvFans = Utils.castView(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mAuthTv' and method 'onClick'");
    target.mAuthTv = Utils.castView(view, R.id.tv_auth, "field 'mAuthTv'", TextView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_celebrity, "field 'mBoxToBeCelebrity' and method 'onClick'");
    target.mBoxToBeCelebrity = Utils.castView(view, R.id.layout_celebrity, "field 'mBoxToBeCelebrity'", LinearLayout.class);
    celebrityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invert, "field 'mInvertIv' and method 'onClick'");
    target.mInvertIv = Utils.castView(view, R.id.iv_invert, "field 'mInvertIv'", ImageView.class);
    invertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_analysis, "field 'll_data_analysis' and method 'onClick'");
    target.ll_data_analysis = Utils.castView(view, R.id.ll_data_analysis, "field 'll_data_analysis'", LinearLayout.class);
    dataAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recoding, "field 'll_recoding' and method 'onClick'");
    target.ll_recoding = Utils.castView(view, R.id.ll_recoding, "field 'll_recoding'", LinearLayout.class);
    recodingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // lllive is bound as a field only and gets no listener, so it has no retained View and no
    // listener cleanup in unbind.
    target.lllive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'lllive'", LinearLayout.class);
    // From here on the views are bound for clicks only; the fragment holds no field for them, so
    // the retained View field is the only reference this binding has.
    view = Utils.findRequiredView(source, R.id.layout_topic, "method 'onClick'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_requirement, "method 'onClick'");
    requirementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity, "method 'onClick'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_admire, "method 'onClick'");
    admireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the fragment's fields are reset
    // below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above instead of touching
    // half-cleared state.
    this.target = null;

    // Every fragment field set in the constructor is nulled here so the fragment no longer holds
    // the view tree; a field added to the constructor needs a matching line here.
    target.mWaveView = null;
    target.mSwipeRefreshLayout = null;
    target.mUserHeadIv = null;
    target.mNameTv = null;
    target.mPostionTv = null;
    target.mTvFollow = null;
    target.mTvFans = null;
    target.mAuthTv = null;
    target.mBoxToBeCelebrity = null;
    target.mTvVersion = null;
    target.mInvertIv = null;
    target.ll_data_analysis = null;
    target.ll_recoding = null;
    target.lllive = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the views.
    avatarView.setOnClickListener(null);
    avatarView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    authView.setOnClickListener(null);
    authView = null;
    celebrityView.setOnClickListener(null);
    celebrityView = null;
    invertView.setOnClickListener(null);
    invertView = null;
    dataAnalysisView.setOnClickListener(null);
    dataAnalysisView = null;
    recodingView.setOnClickListener(null);
    recodingView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    requirementView.setOnClickListener(null);
    requirementView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    admireView.setOnClickListener(null);
    admireView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
