/*
 * Binds collected child-tab entries to rows of the shared item_classroom_category_child layout.
 * convert passes each entry to bindCollectionChildTab, which loads the head image with the avatar
 * placeholder and fills title, name, position and read count.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineCollectionChildBean;
import com.project.huibinzang.util.ImageLoader;

public class MineCollectionChildTabAdapter extends BaseQuickAdapter<MineCollectionChildBean.ResultDataBean, BaseViewHolder> {


    public MineCollectionChildTabAdapter() {
        super(R.layout.item_classroom_category_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionChildBean.ResultDataBean item) {
        bindCollectionChildTab(helper, item);
    }


    protected void bindCollectionChildTab(BaseViewHolder item, MineCollectionChildBean.ResultDataBean mineCollectionChildTabBean) {
        // The avatar is loaded through the head-default variant, so rows share the avatar
        // placeholder used by the follow and fan lists.
        ImageLoader.getInstance().showWithHeadDefault(mContext,
                mineCollectionChildTabBean.getHeadImage(), (ImageView) item.getView(R.id.iv_avatar));
        TextView tvTitle = item.getView(R.id.tv_title);
        tvTitle.setText(mineCollectionChildTabBean.getTitle());
        TextView tvName = item.getView(R.id.tv_name);
        tvName.setText(mineCollectionChildTabBean.getBigshotName());
        TextView tvPosition = item.getView(R.id.tv_company_position);
        tvPosition.setText(mineCollectionChildTabBean.getBigshotPositionName());
        TextView tvRead = item.getView(R.id.tv_read);
        // The read count follows a fixed label and two spaces. A total of 35 shows as 阅读  35.
        tvRead.setText("阅读  "+ mineCollectionChildTabBean.getReadTotal());
    }
}
