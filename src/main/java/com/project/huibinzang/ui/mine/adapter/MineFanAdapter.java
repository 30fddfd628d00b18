/*
 * Binds fan entries to item_mine_follow_fan rows. bindFan fills avatar, name and position, renders
 * the count as HTML so the number alone is red, and styles the follow button from getIsAttention.
 * It registers the button and avatar for the adapter's child-click listener, which handles the
 * follow action.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineFanBean;
import com.project.huibinzang.util.ImageLoader;

public class MineFanAdapter extends BaseQuickAdapter<MineFanBean.ResultDataBean, BaseViewHolder> {


    public MineFanAdapter() {
        super(R.layout.item_mine_follow_fan);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFanBean.ResultDataBean item) {
        bindFan(helper , item);
    }

    protected void bindFan(BaseViewHolder item, MineFanBean.ResultDataBean mineFanBean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, mineFanBean.getHeadImage(), (ImageView) item.getView(R.id.iv_avatar));
        TextView tvFollowName = item.getView(R.id.tv_name);
        tvFollowName.setText(mineFanBean.getUserName());
        TextView tvCompanyPosition = item.getView(R.id.tv_company_position);
        tvCompanyPosition.setText(mineFanBean.getPositionName());
        // The font tag colors only the number. A total of 7 renders as the plain label followed by
        // a red 7.
        String fans = "粉丝  <font color=\"#EF4B4B\">" + mineFanBean.getFabulousTotal() + "</font>";
        TextView tvFans = item.getView(R.id.tv_fans);
        tvFans.setText( Html.fromHtml(fans));
        // Only the value 1 counts as followed; any other value gets the + 关注 style. Each branch
        // sets background, text color and text, so a recycled row never keeps the previous item's
        // button look.
        if (mineFanBean.getIsAttention()==1){
            TextView tv_follow_state1 = item.getView(R.id.tv_follow_state);
            tv_follow_state1.setBackgroundResource(R.drawable.button_corner14_pink_selector);
            tv_follow_state1.setTextColor(ContextCompat.getColor(mContext,R.color.colorE27574));
            tv_follow_state1.setText("已关注");

        }else {
            TextView tv_follow_state2 = item.getView(R.id.tv_follow_state);
            tv_follow_state2.setBackgroundResource(R.drawable.button_corner14_red_selector2);
            tv_follow_state2.setTextColor(ContextCompat.getColor(mContext,R.color.colorEF4B4B));
            tv_follow_state2.setText("+ 关注");
        }

        // Both clicks reach the owner's OnItemChildClickListener, which can tell follow taps from
        // avatar taps by view id.
        item.addOnClickListener(R.id.tv_follow_state);
        item.addOnClickListener(R.id.iv_avatar);
    }
}
