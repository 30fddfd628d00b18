/*
 * Binds comment rows in item_comment: avatar, name, like count and state, the content with an
 * optional quoted reply, relative time, a delete button and a reply counter. The constructor reads
 * the signed-in account id once from the App user info and stores the display mode. bindComment
 * then uses both values on every row, to decide the hot marker and whether delete is shown. Taps
 * on the like box, delete, reply and avatar are registered as child clicks for the hosting screen.
 */
package com.project.huibinzang.ui.common.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.util.ImageLoader;

/**
 * Description：<p>评论适配器</p>
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * These mode values are compared with the mode given to the constructor; only MODE_HOT changes
     * how rows are drawn.
     */
    public static int MODE_HOT = 1;
    public static int MODE_LATEST = 2;
    /**
     * Read once in the constructor and never refreshed, so it reflects the user signed in when the
     * adapter was built.
     */
    private int accountId;
    private int mode;

    public CommentAdapter(Activity activity, int mode) {
        super(R.layout.item_comment);
        accountId = ((App) activity.getApplication()).getUserInfo().getAccountId();
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder holder, CommentBean commentBean) {
        //最热小hot图标
        if (holder.getLayoutPosition() == 0 && mode == MODE_HOT) {
            // The hot marker appears only at layout position 0 in hot mode. The else branch hides
            // it again on reused views.
            holder.getView(R.id.iv_tip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_tip).setVisibility(View.GONE);
        }

        //头像
        ImageLoader.getInstance().showWithHeadDefault(
                mContext,
                commentBean.getHeadImage(),
                (ImageView) holder.getView(R.id.iv_image));

        //姓名
        ((TextView) holder.getView(R.id.tv_name)).setText(commentBean.getUserName());

        //点赞数
        ((TextView) holder.getView(R.id.tv_admire)).setText(String.valueOf(commentBean.getFabulousTotal()));

        //评论内容
        if (commentBean.getReplyName() != null) {
            // Own text, reply name and reply text are each HTML-escaped before being joined with
            // markup, so angle brackets in user text appear literally rather than as tags. For
            // example, content "Hi", reply name "Li" and reply "ok" render as Hi//@Li:ok, with @Li
            // in a fixed font color. String.valueOf turns a null part into the text "null".
            Spanned title = Html.fromHtml(TextUtils.htmlEncode(String.valueOf(commentBean.getContent()))
                    + "//<font color='#004297'>@" + TextUtils.htmlEncode(String.valueOf(commentBean.getReplyName())) + "</font>" + ":" + TextUtils.htmlEncode(String.valueOf(commentBean.getReplyContent())));
            ((TextView) holder.getView(R.id.tv_comment)).setText(title);
        } else {
            ((TextView) holder.getView(R.id.tv_comment)).setText(commentBean.getContent());
        }

        //日期
        ((TextView) holder.getView(R.id.tv_time)).setText(commentBean.getBeforeTime());

        // An isAdmire of 1 gets the red icon and the theme color; any other value gets the normal
        // icon and the other color.
        if (commentBean.getIsAdmire() == 1) {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.icon_admire_red))
                    .into((ImageView) holder.getView(R.id.iv_admire));
            ((TextView) holder.getView(R.id.tv_admire)).setTextColor(mContext.getResources().getColor(R.color.colorThemeMain));
        } else {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.icon_admire_nomal2))
                    .into((ImageView) holder.getView(R.id.iv_admire));
            ((TextView) holder.getView(R.id.tv_admire)).setTextColor(mContext.getResources().getColor(R.color.colora4a4a4));
        }


        holder.addOnClickListener(R.id.ll_admire);

        //是否显示删除按钮
        if (commentBean.getAccountId() != null && accountId == Integer.parseInt(commentBean.getAccountId())) {
            // Delete shows only when the comment's accountId string, parsed as an int, equals the
            // stored signed-in id. A null accountId hides it.
            holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.tv_delete);

        //显示回复数量
        if (commentBean.getReplyTotal() > 0) {
            // With replies, the counter gets a rounded background and the count in large colored
            // text, so 5 becomes "5 条回复". With none, the background is cleared and the plain reply
            // label shows.
            holder.getView(R.id.tv_reply).setBackgroundResource(R.drawable.shape_corner10_grey);
            String replyNum = "<font color='#004297'><big>"+commentBean.getReplyTotal()+"</big></font> 条回复";
            Spanned title = Html.fromHtml(replyNum);
            ((TextView) holder.getView(R.id.tv_reply)).setText(title);
        } else {
            holder.getView(R.id.tv_reply).setBackground(null);
            ((TextView) holder.getView(R.id.tv_reply)).setText("回复");
        }
        holder.addOnClickListener(R.id.tv_reply);
        holder.addOnClickListener(R.id.iv_image);

    }

}
