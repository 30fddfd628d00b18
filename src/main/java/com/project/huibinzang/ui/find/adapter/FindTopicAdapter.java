/*
 * Binds a FindBean to an item_find_topic feed row. bindTopic fills the avatar, name, time and
 * @-aware text, then shows either a nine-image grid or a single video tile sized from the post's
 * dimensions. After that it renders up to three liker avatars with a name summary, up to three
 * comment lines, and the counters' visibility. Every dynamic child is cleared and rebuilt on each
 * bind because rows are recycled. The video tile carries its bean as a tag, so asynchronous image
 * callbacks can tell when the row has since been rebound.
 */
package com.project.huibinzang.ui.find.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.project.huibinzang.model.bean.find.FindBean;
import com.project.huibinzang.ui.common.activity.ImageDetailActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.AtTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FindTopicAdapter extends BaseQuickAdapter<FindBean, BaseViewHolder> {

    public FindTopicAdapter() {
        super(R.layout.item_find_topic);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindBean item) {
        bindTopic(helper, item);
    }

    protected void bindTopic(BaseViewHolder h, FindBean bean) {
        // 用户头像
        ImageLoader.getInstance().showWithHeadDefault(mContext, bean.getHeadImage(),
                (ImageView) h.getView(R.id.iv_avatar));
        // 用户名
        ((TextView) h.getView(R.id.tv_name)).setText(bean.getUserName());
        // 发布时间
        ((TextView) h.getView(R.id.tv_date)).setText(bean.getBeforeTime());
        // 文字内容
        AtTextView content = h.getView(R.id.tv_content);
        content.setText(bean.getContent());
        // The @ ranges and ids come from the same bean and are applied after the text they index
        // into.
        content.setAtRanges(bean.getRangeList(), bean.getIdsList());
        // 全文按钮
        TextView moreButton = (TextView) h.getView(R.id.tv_more);
        // Collapsed state is restored on every bind; otherwise a recycled row could stay expanded
        // or keep "收起" from the previous post.
        content.setMaxLines(6);
        moreButton.setText("全文");
        // The line count is only known after layout, so this check runs once before the next draw
        // and then unregisters itself from the observer it was added to (or, once that one is
        // merged into the window's on attach, from the window's). Returning false cancels that one
        // draw, so the row is drawn again with the button's new visibility.
        final ViewTreeObserver observer = content.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                (observer.isAlive() ? observer : ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver()).removeOnPreDrawListener(this);
                System.out.println("===" + content.getLineCount());
                // Six or more lines shows the button, so text that fills exactly six lines still
                // gets the "全文" toggle.
                if (content.getLineCount() >= 6) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // A new listener on each bind captures this row's content and button. The button's label
        // is the only expand state, so the check at the next step tells collapsed ("全文") from
        // expanded.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("全文".equals(moreButton.getText())) {
                    // Integer.MAX_VALUE lifts the line limit entirely.
                    content.setMaxLines(Integer.MAX_VALUE);
                    moreButton.setText("收起");
                } else {
                    content.setMaxLines(6);
                    moreButton.setText("全文");
                }
            }
        });
        // 图片
        NineGridView nineGrid = (NineGridView) h.getView(R.id.nineGrid);
        // A null or empty image array hides the grid. Otherwise each URL serves as both thumbnail
        // and full-size image, and tapping opens ImageDetailActivity with the list.
        if (bean.getImageAddr() != null && bean.getImageAddr().length > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            List<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
            for (String url : bean.getImageAddr()) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo, ImageDetailActivity.class);
            nineGrid.setAdapter(adapter);
        } else {
            nineGrid.setVisibility(View.GONE);
        }

        // 视频
        RelativeLayout videoLayout = (RelativeLayout) h.getView(R.id.video_layout);
        // The bean tag lets the video click handler and the Glide callback below find the post
        // this row currently shows.
        h.addOnClickListener(R.id.video_layout);
        videoLayout.setTag(R.id.video_layout, bean);
        if (!TextUtils.isEmpty(bean.getVideoPath())) {
            videoLayout.setVisibility(View.VISIBLE);
            // When the bean supplies both dimensions, the tile is sized at once. Otherwise the
            // first image is decoded with Glide just to read its size.
            if (bean.getImageHeight() > 0 && bean.getImageWidth() > 0) {
                int[] imageSize = new int[]{bean.getImageWidth(), bean.getImageHeight()};
                scaleToDisplay(imageSize);
                videoLayout.getLayoutParams().width = imageSize[0];
                videoLayout.getLayoutParams().height = imageSize[1];
            } else if (bean.getImageAddr() != null && bean.getImageAddr().length > 0) {
                Glide.with(mContext)
                        .asBitmap().load(bean.getImageAddr()[0]).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Drops the result if the row has been rebound to another bean while the
                        // bitmap loaded, so a late image cannot resize the wrong post.
                        if (videoLayout.getTag(R.id.video_layout) != bean) {
                            return;
                        }
                        int[] imageSize = new int[]{resource.getWidth(), resource.getHeight()};
                        scaleToDisplay(imageSize);
                        videoLayout.getLayoutParams().width = imageSize[0];
                        videoLayout.getLayoutParams().height = imageSize[1];
                        // This path runs after layout may already have happened, so the new size
                        // needs an explicit relayout.
                        videoLayout.requestLayout();
                    }
                });
            }
            // A video post never shows the grid, even when it has images; its first image becomes
            // the video thumbnail instead.
            nineGrid.setVisibility(View.GONE);
            if (bean.getImageAddr() != null && bean.getImageAddr().length > 0)
                Glide.with(mContext).load(bean.getImageAddr()[0]).into((ImageView) h.getView(R.id.video_thumb));
        } else {
            videoLayout.setVisibility(View.GONE);
        }
        // 点赞标识
        if (bean.getIsFabulous() == 1) {
            ((ImageView) h.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_red);
        } else {
            ((ImageView) h.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_nomal2);
        }
        // 点赞按钮和头像点击
        h.addOnClickListener(R.id.box_admire);
        h.addOnClickListener(R.id.iv_avatar);
        TextView praiseName = h.getView(R.id.tv_praise_name); //点赞人名字组
        //点赞人名字拼接
        StringBuilder praiseNameBuilder = new StringBuilder();
        // The name text and avatar list are reset first, since a recycled row would otherwise keep
        // the previous post's likers.
        praiseName.setText("");
        // 点赞头像列表
        LinearLayout praiseList = (LinearLayout) h.getView(R.id.box_admire_list);
        praiseList.removeAllViews();
        //获取点赞信息集合
        List<FindBean.FabulousListBean> fabulousListBean = bean.getFabulousList();
        if (fabulousListBean != null) {
            // At most three likers are shown, and fewer when the list is shorter.
            for (int i = 0; i < 3; i++) {
                if (i >= fabulousListBean.size()) {
                    break;
                }
                FindBean.FabulousListBean praise = fabulousListBean.get(i);
                CircleImageView avatar = new CircleImageView(mContext);
                avatar.setLayoutParams(new LinearLayout.LayoutParams(
                        CommonUtils.dp2Px(mContext, 24),
                        CommonUtils.dp2Px(mContext, 24)));
                avatar.setPadding(0, 0, CommonUtils.dp2Px(mContext, 4), 0);
                ImageLoader.getInstance().showWithHeadDefault(mContext, praise.getHeadImage(), avatar);
                praiseList.addView(avatar);
                praiseNameBuilder.append(praise.getUserName());
                praiseNameBuilder.append("、");
            }
        }
        //点赞人数显示
        String praiseNameStr = "";
        if (praiseNameBuilder.length() > 0) {
            // Strips the trailing "、" separator: names A and B build "A、B、", which becomes "A、B".
            // If the only name is empty, the builder holds just "、", the result is "", and the
            // line is hidden.
            praiseNameStr = praiseNameBuilder.substring(0, praiseNameBuilder.lastIndexOf("、"));
        }
        if (!TextUtils.isEmpty(praiseNameStr)) {
            praiseName.setVisibility(View.VISIBLE);
            // Names longer than 20 characters are cut to the first 19. The "...等N人觉得很赞" suffix is
            // always added, with N taken from fabulousTotal rather than the shown count.
            if (praiseNameStr.length() > 20) {
                praiseNameStr = praiseNameStr.substring(0, 19);
            }
            praiseNameStr = praiseNameStr +
                    "..." + "等" + bean.getFabulousTotal() + "人觉得很赞";
            praiseName.setText(praiseNameStr);
        } else {
            praiseName.setVisibility(View.GONE);
        }
        // 评论列表
        LinearLayout commentList = (LinearLayout) h.getView(R.id.box_comment_list);
        // Up to three comments are rebuilt as plain TextViews on each bind.
        commentList.removeAllViews();
        List<FindBean.CommentListBean> commentBeanList = bean.getCommentList();
        if (commentBeanList != null) {
            // 评论
            for (int i = 0; i < 3; i++) {
                if (i >= commentBeanList.size()) {
                    break;
                }
                FindBean.CommentListBean comment = commentBeanList.get(i);
                TextView commentTextView = new TextView(mContext);
                commentTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                commentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                commentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color333440));
                commentTextView.setLineSpacing(0, 1.2f);
                String username = comment.getUserName();
                String message = comment.getContent();
                SpannableString spannableString = new SpannableString(username + ": " + message);
                // Colours the user name plus the following colon: for "Li: hi", the span runs from
                // 0 to 3 and covers "Li:". userName must be non-null because its length sets the
                // span end.
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color004297)),
                        0, username.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentTextView.setText(spannableString);
                commentList.addView(commentTextView);
            }
        }
        // setVisible hides with INVISIBLE, so the "查看全部评论" entry keeps its space; setGone removes
        // it when there are no comments.
        if (bean.getCommentTotal() != 0) {
            h.setVisible(R.id.tv_comment_num, true).setText(R.id.tv_comment_num, "查看全部评论");
        } else {
            h.setGone(R.id.tv_comment_num, false);
        }

        // The whole praise/comment box is shown when either total is nonzero, and collapses only
        // when both are zero.
        if (bean.getFabulousTotal() != 0 || bean.getCommentTotal() != 0) {
            h.setVisible(R.id.box_praise_comment, true);
        } else {
            h.setGone(R.id.box_praise_comment, false);
        }
    }

    /**
     * 等比例计算图片显示大小
     */
    private void scaleToDisplay(int[] imageSize) {
        // Scales the image so its longer side becomes 300 dp, then converts both sides to pixels
        // in place. For example, 600×900 becomes 200×300 dp, 800×400 becomes 300×150, and a square
        // goes to the width branch as 300×300. Both input sides must be positive, which the
        // callers' checks or a decoded bitmap provide.
        float og_width = imageSize[0];
        float px_height = imageSize[1];
        //长边为300dp 等比例计算另一边的尺寸
        if (px_height > og_width) {
            imageSize[1] = 300;
            imageSize[0] = (int) (og_width * ((float) imageSize[1] / px_height));
        } else {
            imageSize[0] = 300;
            imageSize[1] = (int) (px_height * ((float) imageSize[0] / og_width));
        }
        //dp转px
        imageSize[0] = CommonUtils.dp2Px(mContext, imageSize[0]);
        imageSize[1] = CommonUtils.dp2Px(mContext, imageSize[1]);
    }


}
