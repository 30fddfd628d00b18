/*
 * Binds followed users to the same item_mine_follow_fan layout as the fan list, using identical
 * binding. bindFollow loads the avatar and fills name and position. It shows getFabulousTotal
 * under the 粉丝 label with a red number and styles the follow button from getIsAttention. Both the
 * button and avatar report taps to the adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineFollowBean;
import com.project.huibinzang.util.ImageLoader;

public class MineFollowAdapter extends BaseQuickAdapter<MineFollowBean.ResultDataBean, BaseViewHolder> {


    public MineFollowAdapter() {
        super(R.layout.item_mine_follow_fan);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFollowBean.ResultDataBean item) {
        bindFollow(helper , item);
    }

    protected void bindFollow(BaseViewHolder item, MineFollowBean.ResultDataBean mineFollowBean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, mineFollowBean.getHeadImage(), (ImageView) item.getView(R.id.iv_avatar));
        TextView tvFollowName = item.getView(R.id.tv_name);
        tvFollowName.setText(mineFollowBean.getUserName());
        TextView tvCompanyPosition = item.getView(R.id.tv_company_position);
        tvCompanyPosition.setText(mineFollowBean.getPositionName());
        // Html.fromHtml turns the font tag into a colored span. A total of 42 shows the label in
        // the view's default color and 42 in #EF4B4B.
        String fans = "粉丝  <font color=\"#EF4B4B\">" + mineFollowBean.getFabulousTotal() + "</font>";
        TextView tvFans = item.getView(R.id.tv_fans);
        tvFans.setText( Html.fromHtml(fans));
        // A value of 1 selects the pink 已关注 style. Any other value, including 0, selects the red +
        // 关注 style. Background, text color and text are all reset in both branches because rows
        // are reused for other items.
        if (mineFollowBean.getIsAttention()==1){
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

        // The follow button and avatar become child-click targets, so the screen, not this
        // adapter, decides what a tap does.
        item.addOnClickListener(R.id.tv_follow_state);
        item.addOnClickListener(R.id.iv_avatar);
    }
}
