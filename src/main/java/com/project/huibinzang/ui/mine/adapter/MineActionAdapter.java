/*
 * Fills one item_mine_action row per action item. convert delegates to bindMineAction, which loads
 * the banner image with the content placeholder and shows the title and start time.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineActionBean;
import com.project.huibinzang.util.ImageLoader;

public class MineActionAdapter extends BaseQuickAdapter<MineActionBean, BaseViewHolder>{

    public MineActionAdapter() {
        super(R.layout.item_mine_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineActionBean item) {
        bindMineAction(helper, item);
    }

    protected void bindMineAction(BaseViewHolder item, MineActionBean mineActionBean) {
        // ImageLoader's content-default variant is used here, not the head-default one used for
        // avatars elsewhere in this package.
        ImageLoader.getInstance().showWithContentDefault(mContext, mineActionBean.getBanner(), (ImageView) item.getView(R.id.img_addr));
        TextView tvTitle = (TextView) item.getView(R.id.tv_title);
        tvTitle.setText(mineActionBean.getTitle());


        // The date view shows the item's start time as given, with no formatting.
        TextView tvDate = item.getView(R.id.tv_date);
        tvDate.setText(mineActionBean.getStartTime());
    }
}
