/*
 * Binds each article bean to a one-line row from item_celebrity_article_simple that shows only its
 * content title. The constructor passes only the layout, so the rows come from data set later
 * through the base adapter.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityArticleBean;

/**
 * 大咖文章适配器
 *
 */

public class CelebrityArticleSimpleAdapter extends BaseQuickAdapter<CelebrityArticleBean, BaseViewHolder> {

    public CelebrityArticleSimpleAdapter(){
        super(R.layout.item_celebrity_article_simple);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityArticleBean item) {
        // convert is the library's per-row callback, and it only delegates, so a subclass can
        // override bindArticle to change what a row shows.
        bindArticle(helper, item);
    }

    protected void bindArticle(BaseViewHolder helper, CelebrityArticleBean celebrityArticleBean) {
        TextView tv_article = helper.getView(R.id.tv_article);
        tv_article.setText(celebrityArticleBean.getContentTitle());
    }

}
