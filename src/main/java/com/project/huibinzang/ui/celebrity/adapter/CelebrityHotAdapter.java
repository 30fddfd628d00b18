/*
 * Binds hot-celebrity rows with avatar, name, position, ability tags and up to three linked
 * content titles from getBigShotContent. Tags are cleared on each bind, and links two and three
 * are hidden before being shown again according to the count. The three link rows are registered
 * for child clicks so that the host can handle taps by view id.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dl7.tag.TagLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.util.ImageLoader;

import java.util.List;

/**
 * 热门大咖适配器
 *
 */

public class CelebrityHotAdapter extends BaseQuickAdapter<CelebrityBaseInfoBean, BaseViewHolder> {
    public CelebrityHotAdapter(List data){
        super(R.layout.item_celebrity_hot,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityBaseInfoBean item) {
        bindHotItem(helper, item);
    }

    protected void bindHotItem(BaseViewHolder helper, CelebrityBaseInfoBean celebrityBaseInfoBean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, celebrityBaseInfoBean.getHeadImage(), ((ImageView)helper.getView(R.id.iv_avatar)));
        ((TextView)helper.getView(R.id.tv_name)).setText(celebrityBaseInfoBean.getRealName());
        ((TextView)helper.getView(R.id.tv_company_position)).setText(celebrityBaseInfoBean.getPositionName());
        ((TagLayout) helper.getView(R.id.tag_layout)).removeAllViews();
        String[] professionalAblity = celebrityBaseInfoBean.getProfessionalAblity();
        // Null abilities give no tags. Otherwise each entry is added as a tag, in order.
        if(null!=professionalAblity){
            for (String s : professionalAblity) {
                ((TagLayout) helper.getView(R.id.tag_layout)).addTag(s);
            }
        }
        // getBigShotContent is dereferenced here, so it must not be null. An empty list hides the
        // whole link block.
        if(celebrityBaseInfoBean.getBigShotContent().size()>0){
            helper.getView(R.id.link_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_link_two).setVisibility(View.GONE);
            helper.getView(R.id.ll_link_three).setVisibility(View.GONE);
            // Case 3 has no break, so it also runs the case 2 body. Size 3 fills links three, two
            // and one, size 2 fills two and one, and size 1 fills only link one. Sizes above 3 go
            // to default and set no titles.
            switch (celebrityBaseInfoBean.getBigShotContent().size()){
                case 3:
                    helper.getView(R.id.ll_link_three).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_link_three)).setText(celebrityBaseInfoBean.getBigShotContent().get(2).getContentTitle());
                case 2:
                    helper.getView(R.id.ll_link_two).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_link_two)).setText(celebrityBaseInfoBean.getBigShotContent().get(1).getContentTitle());
                    helper.getView(R.id.ll_link_one).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_link_one)).setText(celebrityBaseInfoBean.getBigShotContent().get(0).getContentTitle());
                    break;
                case 1:
                    helper.getView(R.id.ll_link_one).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.tv_link_one)).setText(celebrityBaseInfoBean.getBigShotContent().get(0).getContentTitle());
                    break;
                default:
                    break;
            }
        }else {
            helper.getView(R.id.link_layout).setVisibility(View.GONE);
        }
        // These are registered on every bind, even when the block is hidden, so any link row that
        // is shown reports its clicks.
        helper.addOnClickListener(R.id.ll_link_one);
        helper.addOnClickListener(R.id.ll_link_two);
        helper.addOnClickListener(R.id.ll_link_three);
    }
}
