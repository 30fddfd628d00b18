/*
 * Shows CompanyInfoBean items as item_company rows. For each row, convert calls bindCompany, which
 * loads the logo with the company placeholder and fills the name, address and phone text views.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.util.ImageLoader;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyInfoBean, BaseViewHolder> {

    public CompanyListAdapter() {
        super(R.layout.item_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoBean item) {
        bindCompany(helper, item);
    }

    protected void bindCompany(BaseViewHolder helper, CompanyInfoBean item) {
        ImageLoader.getInstance().showWithCompanyDefault(mContext, item.getCompanyLogo(), helper.<ImageView>getView(R.id.iv_company));
        helper.<TextView>getView(R.id.tv_name).setText(item.getCompanyName());
        // The address and phone get fixed prefixes, "地址：" and "电话：". Java string concatenation
        // turns a null value into the text "null".
        helper.<TextView>getView(R.id.tv_address).setText("地址：" + item.getCompanyAddress());
        helper.<TextView>getView(R.id.tv_mobile).setText("电话：" + item.getCompanyMobile());
    }
}
