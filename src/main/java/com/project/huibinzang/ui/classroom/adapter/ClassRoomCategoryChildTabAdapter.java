/*
 * Binds each ClassRoomCategoryChildBean.ResultDataBean to an item_classroom_category_child row: an
 * avatar through the shared ImageLoader, then title, name, position and a labelled read count. The
 * avatar is also registered as a clickable child, so the owner of the adapter can react to avatar
 * taps separately from row taps.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassRoomCategoryChildTabAdapter extends BaseQuickAdapter<ClassRoomCategoryChildBean.ResultDataBean, BaseViewHolder> {
    public ClassRoomCategoryChildTabAdapter() {
        super(R.layout.item_classroom_category_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomCategoryChildBean.ResultDataBean item) {
        bindCategoryChild(helper,item);
    }

    /**
     * The read line is a fixed label prefix joined with the total by string concatenation. A total
     * of 12 gives the prefix followed by "12".
     */
    protected void bindCategoryChild(BaseViewHolder holder,ClassRoomCategoryChildBean.ResultDataBean dataBean) {
        ImageLoader.getInstance()
                .showWithHeadDefault(mContext, dataBean.getHeadImage(), (ImageView) holder.getView(R.id.iv_avatar));
        ((TextView) holder.getView(R.id.tv_title)).setText(dataBean.getTitle());
        ((TextView) holder.getView(R.id.tv_name)).setText(dataBean.getBigshotName());
        ((TextView) holder.getView(R.id.tv_company_position)).setText(dataBean.getPositionName());
        ((TextView) holder.getView(R.id.tv_read)).setText("阅读  " + dataBean.getReadTotal());
        // addOnClickListener sends avatar taps to the adapter's item-child click listener rather
        // than the row click. The listener picks out this case by the iv_avatar view id.
        holder.addOnClickListener(R.id.iv_avatar);
    }
}
