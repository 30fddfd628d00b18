/*
 * Butter Knife binding for SplashActivity. It looks up five views by id in the root view, assigns
 * each to the matching activity field, and clears all of them on unbind.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.IVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has a different type,
    // findRequiredViewAsType throws with the quoted field name in the message.
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", IVideoView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'relativeLayout'", RelativeLayout.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against unbinding twice. The target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
    target.tvGo = null;
    target.videoView = null;
    target.relativeLayout = null;
    target.ivSplash = null;
  }
}
