/*
 * Binds the user's reports to item_mine_report rows. bindReport fills the serial number, title,
 * time and the read, praise and comment counts. It picks the praise icon from getIsPraise and
 * registers the praise box for the adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineReportBean;

public class MineReportAdapter extends BaseQuickAdapter< MineReportBean.ResultDataBean, BaseViewHolder> {

    public MineReportAdapter() {
        super(R.layout.item_mine_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineReportBean.ResultDataBean item) {
        bindReport(helper , item);
    }

    protected void bindReport(BaseViewHolder item, MineReportBean.ResultDataBean mineReportBean) {
        TextView tvRank = item.getView(R.id.tv_soft);
        // Converting to String keeps setText on its CharSequence overload. An int passed straight
        // in would pick setText(int), which looks up a string resource id.
        tvRank.setText(String.valueOf(mineReportBean.getSerialNo()));
        TextView tvTitle = item.getView(R.id.tv_title);
        tvTitle.setText(mineReportBean.getTitle());
        TextView tvTime = item.getView(R.id.tv_time);
        tvTime.setText(mineReportBean.getCreateTime());
        TextView tv_read = item.getView(R.id.tv_read);
        // Same conversion for the read, praise and comment counts below.
        tv_read.setText(String.valueOf(mineReportBean.getReadTotal()));
        TextView tv_praise = item.getView(R.id.tv_praise);
        tv_praise.setText(String.valueOf(mineReportBean.getFabulousTotal()));
        TextView tv_comment = item.getView(R.id.tv_comment);
        tv_comment.setText(String.valueOf(mineReportBean.getCommentTotal()));

        // Only 1 shows the red icon; any other value shows the normal one. Both branches set an
        // image, so recycled rows reset correctly.
        if (mineReportBean.getIsPraise()==1){
            ImageView img_praise = item.getView(R.id.img_praise);
            img_praise.setImageResource(R.mipmap.icon_admire_red);

        }else {
            ImageView img_praise = item.getView(R.id.img_praise);
            img_praise.setImageResource(R.mipmap.icon_admire_nomal2);
        }
        // Praise taps go to the screen's OnItemChildClickListener, which must update the item's
        // flag and counts before the row is rebound.
        item.addOnClickListener(R.id.box_praise);

    }
}
