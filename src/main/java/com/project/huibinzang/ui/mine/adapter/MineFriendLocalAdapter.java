/*
 * Binds friend entries to item_mine_friend_local rows showing only name and mobile number. The
 * invite button is registered for the adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineFriendBean;

public class MineFriendLocalAdapter extends BaseQuickAdapter<MineFriendBean, BaseViewHolder> {


    public MineFriendLocalAdapter() {
        super(R.layout.item_mine_friend_local);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFriendBean item) {
        bindFriendLocal(helper , item);
    }

    protected void bindFriendLocal(BaseViewHolder item, MineFriendBean mineFriendBean) {

        TextView tvName = item.getView(R.id.tv_name);
        tvName.setText(mineFriendBean.getUserName());

        // The mobile number is shown exactly as getMobile returns it.
        TextView tvPhone = item.getView(R.id.tv_phone);
        tvPhone.setText(mineFriendBean.getMobile());

        // The invite tap is delivered to the owning screen's OnItemChildClickListener; this
        // adapter does not act on it.
        item.addOnClickListener(R.id.tv_invite);

    }
}
