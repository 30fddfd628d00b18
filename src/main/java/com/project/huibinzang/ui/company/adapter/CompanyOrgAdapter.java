/*
 * Shows CompanyOrgBean items as item_company_organization rows. For each row, convert calls
 * bindOrgDetail, which loads the organization icon and the nation flag with the content
 * placeholder and sets the organization and nation names.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;
import com.project.huibinzang.util.ImageLoader;

public class CompanyOrgAdapter extends BaseQuickAdapter<CompanyOrgBean, BaseViewHolder> {

    public CompanyOrgAdapter() {
        super(R.layout.item_company_organization);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyOrgBean item) {
        bindOrgDetail(helper, item);
    }

    protected void bindOrgDetail(BaseViewHolder helper, CompanyOrgBean item) {
        // Unlike the company-logo adapters, this uses showWithContentDefault for both images.
        ImageLoader.getInstance().showWithContentDefault(mContext, item.getIconPath(), helper.<ImageView>getView(R.id.iv_image));
        helper.<TextView>getView(R.id.tv_org_name).setText(item.getName());
        helper.<TextView>getView(R.id.tv_org_country).setText(item.getNationName());
        ImageLoader.getInstance().showWithContentDefault(mContext, item.getNationIconPath(), helper.<ImageView>getView(R.id.iv_org_country));
    }
}
