/*
 * Binds each ClassicCaseListBean of ClassRoomCategoryDesignBean to an
 * item_classroom_category_design row. The shared ImageLoader loads the image address into img_addr
 * and the title fills tv_title. convert only forwards to bindCategoryDesign.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassRoomCategoryDesignAdapter extends BaseQuickAdapter<ClassRoomCategoryDesignBean.ClassicCaseListBean,BaseViewHolder> {

    public ClassRoomCategoryDesignAdapter() {
        super(R.layout.item_classroom_category_design);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomCategoryDesignBean.ClassicCaseListBean item) {
          bindCategoryDesign(helper,item);
    }

    /**
     * ClassRoomDesignTrendAdapter uses the same layout, so any change to its view ids must keep
     * both adapters working.
     */
    protected void bindCategoryDesign(BaseViewHolder holder, ClassRoomCategoryDesignBean.ClassicCaseListBean item) {
        ImageLoader.getInstance().showWithContentDefault(mContext,item.getImageAddr(),(ImageView) holder.getView(R.id.img_addr));
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
    }
}
