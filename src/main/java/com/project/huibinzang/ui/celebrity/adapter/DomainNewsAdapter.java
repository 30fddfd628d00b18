/*
 * Binds domain news rows with a cover image loaded through showWithContentDefault, the front-page
 * title, and the creation time shown exactly as the bean returns it, with no formatting. No child
 * clicks are registered, so only the library's whole-row click applies.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.util.ImageLoader;

/**
 * 领域新闻适配器
 *
 */

public class DomainNewsAdapter extends BaseQuickAdapter<CelebrityNewsBean, BaseViewHolder> {
    public DomainNewsAdapter() {
        super(R.layout.item_domain_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityNewsBean item) {
        bindNewsItem(helper, item);
    }

    protected void bindNewsItem(BaseViewHolder helper, CelebrityNewsBean celebrityNewsBean) {
        ImageLoader.getInstance().showWithContentDefault(mContext, celebrityNewsBean.getImageAddr(), ((ImageView) helper.getView(R.id.iv_image)));
        ((TextView) helper.getView(R.id.tv_title)).setText(celebrityNewsBean.getFrontPageTitle());
        ((TextView) helper.getView(R.id.tv_date)).setText(celebrityNewsBean.getCreateTime());
    }
}
