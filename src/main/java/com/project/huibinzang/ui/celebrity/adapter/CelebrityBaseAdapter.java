/*
 * Binds celebrity base info into cards that are half the screen wide minus a margin, each showing
 * avatar, name, position, up to two ability tags and an optional change button. Every row reads
 * the one changeable flag at bind time. Set it through setChangeable before rows bind, because
 * nothing here refreshes rows already on screen.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.util.CommonUtils;

/**
 *
 * 大咖baseInfo适配器
 */

public class CelebrityBaseAdapter extends BaseQuickAdapter<CelebrityBaseInfoBean, BaseViewHolder> {

    /**
     * Decides whether tv_change is shown and clickable. It is false by default, so cards have no
     * change button until it is enabled.
     */
    private boolean changeable = false;

    public CelebrityBaseAdapter() {
        super(R.layout.item_celebrity_base);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityBaseInfoBean item) {
        bindBaseInfo(helper, item);
    }

    protected void bindBaseInfo(BaseViewHolder helper, CelebrityBaseInfoBean celebrityBaseInfoBean) {
        ConstraintLayout layout_content = helper.getView(R.id.layout_content);
        // The width is set on every bind so that two cards fit across the screen. For example, a
        // 1080 px screen with dp2Px returning 30 gives 540 - 30 = 510 px.
        layout_content.getLayoutParams().width = CommonUtils
                .getScreenWidthPixels(mContext) / 2 - CommonUtils.dp2Px(mContext,10);

        Glide.with(mContext).load(celebrityBaseInfoBean.getHeadImage()).into((ImageView) helper.getView(R.id.iv_avatar));
        ((TextView) helper.getView(R.id.tv_name)).setText(celebrityBaseInfoBean.getRealName());
        ((TextView) helper.getView(R.id.tv_position)).setText(celebrityBaseInfoBean.getPositionName());
        String[] professionalAblity = celebrityBaseInfoBean.getProfessionalAblity();
        // Only the first two abilities are shown. With a single ability the second tag is GONE,
        // while a null or empty array makes both tags INVISIBLE, so the row keeps its height. Each
        // branch sets both tags because a recycled holder keeps the previous row's visibility.
        if(null!=professionalAblity && professionalAblity.length>0){
            if(professionalAblity.length>1) {
                helper.getView(R.id.tv_feature_one).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_feature_one)).setText(professionalAblity[0]);
                helper.getView(R.id.tv_feature_two).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_feature_two)).setText(professionalAblity[1]);
            }else {
                helper.getView(R.id.tv_feature_one).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_feature_one)).setText(professionalAblity[0]);
                helper.getView(R.id.tv_feature_two).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.tv_feature_one).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_feature_two).setVisibility(View.INVISIBLE);
        }
        if(changeable) {
            helper.setVisible(R.id.tv_change, true);
            // Registers the child click so that the host's item-child listener can tell which
            // card's change button was tapped.
            helper.addOnClickListener(R.id.tv_change);
        }else {
            helper.setVisible(R.id.tv_change, false);
        }
    }

    public void setChangeable(boolean changeable){
        this.changeable = changeable;
    }
}
