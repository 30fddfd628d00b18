/*
 * Binds each ReportListBean of ClassRoomSpecialDetailBean to an item_classroom_special_detail row:
 * an avatar through the shared ImageLoader, then title, name, position and a labelled read count.
 * convert only forwards to bindSpecialDetail.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomSpecialDetailBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassRoomSpecialDetailAdapter extends BaseQuickAdapter<ClassRoomSpecialDetailBean.ReportListBean, BaseViewHolder> {
    public ClassRoomSpecialDetailAdapter() {
        super(R.layout.item_classroom_special_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomSpecialDetailBean.ReportListBean item) {
        bindSpecialDetail(helper, item);
    }

    /**
     * No child click is registered here, so avatar taps reach only the row click. The read line is
     * the fixed label prefix concatenated with getReadTotal.
     */
    protected void bindSpecialDetail(BaseViewHolder holder, ClassRoomSpecialDetailBean.ReportListBean item) {
        ImageLoader.getInstance()
                .showWithHeadDefault(mContext, item.getHeadImage(), (ImageView) holder.getView(R.id.iv_avatar));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getBigshotName());
        ((TextView) holder.getView(R.id.tv_company_position)).setText(item.getPositionName());
        ((TextView) holder.getView(R.id.tv_read)).setText("阅读  " + item.getReadTotal());
    }
}
