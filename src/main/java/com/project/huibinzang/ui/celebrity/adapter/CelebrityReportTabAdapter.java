/*
 * Binds report-tab rows with author avatar, name, position, title, read count and a follow button
 * whose look depends on getIsFollower. The avatar, follow button and title are registered as
 * separate child-click targets, so the host can tell them apart by view id.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportTabBean;
import com.project.huibinzang.util.ImageLoader;

/**
 * 大咖文章适配器
 *
 */

public class CelebrityReportTabAdapter extends BaseQuickAdapter<CelebrityReportTabBean, BaseViewHolder> {
    public CelebrityReportTabAdapter(){
        super(R.layout.item_celebrity_reprort_tab);
    }
    @Override
    protected void convert(BaseViewHolder helper, CelebrityReportTabBean item) {
        bindReportTabItem(helper,item);
    }
    protected void bindReportTabItem(BaseViewHolder helper, CelebrityReportTabBean celebrityReportTabBean) {
        // The read total below goes through String.valueOf, because setText(int) would treat the
        // number as a string resource id.
        ImageLoader.getInstance().showWithHeadDefault(mContext, celebrityReportTabBean.getHeadImage(), ((ImageView) helper.getView(R.id.iv_avatar)));
        ((TextView) helper.getView(R.id.tv_name)).setText(celebrityReportTabBean.getRealName());
        ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityReportTabBean.getPositionName());
        ((TextView) helper.getView(R.id.tv_title)).setText(celebrityReportTabBean.getTitle());
        ((TextView) helper.getView(R.id.tv_read)).setText(String.valueOf(celebrityReportTabBean.getReadTotal()));
        // An isFollower of 1 shows the pink 已关注 style, and anything else shows the red 关注 style.
        // Both branches set background, text colour and text, so a recycled holder never keeps the
        // other state. This button is never hidden.
        if (celebrityReportTabBean.getIsFollower()== 1) {
            TextView over = helper.getView(R.id.tv_follow_state);
            over.setBackgroundResource(R.drawable.button_corner14_pink_selector);
            // This is an opaque ARGB colour value. setTextColor takes a colour int, not a resource
            // id.
            over.setTextColor(0xFFE27574);
            over.setText("已关注");
        }else {
            TextView field = helper.getView(R.id.tv_follow_state);
            field.setBackgroundResource(R.drawable.button_corner14_red_selector);
            field.setTextColor(0xFFFFFFFF);
            field.setText("关注");
        }
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_follow_state);
        helper.addOnClickListener(R.id.tv_title);
    }
}
