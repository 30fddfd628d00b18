/*
 * Shows CompanyInfoBean items as item_product rows. For each row, bindProduct loads the logo with
 * the company placeholder and sets the name. It shows the certification icon and label only for
 * status 2, and it also writes the follower count and a "|"-joined list of main products.
 */
package com.project.huibinzang.ui.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.util.ImageLoader;

public class ProductListAdapter extends BaseQuickAdapter<CompanyInfoBean, BaseViewHolder> {

    public ProductListAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoBean item) {
        bindProduct(helper, item);
    }

    protected void bindProduct(BaseViewHolder helper, CompanyInfoBean item) {
        ImageLoader.getInstance().showWithCompanyDefault(mContext, item.getCompanyLogo(), helper.<ImageView>getView(R.id.iv_company));
        helper.<TextView>getView(R.id.tv_name).setText(item.getCompanyName());
        // Status 2 shows both the icon and the label, and every other status sets both to GONE.
        // Setting visibility in both branches keeps a reused row from showing the previous item's
        // state.
        if (item.getCompanyStatus() == 2) {
            helper.getView(R.id.iv_auth).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_auth).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_auth).setVisibility(View.GONE);
            helper.getView(R.id.tv_auth).setVisibility(View.GONE);
        }
        // The follower total is appended to the "粉丝 " prefix with no formatting.
        helper.<TextView>getView(R.id.tv_follow).setText("粉丝 " + item.getCompanyFollowTotal());
        // Products are joined with "|" after the "主营：" prefix. For example, ["A","B","C"] becomes
        // "主营：A|B|C". A null or empty array clears the text instead.
        if (item.getCompanyProduct() != null && item.getCompanyProduct().length > 0) {
            StringBuffer product = new StringBuffer();
            product.append("主营：");
            for (int i = 0; i < item.getCompanyProduct().length; i++) {
                product.append(item.getCompanyProduct()[i]);
                if (!(i == (item.getCompanyProduct().length - 1))) {
                    product.append("|");
                }
            }
            helper.<TextView>getView(R.id.tv_strengths).setText(product.toString());
        } else {
            helper.<TextView>getView(R.id.tv_strengths).setText("");
        }
    }
}
