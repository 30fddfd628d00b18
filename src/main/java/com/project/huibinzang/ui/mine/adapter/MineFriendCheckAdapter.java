/*
 * Binds friend entries to item_mine_friend_check rows. bindFriendCheck loads the avatar and shows
 * the user name, then styles the follow button from getIsAttention. The button and avatar report
 * taps through the adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineFriendBean;
import com.project.huibinzang.util.ImageLoader;

public class MineFriendCheckAdapter extends BaseQuickAdapter<MineFriendBean, BaseViewHolder> {


    public MineFriendCheckAdapter() {
        super(R.layout.item_mine_friend_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFriendBean item) {
        bindFriendCheck(helper , item);
    }

    protected void bindFriendCheck(BaseViewHolder item, MineFriendBean mineFriendBean) {
            // Rows here carry only the avatar and name, with no position or fan count, unlike the
            // follow and fan lists.
            ImageLoader.getInstance().showWithHeadDefault(mContext, mineFriendBean.getHeadImage(), (ImageView) item.getView(R.id.iv_avatar));
            TextView tvName = item.getView(R.id.tv_name);
            tvName.setText(mineFriendBean.getUserName());
        // Only 1 marks the user as followed. Each branch writes background, text color and text,
        // so a reused row cannot show a stale follow state.
        if (mineFriendBean.getIsAttention()==1){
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
        // The follow action itself is left to the screen's OnItemChildClickListener, keyed by
        // these view ids.
        item.addOnClickListener(R.id.tv_follow_state);
        item.addOnClickListener(R.id.iv_avatar);

    }
}
