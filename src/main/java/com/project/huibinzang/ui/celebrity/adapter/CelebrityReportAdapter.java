/*
 * Binds foreign-commentary rows with the author's avatar, name, position and report title. The
 * avatar is registered as a child-click target, so the host can tell a tap on it apart from a tap
 * on the row.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportBean;
import com.project.huibinzang.util.ImageLoader;

import java.util.List;

/**
 * 外刊社评适配器
 *
 */

public class CelebrityReportAdapter extends BaseQuickAdapter<CelebrityReportBean, BaseViewHolder> {
    public CelebrityReportAdapter(List data){
        super(R.layout.item_celebrity_outter_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityReportBean item) {
        bindReportItem(helper, item);
    }

    protected void bindReportItem(BaseViewHolder helper, CelebrityReportBean celebrityReportBean) {
        // Head images load through showWithHeadDefault, as in the other avatar rows.
        // DomainNewsAdapter uses showWithContentDefault for its images instead.
        ImageLoader.getInstance().showWithHeadDefault(mContext, celebrityReportBean.getHeadImage(), ((ImageView) helper.getView(R.id.iv_avatar)));
        ((TextView) helper.getView(R.id.tv_name)).setText(celebrityReportBean.getRealName());
        ((TextView) helper.getView(R.id.tv_position)).setText(celebrityReportBean.getPositionName());
        ((TextView) helper.getView(R.id.tv_title)).setText(celebrityReportBean.getReportTitle());
        helper.addOnClickListener(R.id.iv_avatar);
    }

}
