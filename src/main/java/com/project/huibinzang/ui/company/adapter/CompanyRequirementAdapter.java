/*
 * Shows CompanyRequirementBean items as item_demand_company_requirement rows. For each row,
 * convert calls bindRequirement, which fills the title, creation date, status badge and type tag.
 * The title is highlighted only for items whose isposition is 1, and then only where the search
 * name occurs in it. The status value picks the badge background, icon, label and color. The tag
 * is hidden when the item has no demand type.
 */
package com.project.huibinzang.ui.company.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;

public class CompanyRequirementAdapter extends BaseQuickAdapter<CompanyRequirementBean, BaseViewHolder> {

    public CompanyRequirementAdapter() {
        super(R.layout.item_demand_company_requirement);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyRequirementBean item) {
        bindRequirement(helper, item);
    }

    protected void bindRequirement(BaseViewHolder helper, CompanyRequirementBean item) {
        // Any isposition other than 1 sets the title plain. This includes a null title, which
        // TextView shows as empty.
        if (item.getIsposition() != 1) {
            helper.<TextView>getView(R.id.tv_title).setText(item.getDemandTitle());
        } else {
            if (item.getDemandTitle() != null && !item.getDemandTitle().equals("")) {
                if (item.getSearchName() != null && !item.getSearchName().equals("")) {
                    // The title is highlighted only when it contains the whole search name. A
                    // partial match gets no color.
                    if (item.getDemandTitle().contains(item.getSearchName())) {
                        SpannableStringBuilder style = new SpannableStringBuilder(item.getDemandTitle());
                        // indexOf finds only the first match. For example, the title "ABCAB" with
                        // the search name "AB" colors characters 0 to 2, and the second "AB" stays
                        // plain.
                        int tagIndex = item.getDemandTitle().indexOf(item.getSearchName());
                        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_EF4B4B)),
                                tagIndex,
                                tagIndex + item.getSearchName().length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        helper.<TextView>getView(R.id.tv_title).setText(style);
                    } else {
                        helper.<TextView>getView(R.id.tv_title).setText(item.getDemandTitle());
                    }
                } else {
                    helper.<TextView>getView(R.id.tv_title).setText(item.getDemandTitle());
                }
            } else if (item.getDemandTitle() != null) {
                helper.<TextView>getView(R.id.tv_title).setText(item.getDemandTitle());
            } else {
                helper.<TextView>getView(R.id.tv_title).setText("");
            }
        }
        helper.<TextView>getView(R.id.tv_date).setText(item.getDemandCreateTime());
        // Status 1 is red "待解决" and 2 is green "已解决". Status 3 is red "已关闭" but reuses the pending
        // icon. Any other status sets nothing, so the state views keep whatever they held before.
        if (item.getDemandStatus() == 1) {
            helper.getView(R.id.layout_state).setBackgroundResource(R.drawable.shape_corner_red);
            Glide.with(mContext).load(R.mipmap.icon_wait_solve).into(helper.<ImageView>getView(R.id.iv_state));
            helper.<TextView>getView(R.id.tv_state).setText("待解决");
            helper.<TextView>getView(R.id.tv_state).setTextColor(mContext.getResources().getColor(R.color.colorThemeMain));
        } else if (item.getDemandStatus() == 2) {
            helper.getView(R.id.layout_state).setBackgroundResource(R.drawable.shape_corner_green);
            Glide.with(mContext).load(R.mipmap.icon_already_solve).into(helper.<ImageView>getView(R.id.iv_state));
            helper.<TextView>getView(R.id.tv_state).setText("已解决");
            helper.<TextView>getView(R.id.tv_state).setTextColor(mContext.getResources().getColor(R.color.color19C296));
        } else if (item.getDemandStatus() == 3) {
            helper.getView(R.id.layout_state).setBackgroundResource(R.drawable.shape_corner_red);
            Glide.with(mContext).load(R.mipmap.icon_wait_solve).into(helper.<ImageView>getView(R.id.iv_state));
            helper.<TextView>getView(R.id.tv_state).setText("已关闭");
            helper.<TextView>getView(R.id.tv_state).setTextColor(mContext.getResources().getColor(R.color.colorThemeMain));
        }
        // A null or empty type hides the tag. Otherwise the tag is made visible again, because a
        // reused row may still have it hidden.
        if (item.getDemandType() == null || item.getDemandType().equals("")) {
            helper.<TextView>getView(R.id.tv_tag).setVisibility(View.GONE);
        } else {
            helper.<TextView>getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.<TextView>getView(R.id.tv_tag).setText(item.getDemandType());
        }
    }
}
