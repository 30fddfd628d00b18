/*
 * Binds each video feed entry: the publisher header, the praise icon, a video player with its
 * cover, up to three praiser avatars with a line of their names, up to three comments with the
 * commenter's name coloured, and the visibility of the comment link and the praise/comment box.
 * Every container that gets views added at runtime is emptied first, because RecyclerView rebinds
 * recycled rows. Taps on box_praise and box_share go to the adapter's item-child click listener.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassRoomVideoMoreAdapter extends BaseQuickAdapter<ClassRoomVideoMoreBean.ResultData,BaseViewHolder> {

    public ClassRoomVideoMoreAdapter() {
        super(R.layout.item_classroom_video_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomVideoMoreBean.ResultData item) {
        bindVideoMore(helper, item);
    }

    protected void bindVideoMore(BaseViewHolder holder, ClassRoomVideoMoreBean.ResultData data) {
        ImageLoader.getInstance().showWithHeadDefault(mContext,data.getHeadImage(),(ImageView)holder.getView(R.id.iv_avatar));
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getPublisherName());
        ((TextView)holder.getView(R.id.tv_time)).setText(data.getCreateTime());
        ((TextView)holder.getView(R.id.tv_content)).setText(data.getTitle());
        // Only an isPraise of exactly 1 shows the red icon; 0 or any other value shows the normal
        // one.
        if (data.getIsPraise() == 1) {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_red);
        } else {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_nomal2);
        }
        // Both boxes are reported through the item-child click listener, and the caller tells them
        // apart by view id.
        holder.addOnClickListener(R.id.box_praise);
        holder.addOnClickListener(R.id.box_share);
        JZVideoPlayerStandard videoPlayer = holder.getView(R.id.videoplayer);
        // setUp runs on every bind, so a recycled player gets this row's path before its
        // thumbImageView is loaded with this row's cover.
        videoPlayer.setUp(data.getVideoPath(), 0,"");
        Glide.with(mContext)
                .load(data.getVideoCoverPath())
                .into(videoPlayer.thumbImageView);


        // names of the users who liked the video
        final TextView tvDianZanUsers = (TextView)holder.getView(R.id.tv_praise_name);
        // Each shown praiser's name is appended with a separator after it; the trailing separator
        // is cut off below.
        StringBuilder sbAdmiredNames = new StringBuilder();
        String admiredNames = "";
        // Clears the text so a recycled row never shows the previous entry's names, even when the
        // line is hidden.
        tvDianZanUsers.setText("");
        LinearLayout admireList = (LinearLayout) holder.getView(R.id.box_admire_list);
        // Without this, avatars from earlier binds would pile up in the recycled container.
        admireList.removeAllViews();
        List<ClassRoomVideoMoreBean.ResultData.FabulousListBean> favoursList = data.getFabulousList();
        // A null list adds no avatars and leaves the names empty, so the names line is hidden
        // below.
        if (favoursList != null) {
            int showMax = 3; // at most three avatars are shown
            // The loop runs min(3, size) times. Five praisers give three avatars and three names;
            // one praiser gives one of each.
            for (int j = 0; j < showMax && j < favoursList.size(); j++) {
                ClassRoomVideoMoreBean.ResultData.FabulousListBean fabulousListBean = favoursList.get(j);
                CircleImageView imageView = new CircleImageView(mContext);
                // Each avatar is a 24dp square with 4dp of right padding, which spaces it from the
                // next avatar.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dp2Px(mContext, 24.0F),
                        CommonUtils.dp2Px(mContext, 24.0F)));
                imageView.setPadding(0, 0, CommonUtils.dp2Px(mContext, 4.0F), 0);
                ImageLoader.getInstance().showWithHeadDefault(mContext,fabulousListBean.getHeadImage(), imageView);
                admireList.addView(imageView);
                sbAdmiredNames.append(fabulousListBean.getUserName()).append("\u3001");
            }
        }

        if (sbAdmiredNames.length() > 0) {
            // Cuts at the last separator to drop the trailing one. For praisers A and B,
            // "A<sep>B<sep>" becomes "A<sep>B".
            admiredNames = sbAdmiredNames.substring(0, sbAdmiredNames.lastIndexOf("\u3001"));
        }

        // The names line shows only when at least one non-empty name string is left.
        if (!TextUtils.isEmpty(admiredNames)) {
            tvDianZanUsers.setVisibility(View.VISIBLE);
            StringBuilder substring_name = new StringBuilder();
            // Names longer than 20 characters keep their first 19; a string of exactly 20 is kept
            // whole. A 25-character string becomes 19 characters.
            if (admiredNames.length() > 20) {
                substring_name.append(admiredNames.substring(0, 19));
            } else {
                substring_name.append(admiredNames);
            }
            // The shown names, possibly cut, are followed by "..." and a fixed phrase that
            // contains getFabulousTotal. The "..." is added whether or not the names were cut.
            tvDianZanUsers.setText(substring_name + "...\u7b49" + data.getFabulousTotal() + "\u4eba\u89c9\u5f97\u5f88\u8d5e");
        } else {
            tvDianZanUsers.setVisibility(View.GONE);
        }


        // first comments, commenter name highlighted
        LinearLayout commentList = holder.getView(R.id.box_comment_list);
        // Removes comment views from the previous bind so a recycled row starts empty.
        commentList.removeAllViews();
        List<ClassRoomVideoMoreBean.ResultData.CommentListBean> commentsList = data.getCommentList();
        if (commentsList != null) {
            int showMax = 3;
            // Shows at most three comments; a null list shows none.
            for (int j = 0; j < showMax && j < commentsList.size(); j++) {
                ClassRoomVideoMoreBean.ResultData.CommentListBean commentListBean = commentsList.get(j);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color333440));
                textView.setLineSpacing(0, 1.2f);
                String name = commentListBean.getUserName();
                String content = commentListBean.getContent();
                // Each line reads "name: content".
                SpannableString spannableString = new SpannableString(name + ": " + content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color004297));
                // The colour span covers index 0 up to name.length()+1 exclusive, which is the
                // name plus the colon. For "Li: hi", the characters "Li:" are coloured and the
                // space and content keep the default colour.
                spannableString.setSpan(colorSpan, 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                commentList.addView(textView);
            }
        }

        // The link shows with fixed text whenever the comment total is non-zero, even if the list
        // shown above is empty.
        if (data.getCommentTotal() != 0) {
            holder.setVisible(R.id.tv_comment_num,true);
            holder.setText(R.id.tv_comment_num, "\u67e5\u770b\u5168\u90e8\u8bc4\u8bba");
        } else {
            // In BaseViewHolder the boolean means visible, so false sets GONE and the link takes
            // no space.
            holder.setGone(R.id.tv_comment_num,false);
        }

        // hide the praise/comment box when there is neither
        if (data.getFabulousTotal() == 0 && data.getCommentTotal() == 0) {
             // The box is hidden only when both totals are 0. The avatar and comment views depend
             // on the lists, but this box depends on the totals.
             holder.setGone(R.id.box_praise_comment,false);
        } else {
            holder.setVisible(R.id.box_praise_comment,true);
        }
    }

}
