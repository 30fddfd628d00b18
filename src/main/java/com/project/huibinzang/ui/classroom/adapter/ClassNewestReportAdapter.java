/*
 * Binds each ClassNewestReportBean to an item_class_newest_report row: the shared ImageLoader
 * fills the background and head images, and three text views show title, name and read count.
 * convert forwards to bindNewestReport, so binding can be changed in one place.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassNewestReportBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassNewestReportAdapter extends BaseQuickAdapter<ClassNewestReportBean, BaseViewHolder> {
    public ClassNewestReportAdapter() {
        super(R.layout.item_class_newest_report);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassNewestReportBean bean) {
        bindNewestReport(holder, bean);
    }

    /**
     * The background and head images go through two different ImageLoader methods. The read total
     * is wrapped in String.valueOf so setText always gets text; an int passed directly would be
     * taken as a string resource id.
     */
    protected void bindNewestReport(BaseViewHolder holder, ClassNewestReportBean bean) {
        ImageLoader.getInstance().showWithContentDefault(mContext, bean.getImageAddr(), (ImageView) holder.getView(R.id.img_bg));
        ImageLoader.getInstance().showWithHeadDefault(mContext, bean.getHeadImage(), (ImageView) holder.getView(R.id.img_head));
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getBigshotName());
        ((TextView) holder.getView(R.id.tv_count)).setText(String.valueOf(bean.getReadTotal()));
    }
}
