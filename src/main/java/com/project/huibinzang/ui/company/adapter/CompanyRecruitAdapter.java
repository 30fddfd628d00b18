/*
 * Shows CompanyRecruitBean items as item_company_recruit rows. For each row, convert calls
 * bindRecruit, which loads the company logo with the company placeholder and sets the position,
 * salary, working place and creation time.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.util.ImageLoader;

public class CompanyRecruitAdapter extends BaseQuickAdapter<CompanyRecruitBean, BaseViewHolder> {

    public CompanyRecruitAdapter() {
        super(R.layout.item_company_recruit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRecruitBean item) {
        bindRecruit(helper, item);
    }

    protected void bindRecruit(BaseViewHolder helper, CompanyRecruitBean item) {
        ImageLoader.getInstance().showWithCompanyDefault(mContext, item.getCompanyLogo(), helper.<ImageView>getView(R.id.iv_company_logo));
        helper.<TextView>getView(R.id.tv_title).setText(item.getAdvertisePosition());
        // Salary, place and time are shown exactly as the bean returns them, without formatting or
        // prefixes.
        helper.<TextView>getView(R.id.tv_salary).setText(item.getSalary());
        helper.<TextView>getView(R.id.tv_location).setText(item.getWorkingPlace());
        helper.<TextView>getView(R.id.tv_date).setText(item.getCreateTime());
    }
}
