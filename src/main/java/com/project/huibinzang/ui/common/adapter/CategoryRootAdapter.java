/*
 * Renders the root categories from the list given at construction. Each row in item_root_category
 * shows an icon resource, a title and a dot badge when the category asks for one.
 */
package com.project.huibinzang.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.UiCategoryBean;

import java.util.List;

/**
 * Description：<p>根分类适配器</p>
 */
public class CategoryRootAdapter extends BaseQuickAdapter<UiCategoryBean, BaseViewHolder> {

    public CategoryRootAdapter(List<UiCategoryBean> dataLists) {
        // The list is handed to the base adapter, which uses it as the backing data for the rows.
        super(R.layout.item_root_category, dataLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, UiCategoryBean item) {
        bindCategory(helper, item);
    }

    /**
     * 绑定分类
     */
    protected void bindCategory(BaseViewHolder holder, UiCategoryBean category) {
        ImageView imageView = holder.getView(R.id.iv_icon);
        imageView.setImageResource(category.getImageResouce());
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(category.getCategoryName());
        // Both branches set the dot's visibility because row views are reused. A row that once
        // showed a dot would otherwise keep it for a later category that has none.
        if (category.isHasDot()) {
            holder.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_dot).setVisibility(View.GONE);
        }
    }
}
