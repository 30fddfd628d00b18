/*
 * Shows UiCategoryBean items as item_company_server rows, starting from the list given to the
 * constructor. For each row, bindCategory loads the category's image resource with Glide and sets
 * the category name.
 */
package com.project.huibinzang.ui.company.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.UiCategoryBean;

import java.util.List;

public class CompanyServerAdapter extends BaseQuickAdapter<UiCategoryBean, BaseViewHolder> {

    public CompanyServerAdapter(List<UiCategoryBean> datas) {
        super(R.layout.item_company_server, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UiCategoryBean item) {
        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder helper, UiCategoryBean item) {
        Glide.with(mContext).load(item.getImageResouce()).into(helper.<ImageView>getView(R.id.iv_icon));
        helper.<TextView>getView(R.id.tv_title).setText(item.getCategoryName());
    }
}
