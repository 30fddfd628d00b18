/*
 * Binds the user's received comments to rows of item_mine_comment_praise, a layout shared with the
 * praise list. bindComment turns on the comment text view, loads the commenter avatar and content
 * image, and fills the name, time, comment text and content title. It then registers an avatar tap
 * for the adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineCommentBean;
import com.project.huibinzang.util.ImageLoader;

public class MineCommentAdapter extends BaseQuickAdapter<MineCommentBean.ResultDataBean, BaseViewHolder> {

    public MineCommentAdapter() {
        super(R.layout.item_mine_comment_praise);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentBean.ResultDataBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder viewHolder, MineCommentBean.ResultDataBean mineCommentBean) {
        // In this library setGone with true makes the view VISIBLE. The shared layout also serves
        // praise rows, which show box_praise instead, so this line is what reveals the comment
        // text here.
        viewHolder.setGone(R.id.tv_comment,true);
        ImageLoader.getInstance().showWithHeadDefault(mContext, mineCommentBean.getHeadImage(), (ImageView) viewHolder.getView(R.id.iv_avatar));
        TextView tvName = viewHolder.getView(R.id.tv_name);
        tvName.setText(mineCommentBean.getRealName());
        TextView tvTime = viewHolder.getView(R.id.tv_time);
        tvTime.setText(mineCommentBean.getCreateTime());
        TextView tvComment = viewHolder.getView(R.id.tv_comment);
        tvComment.setText(mineCommentBean.getContent());
        // The content image uses the content placeholder while the avatar above uses the head
        // placeholder.
        ImageLoader.getInstance().showWithContentDefault(mContext, mineCommentBean.getContentImageAddr(), (ImageView) viewHolder.getView(R.id.img_content));
        TextView tvContent = viewHolder.getView(R.id.tv_content);
        tvContent.setText(mineCommentBean.getContentTitle());
        // Avatar taps are routed to whatever OnItemChildClickListener the owning screen sets on
        // this adapter.
        viewHolder.addOnClickListener(R.id.iv_avatar);
    }
}
