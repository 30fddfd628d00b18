/*
 * Shows each ClassBannerBean as an image tile in item_classroom_optimize, sized so that two tiles
 * fill about the screen width. convert forwards to bindOptimize, which first sets the width of
 * layout_content and then loads the image with Glide.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassBannerBean;
import com.project.huibinzang.util.CommonUtils;

public class ClassOptimizeAdapter extends BaseQuickAdapter<ClassBannerBean, BaseViewHolder> {

    public ClassOptimizeAdapter() {
        super(R.layout.item_classroom_optimize);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBannerBean item) {
        bindOptimize(helper, item);
    }


    protected void bindOptimize(BaseViewHolder helper, ClassBannerBean bean) {
        LinearLayout llContent = (LinearLayout) helper.getView(R.id.layout_content);
        // Width is half the screen minus 15dp. On a 1080-pixel screen where 15dp is 45 pixels,
        // that gives 540 - 45 = 495 pixels. It is recomputed on every bind.
        llContent.getLayoutParams().width = (CommonUtils.getScreenWidthPixels(mContext) / 2) - CommonUtils.dp2Px(mContext, 15.0F);
        Glide.with(mContext)
                .load(bean.getImageAddr())
                .into((ImageView) helper.getView(R.id.iv_banner));
    }
}
