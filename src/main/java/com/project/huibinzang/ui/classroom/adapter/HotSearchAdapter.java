/*
 * Binds each SearchItemBean to an item_hot_search row: a rank number styled with HTML and the
 * search keyword. The rank comes from the holder's adapter position, not from the bean, so it
 * follows the row's place in the list.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.SearchItemBean;

public class HotSearchAdapter extends BaseQuickAdapter<SearchItemBean, BaseViewHolder> {
    public HotSearchAdapter() {
        super(R.layout.item_hot_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemBean item) {
        bindHotSearch(helper, item);
    }

    protected void bindHotSearch(BaseViewHolder holder, SearchItemBean bean) {
        String strNum;
        // The rank is position + 1. Ranks 1 to 3 use the red colour and rank 4 onward uses grey,
        // so position 2 (rank 3) is red and position 3 (rank 4) is grey. Html.fromHtml turns the
        // bold, italic and font tags into styled text.
        if (holder.getAdapterPosition() + 1 > 3) {
            strNum = "<strong><i><font color='#5B5C66'>" + (holder.getAdapterPosition() + 1) + "</font></i></strong>";
        } else {
            strNum = "<strong><i><font color='#EF4B4B'>" + (holder.getAdapterPosition() + 1) + "</font></i></strong>";
        }
        ((TextView) holder.getView(R.id.tv_num)).setText(Html.fromHtml(strNum));
        ((TextView) holder.getView(R.id.tv_search_condition)).setText(bean.getSearchKeyword());
    }
}
