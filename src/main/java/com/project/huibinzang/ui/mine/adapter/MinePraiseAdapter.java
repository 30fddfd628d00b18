/*
 * Binds received praise entries to item_mine_comment_praise, the layout also used by the comment
 * list. bindPraise turns on box_praise, loads the avatar and content image, and fills name, time
 * and content title. The avatar reports taps through the child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MinePraiseBean;
import com.project.huibinzang.util.ImageLoader;

public class MinePraiseAdapter extends BaseQuickAdapter<MinePraiseBean.ResultDataBean, BaseViewHolder> {

    public MinePraiseAdapter() {
        super(R.layout.item_mine_comment_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePraiseBean.ResultDataBean item) {
        bindPraise(helper, item);
    }

    protected void bindPraise(BaseViewHolder viewHolder, MinePraiseBean.ResultDataBean minePraiseBean) {
        // setGone with true makes box_praise visible, which marks this row as a praise entry
        // rather than a comment.
        viewHolder.setGone(R.id.box_praise,true);
        ImageLoader.getInstance().showWithHeadDefault(mContext, minePraiseBean.getHeadImage(), (ImageView) viewHolder.getView(R.id.iv_avatar));
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(minePraiseBean.getRealName());
        TextView tvTime = viewHolder.getView(R.id.tv_time);
        tvTime.setText(minePraiseBean.getCreateTime());
        // Praise rows fill no comment text, only the liked content's image and title.
        ImageLoader.getInstance().showWithContentDefault(mContext, minePraiseBean.getContentImageAddr(), (ImageView) viewHolder.getView(R.id.img_content));
        TextView tvContent = viewHolder.getView(R.id.tv_content);
        tvContent.setText(minePraiseBean.getContentTitle());
        viewHolder.addOnClickListener(R.id.iv_avatar);
    }
}
