/*
 * Binds each ClassicCaseListBean of ClassRoomDesignTrendBean to an item_classroom_category_design
 * row. The shared ImageLoader loads the image address into img_addr and the title fills tv_title.
 * convert only forwards to bindDesignTrend.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassRoomDesignTrendAdapter extends
        BaseQuickAdapter<ClassRoomDesignTrendBean.ClassicCaseListBean, BaseViewHolder> {

    public ClassRoomDesignTrendAdapter() {
        super(R.layout.item_classroom_category_design);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomDesignTrendBean.ClassicCaseListBean item) {
        bindDesignTrend(helper, item);
    }

    /**
     * The layout is shared with ClassRoomCategoryDesignAdapter, so the img_addr and tv_title ids
     * must stay valid for both bean types.
     */
    protected void bindDesignTrend(BaseViewHolder holder, ClassRoomDesignTrendBean.ClassicCaseListBean item) {
        ImageLoader.getInstance().showWithContentDefault(mContext, item.getImageAddr(), (ImageView) holder.getView(R.id.img_addr));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
    }
}
