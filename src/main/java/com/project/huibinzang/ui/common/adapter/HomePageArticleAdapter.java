/*
 * Binds the home page report list in item_mine_report: serial number, title, creation time, read,
 * like and comment counts, and a like icon. Tapping the like box is reported to the hosting screen
 * as a child click.
 */
package com.project.huibinzang.ui.common.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.HomePageArticleBean;

/**
 * Description：<p>首页报告适配器</p>
 */
public class HomePageArticleAdapter extends BaseQuickAdapter<HomePageArticleBean.ReportResultBean.BigShotReportListBean, BaseViewHolder> {

    public HomePageArticleAdapter() {
        super(R.layout.item_mine_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageArticleBean.ReportResultBean.BigShotReportListBean item) {
        // Forwards to the protected bindArticle, the one place that fills a report row.
        bindArticle(helper, item);
    }

    /**
     * 绑定报告
     */
    protected void bindArticle(BaseViewHolder holder, HomePageArticleBean.ReportResultBean.BigShotReportListBean report) {
        ((TextView) holder.getView(R.id.tv_soft)).setText(String.valueOf(report.getSerialNo()));
        ((TextView) holder.getView(R.id.tv_title)).setText(report.getTitle());
        ((TextView) holder.getView(R.id.tv_time)).setText(report.getCreateTime());
        ((TextView) holder.getView(R.id.tv_read)).setText(String.valueOf(report.getReadTotal()));
        ((TextView) holder.getView(R.id.tv_praise)).setText(String.valueOf(report.getFabulousTotal()));
        ((TextView) holder.getView(R.id.tv_comment)).setText(String.valueOf(report.getCommentTotal()));

        // An isPraise of 1 picks the red icon and any other value the normal one. Both branches
        // set the image, so a reused row never keeps the previous report's icon.
        if (report.getIsPraise() == 1) {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_red);
        } else {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_nomal2);
        }
        holder.addOnClickListener(R.id.box_praise);
    }

}
