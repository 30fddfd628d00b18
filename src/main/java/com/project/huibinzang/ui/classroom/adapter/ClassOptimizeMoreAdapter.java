/*
 * Binds each ClassOptimizeMoreBean to an item_class_optimize_more row: the shared ImageLoader
 * loads the cover path into img_bg and the bean's name is shown in tv_title. convert only forwards
 * to bindOptimizeMore.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassOptimizeMoreBean;
import com.project.huibinzang.util.ImageLoader;

public class ClassOptimizeMoreAdapter extends BaseQuickAdapter<ClassOptimizeMoreBean, BaseViewHolder> {
    public ClassOptimizeMoreAdapter() {
        super(R.layout.item_class_optimize_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassOptimizeMoreBean bean) {
        bindOptimizeMore(holder, bean);
    }

    /**
     * tv_title shows getName, not a title field, so changing the title source means changing this
     * getter call.
     */
    protected void bindOptimizeMore(BaseViewHolder holder, ClassOptimizeMoreBean bean) {
        ImageLoader.getInstance().showWithContentDefault(mContext, bean.getCoverPath(), (ImageView) holder.getView(R.id.img_bg));
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getName());
    }
}
