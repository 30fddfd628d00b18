/*
 * Binds one topic post per list row: author header, collapsible text with @-mentions, an image
 * grid or a video cover, and a footer summarising likes and comments. convert hands each row to
 * bindItem, which resets every part of the recycled row before filling it, since the same views
 * are reused for other beans. The video box is sized by fitImageSize, from the bean's stored
 * dimensions or, when those are missing, from the first image loaded as a bitmap. Taps on the
 * avatar, like box, delete box and video box are registered with the holder and reach the
 * adapter's child-click listener.
 */
package com.project.huibinzang.ui.mine.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.mine.MineTopicBean;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.AtTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the item_find_topic layout, and mContext must be an Activity because the pre-draw
 * listener may cast it to one.
 */
public class MineTopicAdapter extends BaseQuickAdapter<MineTopicBean, BaseViewHolder> {

    public MineTopicAdapter() {
        super(R.layout.item_find_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTopicBean bean) {
        bindItem(helper,bean);
    }

    /**
     * Each call fully rewrites the row, so every branch that shows or fills a view is paired with
     * one that hides or clears it; a new field needs both cases handled here.
     */
    protected void bindItem(BaseViewHolder holder, MineTopicBean bean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, bean.getHeadImage(), (ImageView) holder.getView(R.id.iv_avatar));
        ((TextView)holder.getView(R.id.tv_name)).setText(bean.getUserName());
        ((TextView)holder.getView(R.id.tv_date)).setText(bean.getBeforeTime());
        // The delete icon is shown on every row; its tap area box_del is registered further down.
        holder.setVisible(R.id.img_del, true);
        AtTextView contentView = ((AtTextView)holder.getView(R.id.tv_content));
        contentView.setText(bean.getContent());
        contentView.setAtRanges(bean.getRangeList(), bean.getIdsList());
        final TextView moreButton = ((TextView)holder.getView(R.id.tv_more));
        // Line count is only known after layout, so the check waits for the first pre-draw. The
        // listener removes itself from the observer it was added to or, once that one is merged
        // into the window's on attach, from the window's, so it runs once per bind even if the
        // row is recycled before it is drawn.
        final ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                (observer.isAlive() ? observer : ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver()).removeOnPreDrawListener(this);
                System.out.println("==="+contentView.getLineCount());
                // Six matches the limit set by setMaxLines below, so the button appears only when
                // the text fills the collapsed height: a 4-line post hides it, a 6-line post shows
                // it.
                if (contentView.getLineCount() >= 6){
                    moreButton.setVisibility(View.VISIBLE);
                }else {
                    moreButton.setVisibility(View.GONE);
                }
                // Returning false cancels this frame, so the next frame is drawn with the button's
                // new visibility already applied.
                return false;
            }
        });
        // Each bind starts collapsed, even if this recycled row was expanded for an earlier bean,
        // and the button text is reset to match.
        contentView.setMaxLines(6);
        moreButton.setText("全文");
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the state: 全文 means collapsed, so a tap lifts the
                // line limit and switches to 收起; any other text collapses back to six lines.
                if ("全文".equals(moreButton.getText())) {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    moreButton.setText("收起");
                } else {
                    contentView.setMaxLines(6);
                    moreButton.setText("全文");
                }
            }
        });
        NineGridView nineGrid = (NineGridView) holder.getView(R.id.nineGrid);
        // Null and empty image arrays both hide the grid; each URL serves as both thumbnail and
        // full-size image for the grid's preview.
        if (bean.getImageAddr() != null && bean.getImageAddr().length > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            List<ImageInfo> imageItems = new ArrayList<>();
            for (String url : bean.getImageAddr()) {
                ImageInfo imageItem = new ImageInfo();
                imageItem.setThumbnailUrl(url);
                imageItem.setBigImageUrl(url);
                imageItems.add(imageItem);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageItems);
            nineGrid.setAdapter(adapter);
        } else {
            nineGrid.setVisibility(View.GONE);
        }
        RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.video_layout);
        // Tagging the layout with the current bean lets the async bitmap callback below tell
        // whether the row was rebound meanwhile.
        videoLayout.setTag(R.id.video_layout, bean);
        holder.addOnClickListener(R.id.video_layout);
        if (!TextUtils.isEmpty(bean.getVideoPath())) {
            videoLayout.setVisibility(View.VISIBLE);
            //设置视频展示比例
            if (bean.getImageHeight() > 0 && bean.getImageWidth() > 0) {
                int[] imgSize = new int[]{bean.getImageWidth(), bean.getImageHeight()};
                fitImageSize(imgSize);
                videoLayout.getLayoutParams().width = imgSize[0];
                videoLayout.getLayoutParams().height = imgSize[1];
            } else if (bean.getImageAddr() != null && bean.getImageAddr().length > 0) {
                // Without stored dimensions the first image is fetched as a bitmap only to measure
                // it; until it arrives the box keeps whatever size it had.
                Glide.with(mContext).asBitmap().load(bean.getImageAddr()[0]).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                        // The row may have been recycled for another bean before the load
                        // finished; the identity check against the tag drops the stale result.
                        if (videoLayout.getTag(R.id.video_layout) != bean) {
                            return;
                        }
                        int[] imgSize = new int[]{bmp.getWidth(), bmp.getHeight()};
                        fitImageSize(imgSize);
                        videoLayout.getLayoutParams().width = imgSize[0];
                        videoLayout.getLayoutParams().height = imgSize[1];
                    }
                });
            }
            // A video post never shows the grid, even when it has images; the first image becomes
            // the video cover instead.
            nineGrid.setVisibility(View.GONE);
            if (bean.getImageAddr() != null && bean.getImageAddr().length > 0) {
                Glide.with(mContext).load(bean.getImageAddr()[0]).into((ImageView) holder.getView(R.id.video_thumb));
            }
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        // Only the value 1 counts as liked; any other value shows the normal icon.
        if (bean.getIsFabulous() == 1) {
            ((ImageView)holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_red);
        } else {
            ((ImageView)holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_nomal2);
        }
        //点赞、评论列表
        holder.addOnClickListener(R.id.box_admire);
        holder.addOnClickListener(R.id.iv_avatar);
        holder.addOnClickListener(R.id.box_del);
        TextView praiseNameView = ((TextView)holder.getView(R.id.tv_praise_name));
        StringBuilder stringBuilder = new StringBuilder();
        String praiseName = "";
        // Cleared up front because a recycled row may still hold a previous bean's text.
        praiseNameView.setText("");
        LinearLayout admireAvatarBox = holder.getView(R.id.box_admire_list);
        // Avatars added by an earlier bind stay in a recycled row, so they are removed before new
        // ones are added.
        admireAvatarBox.removeAllViews();
        List<MineTopicBean.FabulousListBean> praiseList = bean.getFabulousList();
        if (praiseList != null){
            // At most the first three likers are shown, each as a 24dp circular avatar with 4dp
            // right padding, and each name is collected with a 、 after it.
            for (int j = 0; j < 3 && j < praiseList.size(); j++) {
                MineTopicBean.FabulousListBean fabulous = praiseList.get(j);
                CircleImageView circleImageView = new CircleImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dp2Px(mContext, 24), CommonUtils.dp2Px(mContext, 24));
                circleImageView.setLayoutParams(layoutParams);
                circleImageView.setPadding(0,0,CommonUtils.dp2Px(mContext, 4),0);
                ImageLoader.getInstance().showWithHeadDefault(mContext,fabulous.getHeadImage(), circleImageView);
                admireAvatarBox.addView(circleImageView);
                stringBuilder.append(fabulous.getUserName()).append("、");
            }
        }
        if (stringBuilder.length() > 0) {
            // Cuts the trailing separator: likers A and B give "A、B、", lastIndexOf returns 3,
            // leaving "A、B".
            praiseName = stringBuilder.substring(0, stringBuilder.lastIndexOf("、"));
        }
        if (!TextUtils.isEmpty(praiseName)) {
            praiseNameView.setVisibility(View.VISIBLE);
            // Names longer than 20 characters are cut to their first 19; the ... and total are
            // appended in every case, e.g. "A、B...等5人觉得很赞" when fabulousTotal is 5.
            if (praiseName.length()>20){
                praiseName = praiseName.substring(0,19);
            }
            praiseNameView.setText(praiseName + "..." + "等" + bean.getFabulousTotal() + "人觉得很赞");
        } else {
            praiseNameView.setVisibility(View.GONE);
        }
        LinearLayout commentListBox = holder.getView(R.id.box_comment_list);
        // Comment rows from an earlier bind are removed for the same recycling reason as the
        // avatars.
        commentListBox.removeAllViews();
        List<MineTopicBean.CommentListBean> commentList = bean.getCommentList();
        if (commentList != null) {
            // Up to three comments are shown, each as "name: content" in a new TextView at 14sp
            // with 1.2 line spacing.
            for (int i = 0; i < 3 && i < commentList.size(); i++) {
                MineTopicBean.CommentListBean commentBean = commentList.get(i);
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.color333440));
                textView.setLineSpacing(0, 1.2f);
                String userName = commentBean.getUserName();
                String sourceString = userName + ": " + commentBean.getContent();
                SpannableString spannableString = new SpannableString(sourceString);
                // The colour span covers the name plus the colon: for "Tom: hi" it runs from 0 to
                // 4, leaving the space and the content uncoloured.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color004297)), 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                commentListBox.addView(textView);
            }
        }
        // Any nonzero total shows the view-all link; setGone with false hides it as GONE.
        if (bean.getCommentTotal() != 0) {
            holder.setVisible(R.id.tv_comment_num, true);
            holder.setText(R.id.tv_comment_num, "查看全部评论");
        }else {
            holder.setGone(R.id.tv_comment_num, false);
        }
        // The whole like/comment box goes only when both totals are zero; its inner parts set
        // their own visibility above.
        if (bean.getFabulousTotal() == 0 && bean.getCommentTotal() == 0) {
            holder.setGone(R.id.box_praise_comment, false);
        } else {
            holder.setVisible(R.id.box_praise_comment, true);
        }
    }

    /**
     * Scales dimens in place so the longer side becomes 300 and the other keeps the aspect ratio,
     * then converts both from dp to pixels. A 1080x1920 portrait gives 300 high and
     * (int)(1080*300/1920)=168 wide; 1920x1080 gives 300x168; a square takes the else branch and
     * becomes 300x300. Both inputs must be positive, which the stored-size caller checks first.
     */
    private void fitImageSize(int[] dimens) {
        int width = dimens[0];
        int height = dimens[1];
        float fixWidth = 300;
        if (height > width) {
            dimens[1] = (int) fixWidth;
            dimens[0] = (int) (width * (dimens[1] / (float) height));
        }else {
            dimens[0] = (int) fixWidth;
            dimens[1] = (int) (height * (dimens[0] / (float) width));
        }
        // Conversion follows the integer truncation, so whole dp values are scaled to pixels.
        dimens[0] = CommonUtils.dp2Px(mContext, dimens[0]);
        dimens[1] = CommonUtils.dp2Px(mContext, dimens[1]);
    }

}
