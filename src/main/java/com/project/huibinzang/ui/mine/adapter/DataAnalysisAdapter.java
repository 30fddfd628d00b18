/*
 * Binds each live-broadcast statistics item to one row of item_data_analysis. For each row,
 * convert hands the holder and item to bindDataAnalysis. That method copies the title, times and
 * duration as plain text, then builds the viewer and like counts as spannable text whose
 * three-character label is recolored.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.DataAnalysisBean;
import com.project.huibinzang.util.TextViewUtil;

import java.util.List;

public class DataAnalysisAdapter extends BaseQuickAdapter<DataAnalysisBean, BaseViewHolder> {


    public DataAnalysisAdapter() {
        super(R.layout.item_data_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataAnalysisBean item) {
        bindDataAnalysis(helper, item);
    }

    protected void bindDataAnalysis(BaseViewHolder viewHolder, DataAnalysisBean item) {
        ((TextView) viewHolder.getView(R.id.tv_live_title)).setText(item.getTitle());
        ((TextView) viewHolder.getView(R.id.tv_live_start_time)).setText(item.getStartTime());
        ((TextView) viewHolder.getView(R.id.tv_live_end_time)).setText(item.getEndTime());
        ((TextView) viewHolder.getView(R.id.tv_duration_of_live_broadcast)).setText(item.getDuring());

        // The span start is the first entry TextViewUtil.getIndex returns for the label, so that
        // list must be non-empty. The searched text lacks the trailing unit, which leaves the
        // label's position unchanged.
        List<Integer> indexList1 = TextViewUtil.getIndex("看过：" + item.getTotalVisit(),
                "看过："
        );
        SpannableStringBuilder s1 = new SpannableStringBuilder("看过：" + item.getTotalVisit() + "人");
        // The span covers three characters, the label's length. For 20 visits and a start of 0 it
        // colors positions 0 to 3 of 看过：20人, the label only, and leaves the number and unit in the
        // view's own color.
        s1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_5B5C66)),indexList1.get(0),indexList1.get(0)+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) viewHolder.getView(R.id.tv_number_of_live_viewers)).setText(s1);

        List<Integer> indexList2 = TextViewUtil.getIndex("点赞：" + item.getLikeCount(),
                "点赞："
        );
        SpannableStringBuilder s2 = new SpannableStringBuilder("点赞：" + item.getLikeCount() + "次");
        // Same scheme as the visit line, with the like count and its own unit.
        s2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_5B5C66)),indexList2.get(0),indexList2.get(0)+3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) viewHolder.getView(R.id.tv_number_of_live_spot_admirers)).setText(s2);

    }
}
