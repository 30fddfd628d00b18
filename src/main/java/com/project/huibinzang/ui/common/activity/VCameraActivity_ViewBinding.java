/*
 * Butter Knife binding for VCameraActivity. It finds the JCameraView and the CirclePgBar by id and
 * assigns them to the activity's fields, and nulls both again on unbind.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.project.huibinzang.R;
import com.project.huibinzang.util.CirclePgBar;

public class VCameraActivity_ViewBinding implements Unbinder {
  private VCameraActivity target;

  public VCameraActivity_ViewBinding(VCameraActivity target, View source) {
    this.target = target;

    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mCameraView'", JCameraView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_upload, "field 'mProgressBar'", CirclePgBar.class);
  }

  @Override
  public void unbind() {
    VCameraActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mProgressBar = null;
  }
}
