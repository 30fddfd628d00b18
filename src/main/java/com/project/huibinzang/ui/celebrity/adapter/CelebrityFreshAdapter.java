/*
 * Binds newest-celebrity rows with avatar, name, position and one tag per professional ability in
 * a TagLayout. The tag layout is emptied before tags are added, so a recycled holder does not keep
 * the previous row's tags.
 */
package com.project.huibinzang.ui.celebrity.adapter;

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
 * 最新大咖适配器
 *
 */

public class CelebrityFreshAdapter extends BaseQuickAdapter<CelebrityBaseInfoBean, BaseViewHolder> {
    public CelebrityFreshAdapter(List data){
        super(R.layout.item_celebrity_fresh, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CelebrityBaseInfoBean item) {
        bindFreshItem(helper, item);
    }

    protected void bindFreshItem(BaseViewHolder helper, CelebrityBaseInfoBean celebrityBaseInfoBean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, celebrityBaseInfoBean.getHeadImage(), (ImageView)helper.getView(R.id.iv_avatar));
        ((TextView) helper.getView(R.id.tv_name)).setText(celebrityBaseInfoBean.getRealName());
        ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityBaseInfoBean.getPositionName());
        ((TagLayout) helper.getView(R.id.tag_layout)).removeAllViews();
        String[] professionalAblity = celebrityBaseInfoBean.getProfessionalAblity();
        // A null ability array leaves the tag layout empty. Otherwise each entry becomes one tag,
        // in array order.
        if(null!=professionalAblity){
            for (String s : professionalAblity) {
                ((TagLayout) helper.getView(R.id.tag_layout)).addTag(s);
            }
        }
    }
}
