/*
 * Binds and releases the four views of an image cell. The constructor looks up each view by id in
 * the row view and assigns it to the holder's field; unbind sets them back to null. unbind may run
 * only once: a second call throws, because the holder reference is already cleared.
 */
package com.project.huibinzang.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

public class MultiImageModifyAdapter$ImageRecycleHolder_ViewBinding implements Unbinder {
  private MultiImageModifyAdapter.ImageRecycleHolder holder;

  public MultiImageModifyAdapter$ImageRecycleHolder_ViewBinding(
      MultiImageModifyAdapter.ImageRecycleHolder holder, View source) {
    this.holder = holder;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The field
    // name in the quoted text is used in that error message.
    holder.showLayout = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'showLayout'", RelativeLayout.class);
    holder.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageIv'", ImageView.class);
    holder.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
    holder.addIv = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiImageModifyAdapter.ImageRecycleHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.showLayout = null;
    holder.imageIv = null;
    holder.deleteIv = null;
    holder.addIv = null;
  }
}
