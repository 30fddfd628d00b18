/*
 * Shows the users who admired an item, one row per AdmireBean in the item_admire layout. Each row
 * has the avatar, loaded with a default head image as fallback, the user name and the creation
 * time.
 */
package com.project.huibinzang.ui.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.util.ImageLoader;

public class AdmireAdapter extends BaseQuickAdapter<AdmireBean, BaseViewHolder> {

    public AdmireAdapter() {
        super(R.layout.item_admire);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdmireBean item) {
        // convert is the hook the base adapter calls for each row. It only delegates, so
        // overriding the protected bindAdmire changes how every row is filled.
        bindAdmire(helper, item);
    }

    protected void bindAdmire(BaseViewHolder helper, AdmireBean item) {
        ImageLoader.getInstance().showWithHeadDefault(
                mContext,
                item.getHeadImage(),
                (ImageView) helper.getView(R.id.iv_image));

        //姓名
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getUserName());
        ((TextView) helper.getView(R.id.tv_date)).setText(item.getCreateTime());

        // Registering the avatar as a child click sends taps on it to the adapter's item-child
        // click listener instead of the row click.
        helper.addOnClickListener(R.id.iv_image);
    }

}
