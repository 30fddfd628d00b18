/*
 * Shows CompanyOrgBean items as item_company_home_organization rows. The list framework calls
 * convert for each row, and it delegates to bindOrgItem. That method sets the organization name
 * and has Glide load the icon path into the row's image view.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;

public class CompanyHomeOrgAdapter extends BaseQuickAdapter<CompanyOrgBean, BaseViewHolder> {

    public CompanyHomeOrgAdapter() {
        super(R.layout.item_company_home_organization);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyOrgBean item) {
        bindOrgItem(helper, item);
    }

    protected void bindOrgItem(BaseViewHolder helper, CompanyOrgBean item) {
        helper.<TextView>getView(R.id.tv_org_name).setText(item.getName());
        Glide.with(mContext)
                .load(item.getIconPath())
                .into(helper.<ImageView>getView(R.id.iv_icon));
    }
}
