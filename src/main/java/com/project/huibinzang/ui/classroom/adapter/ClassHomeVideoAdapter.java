/*
 * Binds each ClassVideoBaseBean to an item_classroom_home_video row: Glide loads the cover path
 * into iv_video and the title fills tv_title. BaseQuickAdapter inflates the layout and calls
 * convert for every visible row, and convert only forwards to bindHomeVideo.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassVideoBaseBean;

public class ClassHomeVideoAdapter extends BaseQuickAdapter<ClassVideoBaseBean, BaseViewHolder> {
    public ClassHomeVideoAdapter() {
        super(R.layout.item_classroom_home_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVideoBaseBean item) {
        bindHomeVideo(helper, item);
    }

    /**
     * Both views are set on every bind, so a recycled row never keeps the previous item's cover or
     * title.
     */
    protected void bindHomeVideo(BaseViewHolder holder, ClassVideoBaseBean bean) {
        Glide.with(mContext)
                .load(bean.getVideoCoverPath())
                .into((ImageView) holder.getView(R.id.iv_video));
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
    }
}
