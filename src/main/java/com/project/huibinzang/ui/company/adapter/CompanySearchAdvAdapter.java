/*
 * Shows CompanyAdvertBean items as item_company_advert rows. For each row, convert calls
 * bindAdvert, which loads either a local drawable or the company logo into the advert image.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyAdvertBean;

public class CompanySearchAdvAdapter extends BaseQuickAdapter<CompanyAdvertBean, BaseViewHolder> {

    public CompanySearchAdvAdapter() {
        super(R.layout.item_company_advert);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyAdvertBean item) {
        bindAdvert(helper, item);
    }

    protected void bindAdvert(BaseViewHolder helper, CompanyAdvertBean item) {
        // A resource id of 0 means no local resource, so the company logo is loaded instead. Any
        // non-zero id is loaded as a resource.
        if (item.getAdvertResId() == 0) {
            Glide.with(mContext).load(item.getCompanyLogo()).into(helper.<ImageView>getView(R.id.iv_adv));
        } else {
            Glide.with(mContext).load(item.getAdvertResId()).into(helper.<ImageView>getView(R.id.iv_adv));
        }
    }
}
