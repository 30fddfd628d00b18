/*
 * Shows each registration region as its name followed by its dialling code in brackets.
 */
package com.project.huibinzang.ui.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.RegisterRegionBean;

public class RegisterRegionAdapter extends BaseQuickAdapter {
    public RegisterRegionAdapter() {
        super(R.layout.item_common_country);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item must be a RegisterRegionBean or this cast throws
        // ClassCastException.
        bindRegion(helper, (RegisterRegionBean) item);
    }

    protected void bindRegion(BaseViewHolder viewHolder, RegisterRegionBean item) {
        TextView mName = viewHolder.getView(R.id.tv_name);
        // For area name "X" and area code "86" the row reads "X (+86)".
        mName.setText(item.getAreaName() + " (+" + item.getAreaCode() + ")");
    }
}
