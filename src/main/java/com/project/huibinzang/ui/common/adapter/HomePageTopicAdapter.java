/*
 * Builds each feed row for a topic. A row has an author header and content clipped to six lines
 * with an expand toggle. It also has either a nine-cell image grid or a sized video cover, a like
 * icon, up to three liker avatars with a names line, and up to three comment previews. scaleToFit
 * sizes the video layout, using the stored width and height or, when those are missing, the first
 * image once Glide decodes it. The topic is stored as a tag on the layout so that late image
 * callbacks for reused rows can be ignored.
 */
package com.project.huibinzang.ui.common.adapter;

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
import com.project.huibinzang.model.bean.common.HomePageTopicBean;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.AtTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：<p>发现话题列表</p>
 */
public class HomePageTopicAdapter extends BaseQuickAdapter<HomePageTopicBean.DynamicResultBean.DynamicListBean, BaseViewHolder> {

    /**
     * Set once per adapter; when true, every bound row makes the delete icon visible.
     */
    private boolean showDelete;

    public HomePageTopicAdapter(boolean showDelete) {
        super(R.layout.item_find_topic);
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageTopicBean.DynamicResultBean.DynamicListBean item) {
        bindTopic(helper, item);
    }

    /**
     * 绑定话题
     */
    protected void bindTopic(BaseViewHolder holder, HomePageTopicBean.DynamicResultBean.DynamicListBean topic) {
        /*
         * 基本信息
         */
        //头像
        ImageLoader.getInstance().showWithHeadDefault(
                mContext,
                topic.getHeadImage(),
                (ImageView) holder.getView(R.id.iv_avatar));

        //姓名
        ((TextView) holder.getView(R.id.tv_name)).setText(topic.getUserName());

        //日期
        ((TextView) holder.getView(R.id.tv_date)).setText(topic.getBeforeTime());

        //是否显示删除
        if (showDelete) {
            holder.setVisible(R.id.img_del, true);
        }

        /*
         * 内容
         */
        AtTextView content = holder.getView(R.id.tv_content);
        content.setText(topic.getContent());
        content.setAtRanges(topic.getRangeList(), topic.getIdsList());
        TextView more = holder.getView(R.id.tv_more);
        final TextView moreView = more;
        final AtTextView contentView = content;
        // Each bind resets the content to six lines and the toggle to "全文", so a reused row that
        // was expanded starts collapsed.
        contentView.setMaxLines(6);
        moreView.setText("全文");

        //内容行数处理和跳转
        contentView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The line count is known only after layout, so it is read in the pre-draw
                        // pass. The listener removes itself so it runs once per bind. Returning
                        // false cancels that one frame, so the toggle's new visibility is applied
                        // before anything is drawn.
                        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        System.out.println("===" + contentView.getLineCount());
                        // Six or more laid-out lines show the toggle, so text exactly six lines
                        // long also gets one. Fewer lines hide it.
                        if (contentView.getLineCount() >= 6) {
                            //不少于六行
                            moreView.setVisibility(View.VISIBLE);
                        } else {
                            //少于六行
                            moreView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle keys off its own label: "全文" expands to unlimited lines and switches
                // to "收起". Any other label collapses back to six lines.
                if ("全文".equals(moreView.getText())) {
                    //全文
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    moreView.setText("收起");
                } else {
                    contentView.setMaxLines(6);
                    moreView.setText("全文");
                }
            }
        });

        /*
         * 图片
         */
        NineGridView nineGrid = holder.getView(R.id.nineGrid);
        // The grid shows only when imageAddr is non-null and non-empty. Each URL serves as both
        // the thumbnail and the large image for the preview.
        if (topic.getImageAddr() != null && topic.getImageAddr().length > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            //构造图片集数据
            List<ImageInfo> mList = new ArrayList<>();
            for (String u : topic.getImageAddr()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(u);
                imageInfo.setBigImageUrl(u);
                mList.add(imageInfo);
            }
            //设置图片集数据
            nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, mList));
        } else {
            nineGrid.setVisibility(View.GONE);
        }

        /*
         * 视频
         */
        final RelativeLayout videoLayout = holder.getView(R.id.video_layout);
        final HomePageTopicBean.DynamicResultBean.DynamicListBean boundTopic = topic;
        // The tag is keyed by the layout's own id and holds this topic. The async cover callback
        // compares by reference to tell whether the view was bound to another topic in the
        // meantime.
        videoLayout.setTag(R.id.video_layout, boundTopic);

        // The video tap is a child click; the topic tagged above can be read back from the clicked
        // view.
        holder.addOnClickListener(R.id.video_layout);

        if (!TextUtils.isEmpty(topic.getVideoPath())) {
            videoLayout.setVisibility(View.VISIBLE);

            // Stored dimensions are used when both are positive. Otherwise the size comes from
            // decoding the first image.
            if (topic.getImageHeight() > 0 && topic.getImageWidth() > 0) {
                //已有图片宽高
                int[] size = {topic.getImageWidth(), topic.getImageHeight()};
                scaleToFit(size);
                videoLayout.getLayoutParams().width = size[0];
                videoLayout.getLayoutParams().height = size[1];
            } else {
                if (topic.getImageAddr() != null && topic.getImageAddr().length > 0) {
                    //获取封面设置播放器大小
                    Glide.with(mContext)
                            .asBitmap()
                            .load(topic.getImageAddr()[0])
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // Glide can deliver after the row was reused for another
                                    // topic. This reference check drops that bitmap so it cannot
                                    // resize the wrong row.
                                    if (videoLayout.getTag(R.id.video_layout) != boundTopic) {
                                        return;
                                    }
                                    int[] size = {bitmap.getWidth(), bitmap.getHeight()};
                                    scaleToFit(size);
                                    videoLayout.getLayoutParams().width = size[0];
                                    videoLayout.getLayoutParams().height = size[1];
                                    // requestLayout is needed because these params change after
                                    // the bind has returned. The branch that uses stored
                                    // dimensions sets them within the bind itself.
                                    videoLayout.requestLayout();
                                }
                            });
                }
            }
            //对九宫格和视频播放进行处理
            nineGrid.setVisibility(View.GONE);
            //加载视频封面
            if (topic.getImageAddr() != null && topic.getImageAddr().length > 0) {
                // A video topic hides the grid even when it has images, because its first image is
                // loaded as the video cover.
                Glide.with(mContext)
                        .load(topic.getImageAddr()[0])
                        .into((ImageView) holder.getView(R.id.video_thumb));
            } else {
                // With no image, any pending Glide load on the thumbnail is cleared and the
                // drawable emptied, so a reused row does not show an earlier topic's cover.
                ImageView videoThumb = holder.getView(R.id.video_thumb);
                Glide.with(mContext).clear(videoThumb);
                videoThumb.setImageDrawable(null);
            }
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        /*
         * 点赞
         */
        if (topic.getIsFabulous() == 1) {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_red);
        } else {
            ((ImageView) holder.getView(R.id.img_praise)).setImageResource(R.mipmap.icon_admire_nomal2);
        }

        // Like and delete boxes are reported to the hosting screen as child clicks.
        holder.addOnClickListener(R.id.box_admire);
        holder.addOnClickListener(R.id.box_del);

        /*
         * 点赞和评论信息
         */

        //点赞名
        TextView tvPraiseNname = holder.getView(R.id.tv_praise_name);
        // sb collects up to three liker names, each followed by "、".
        StringBuilder sb = new StringBuilder();
        String praiseName = "";
        tvPraiseNname.setText("");

        //点赞头像列表
        LinearLayout boxAdmireList = holder.getView(R.id.box_admire_list);
        // The avatar and comment containers are both emptied first because their children are
        // created on every bind. Without this, a reused row would append to the previous topic's
        // views.
        boxAdmireList.removeAllViews();
        List<HomePageTopicBean.FabulousListBean> admireList = topic.getFabulousList();
        if (admireList != null) {
            // At most three likers are shown. Each avatar is a 24dp circle with 4dp of right
            // padding as spacing.
            for (int i = 0; i < 3 && i < admireList.size(); i++) {
                HomePageTopicBean.FabulousListBean bean = admireList.get(i);
                CircleImageView imageView = new CircleImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        CommonUtils.dp2Px(mContext, 24),
                        CommonUtils.dp2Px(mContext, 24)));
                imageView.setPadding(0, 0, CommonUtils.dp2Px(mContext, 4), 0);
                ImageLoader.getInstance().showWithHeadDefault(
                        mContext,
                        bean.getHeadImage(),
                        imageView);

                boxAdmireList.addView(imageView);
                sb.append(bean.getUserName());
                sb.append("、");
            }
        }

        if (sb.length() > 0) {
            // Cutting at the last separator drops the trailing one, e.g. "A、B、" becomes "A、B".
            praiseName = sb.substring(0, sb.lastIndexOf("、"));
        }

        if (!TextUtils.isEmpty(praiseName)) {
            tvPraiseNname.setVisibility(View.VISIBLE);
            // Names longer than 20 characters are cut to the first 19. "..." and the total are
            // always added, e.g. "A、B...等12人觉得很赞" for a total of 12.
            if (praiseName.length() > 20) {
                praiseName = praiseName.substring(0, 19);
            }
            tvPraiseNname.setText(praiseName + "..." + "等" + topic.getFabulousTotal() + "人觉得很赞");
        } else {
            tvPraiseNname.setVisibility(View.GONE);
        }

        //评论列表
        LinearLayout boxCommentList = holder.getView(R.id.box_comment_list);
        boxCommentList.removeAllViews();

        List<HomePageTopicBean.CommentListBean> commetList = topic.getCommentList();
        if (commetList != null) {
            // At most three comments are shown, each as a new full-width 14sp TextView with 1.2
            // line spacing.
            for (int i = 0; i < 3 && i < commetList.size(); i++) {
                HomePageTopicBean.CommentListBean bean = commetList.get(i);
                TextView commentView = new TextView(mContext);
                commentView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                commentView.setTextColor(ContextCompat.getColor(mContext, R.color.color333440));
                commentView.setLineSpacing(0, 1.2f);

                String commentName = bean.getUserName();
                String commentText = bean.getContent();

                //文本颜色变换
                SpannableString ss = new SpannableString(commentName + ": " + commentText);
                // The color span covers the name plus one character, the colon. So "Li: hi" colors
                // "Li:" and leaves the space and text in the default color.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color004297)), 0, commentName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentView.setText(ss);

                boxCommentList.addView(commentView);
            }
        }

        //查看评论按钮
        if (topic.getCommentTotal() != 0) {
            holder.setVisible(R.id.tv_comment_num, true);
            holder.setText(R.id.tv_comment_num, "查看全部评论");
        } else {
            // In this library setGone with false sets the view to GONE, so it takes no space; the
            // visible branch uses setVisible with true.
            holder.setGone(R.id.tv_comment_num, false);
        }

        //处理点赞和评论控件隐藏
        if (topic.getFabulousTotal() == 0 && topic.getCommentTotal() == 0) {
            // The whole likes-and-comments block is removed only when both totals are zero.
            holder.setGone(R.id.box_praise_comment, false);
        } else {
            holder.setVisible(R.id.box_praise_comment, true);
        }

    }


    /**
     * 根据限定宽高等比例缩放
     */
    private void scaleToFit(int[] size) {
        // The longer side becomes 300 and the other side keeps the aspect ratio; both are then
        // converted from dp to pixels and written back into the array. For example, 600x1200
        // becomes 150x300 dp. A square goes to the else branch and becomes 300x300 dp.
        float w = size[0];
        float h = size[1];
        if (h > w) {
            //高>宽，保证height=300
            size[1] = 300;
            float scale = size[1] / h;//缩放比例
            size[0] = (int) (w * scale);
        } else {
            size[0] = 300;
            float scale = size[0] / w;
            size[1] = (int) (h * scale);
        }
        size[0] = CommonUtils.dp2Px(mContext, size[0]);
        size[1] = CommonUtils.dp2Px(mContext, size[1]);
    }

}
