/*
 * Binds collected job positions to rows of item_mine_collect_position. convert hands each entry to
 * bindCollectionPosition, which loads the company logo and fills the position name, workplace and
 * salary range.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineCollectionPositionBean;
import com.project.huibinzang.util.ImageLoader;

/**
 * 描述：我的 - 收藏  职位
 */
public class MineCollectionPositionAdapter extends BaseQuickAdapter<MineCollectionPositionBean.ResultDataBean, BaseViewHolder> {


    public MineCollectionPositionAdapter() {
        super(R.layout.item_mine_collect_position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionPositionBean.ResultDataBean item) {
        bindCollectionPosition(helper, item);
    }
    
    protected void bindCollectionPosition(BaseViewHolder item, MineCollectionPositionBean.ResultDataBean mineCollectionPositionBean) {
        // The logo goes into the view named iv_avatar using the content placeholder rather than
        // the head one.
        ImageLoader.getInstance().showWithContentDefault(mContext, mineCollectionPositionBean.getCompanyLogo(), (ImageView) item.getView(R.id.iv_avatar));
        TextView tvTitle = item.getView(R.id.tv_title);
        tvTitle.setText(mineCollectionPositionBean.getPositionName());
        TextView tvLocation = item.getView(R.id.tv_location);
        tvLocation.setText(mineCollectionPositionBean.getWorkingPlace());
        TextView tvSalary = item.getView(R.id.tv_salary);
        // The salary is plain concatenation with a hyphen, so a minimum of 8 and a maximum of 12
        // show as 8-12. The values appear exactly as the getters return them.
        tvSalary.setText(mineCollectionPositionBean.getMinSalary() + "-" + mineCollectionPositionBean.getMaxSalary());
    }
}
