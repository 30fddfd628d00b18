/*
 * Shows one "find" topic in detail and lets the user act on it and its comments. A header with the
 * author, text, images or video, admirer avatars and a follow button sits at position 0 of the
 * comment list. Every action goes to the presenter, and its replies come back through the View
 * callbacks, which refresh the header, page in comments in groups of 10, or patch single rows. The
 * right top-bar button stays hidden until showFindDetail has set isOwner, which decides whether it
 * deletes or reports. Result codes 2441, 1945 and 1688, with the extras "result_reply",
 * "result_admire" and "result_count", are shared between setResult here and onActivityResult.
 */
package com.project.huibinzang.ui.find.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.find.FindDetailContract;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.model.bean.find.FindBean;
import com.project.huibinzang.presenter.find.FindDetailPresenter;
import com.project.huibinzang.ui.common.activity.AdmireListActivity;
import com.project.huibinzang.ui.common.activity.ImageDetailActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyDetailActivity;
import com.project.huibinzang.ui.common.activity.VideoDetailActivity;
import com.project.huibinzang.ui.common.adapter.CommentAdapter;
import com.project.huibinzang.util.AndroidBug5497Workaround;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.AtTextView;
import com.project.huibinzang.widget.ChoosePopDialog;
import com.project.huibinzang.widget.StringListenerLayout;
import com.project.huibinzang.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 找一找主题详情
 */
public class FindDetailActivity extends BaseActivity<FindDetailContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FindDetailContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_comment)
    RecyclerView mCommentRv;
    @BindView(R.id.et_message)
    EditText mMessageEt;
    @BindView(R.id.ib_admire)
    ImageButton mAdmireIb;

    /**
     * Topic header, inflated in initViews and added to the adapter as its header, so every comment
     * row sits one position after its data index.
     */
    private ViewGroup headerView;
    private CircleImageView avatarView;
    private TextView nameTv;
    private TextView dateTv;
    private AtTextView contentTv;
    private NineGridView nineGridView;
    private LinearLayout admireHeadLayout;
    private RelativeLayout videoLayout;
    private ImageView videoThumb;
    private TextView moreAdmireTv;
    private TextView followStateTv;
    private LinearLayout tipLayout;

    private CommentAdapter commentAdapter;
    /**
     * Read from the launching intent's "key" extra; it is the id passed to almost every presenter
     * call and to the admirer list screen.
     */
    private String topicId;
    /**
     * Set only in showFindDetail by comparing the author with the logged-in account; the right
     * top-bar button reads it to pick between the delete confirmation and the report dialog.
     */
    private boolean isOwner;
    private ProgressDialog progressDialog;
    private ChoosePopDialog replyDialog;
    /**
     * Author account id saved by showFindDetail so the avatar click can open that user's home
     * page.
     */
    private int authorAccountId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_detail;
    }

    @Override
    protected String getPageName() {
        return "发现-动态详情";
    }

    @Override
    protected void initPresenter() {
        presenter = new FindDetailPresenter();
    }

    @Override
    protected void initViews() {
        AndroidBug5497Workaround.assistActivity(this);
        // A missing extra leaves topicId null, and that null is passed straight on to the
        // presenter.
        topicId = getIntent().getStringExtra("key");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");
        // Hidden until showFindDetail runs, so isOwner and replyDialog are both ready before
        // onRightClick can fire.
        mTopBar.setRightButtonVisibility(false);
        mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                if (isOwner){
                    new AlertDialog.Builder(FindDetailActivity.this)
                            .setMessage("是否要删除该条动态?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // For the owner, confirming passes topicId to
                                    // presenter.followAuthor and shows the progress dialog;
                                    // hideLoading dismisses it.
                                    presenter.followAuthor(topicId);
                                    progressDialog.show();
                                }
                            }).show();
                }else{
                    // For anyone else the choice dialog opens, and the picked text goes to the
                    // callback set below.
                    replyDialog.show();
                }
            }
        });
        // Built after the listener that uses it, which is fine because that listener reads the
        // field only on click, and the button is hidden until details arrive.
        replyDialog = new ChoosePopDialog(context);
        replyDialog.setCallback(new StringListenerLayout.TextListener() {
            @Override
            public void onTextSelected(String text) {
                // The chosen text is sent with topicId to presenter.unlikeFind, and the progress
                // dialog covers the wait.
                presenter.unlikeFind(topicId,text);
                progressDialog.show();
            }
        });
        // Inflated with no parent, so the adapter header supplies the layout parent once it is set
        // below.
        headerView = (ViewGroup) View.inflate(context, R.layout.item_find_topic_detail, null);
        avatarView = headerView.findViewById(R.id.iv_avatar);
        nameTv = headerView.findViewById(R.id.tv_name);
        dateTv = headerView.findViewById(R.id.tv_date);
        followStateTv = headerView.findViewById(R.id.tv_follow_state);
        contentTv = headerView.findViewById(R.id.tv_content);
        nineGridView = headerView.findViewById(R.id.nineGrid);
        videoLayout = headerView.findViewById(R.id.video_layout);
        videoThumb = headerView.findViewById(R.id.video_thumb);
        admireHeadLayout = headerView.findViewById(R.id.admire_head_layout);
        moreAdmireTv = headerView.findViewById(R.id.tv_more_admire);
        tipLayout = headerView.findViewById(R.id.tip_layout);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(authorAccountId));
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(FindDetailActivity.this,
                        v, "headImg");
                startActivity(intent, compat.toBundle());
            }
        });
        moreAdmireTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindDetailActivity.this, AdmireListActivity.class);
                intent.putExtra("KEY", topicId);
                intent.putExtra("enter_key", 2);
                startActivity(intent);
            }
        });
        mCommentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentAdapter(context, CommentAdapter.MODE_HOT);
        commentAdapter.setOnLoadMoreListener(this, mCommentRv);
        // Load-more stays off until showComments receives a full page of 10.
        commentAdapter.setEnableLoadMore(false);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gives the position as a data index, without the header, so it can
                // index getData() directly.
                final CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                final String replyId = commentBean.getReplyId();
                switch (view.getId()) {
                    case R.id.iv_image:
                        Intent intent = new Intent(context, PersonalHomePageActivity.class);
                        intent.putExtra("accountId", String.valueOf(commentBean.getAccountId()));
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(FindDetailActivity.this,
                                view, "headImg");
                        startActivity(intent, compat.toBundle());
                        break;
                    case R.id.ll_admire:
                        // The comment's admire control sends the replyId to presenter.collectFind;
                        // the count update arrives in showFollowState.
                        presenter.collectFind(replyId);
                        progressDialog.show();
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(FindDetailActivity.this)
                                .setMessage("是否要删除该条评论?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirmed comment deletions pass the replyId to
                                        // presenter.cancelCollectFind; removing the row happens in
                                        // showLikeResult.
                                        presenter.cancelCollectFind(replyId);
                                        progressDialog.show();
                                    }
                                }).show();
                        break;
                    case R.id.tv_reply:
                        Intent intent1 = new Intent(FindDetailActivity.this, ReplyDetailActivity.class);
                        intent1.putExtra("key_reply_id", replyId);
                        // Request code 1 is sent, but onActivityResult dispatches on the result
                        // code alone.
                        startActivityForResult(intent1, 1);
                        break;
                }
            }
        });
        // Kept invisible, but still taking up space, until showFindDetail fills it, so empty
        // placeholders never show.
        headerView.setVisibility(View.INVISIBLE);
        commentAdapter.setHeaderView(headerView);
        mCommentRv.setAdapter(commentAdapter);
        // First-page load at start-up, with the swipe spinner turned on by hand; hideLoading turns
        // it off.
        presenter.loadComments(topicId);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick({R.id.ib_admire, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_admire:
                // The admire button sends topicId to presenter.likeFind without showing the
                // progress dialog.
                presenter.likeFind(topicId);
                break;
            case R.id.tv_send:
                // Both a null Editable and an empty string are blocked with a toast;
                // whitespace-only text still passes.
                if (mMessageEt.getText() == null || mMessageEt.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The message text and topicId go to presenter.loadAdmires; success comes back
                // through hideLoading2, which clears the input and reloads.
                presenter.loadAdmires(mMessageEt.getText().toString(),topicId);
                progressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page, and showComments then replaces the whole list.
        presenter.loadComments(topicId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Next pages go through loadMoreComments with topicId. Results arrive in showMoreComments.
        presenter.loadMoreComments(topicId);
    }

    @Override
    public void showFindDetail(FindBean findBean, List<AdmireBean> admireBeans) {
        // Fills the header from the topic and its admirers, then decides ownership, which unlocks
        // the right button.
        authorAccountId = findBean.getAccountId();
        headerView.setVisibility(View.VISIBLE);
        final int authorId = findBean.getAccountId();
        ImageLoader.getInstance().showWithHeadDefault(context, findBean.getHeadImage(), avatarView);
        nameTv.setText(findBean.getUserName());
        dateTv.setText(findBean.getBeforeTime());
        contentTv.setText(findBean.getContent());
        contentTv.setAtRanges(findBean.getRangeList(), findBean.getIdsList());
        // The image grid shows only for a non-null, non-empty image array, and each URL serves as
        // both the thumbnail and the full-size image.
        if (findBean.getImageAddr() != null && findBean.getImageAddr().length > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            List<ImageInfo> imgs = new ArrayList<>();
            for (String url : findBean.getImageAddr()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(url);
                imageInfo.setBigImageUrl(url);
                imgs.add(imageInfo);
            }
            com.lzy.ninegrid.preview.NineGridViewClickAdapter adapter = new com.lzy.ninegrid.preview.NineGridViewClickAdapter(context, imgs, ImageDetailActivity.class);
            nineGridView.setAdapter(adapter);
        }else {
            nineGridView.setVisibility(View.GONE);
        }
        // Any non-empty video path overrides the grid: the grid is hidden again and the video
        // block is shown in its place.
        if (!TextUtils.isEmpty(findBean.getVideoPath())) {
            nineGridView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            // Known dimensions size the video block right away; otherwise the first image is
            // loaded as a bitmap and its real size is used, which needs requestLayout because that
            // arrives after layout.
            if (findBean.getImageHeight() > 0 && findBean.getImageWidth() > 0) {
                int[] imageSize = new int[]{findBean.getImageWidth(), findBean.getImageHeight()};
                scaleImageSize(imageSize);
                videoLayout.getLayoutParams().width = imageSize[0];
                videoLayout.getLayoutParams().height = imageSize[1];
            } else if (findBean.getImageAddr() != null && findBean.getImageAddr().length > 0){
                Glide.with(this.context).asBitmap().load(findBean.getImageAddr()[0]).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int[] imageSize = new int[]{bitmap.getWidth(), bitmap.getHeight()};
                        scaleImageSize(imageSize);
                        videoLayout.getLayoutParams().width = imageSize[0];
                        videoLayout.getLayoutParams().height = imageSize[1];
                        videoLayout.requestLayout();
                    }
                });
            }
            final String videoUrl = findBean.getVideoPath();
            // The first frame handed to the video screen is the first image when one exists, and
            // otherwise the video path itself.
            String temp = findBean.getVideoPath();
            if (findBean.getImageAddr() != null && findBean.getImageAddr().length > 0) {
                temp = findBean.getImageAddr()[0];
            }
            final String firstFrame = temp;
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("video_url", videoUrl);
                    intent.putExtra("first_frame", firstFrame);
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(FindDetailActivity.this,
                            v, "videoView");
                    startActivity(intent, compat.toBundle());
                }
            });
            if (findBean.getImageAddr() != null && findBean.getImageAddr().length > 0) {
                Glide.with(this).load(findBean.getImageAddr()[0]).into(videoThumb);
            }
        }
        // Cleared first so that repeated calls, such as after a follow or admire, do not pile up
        // avatars.
        admireHeadLayout.removeAllViews();
        // At most 6 admirer avatars, each 24dp square with 4dp right padding; the loop stops early
        // when fewer are given.
        for (int i = 0; i < 6; i++) {
            if (i < admireBeans.size()) {
                AdmireBean bean = admireBeans.get(i);
                CircleImageView imageView = new CircleImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        CommonUtils.dp2Px(context, 24), CommonUtils.dp2Px(context, 24)));
                imageView.setPadding(0, 0, CommonUtils.dp2Px(this, 4), 0);
                ImageLoader.getInstance().showWithHeadDefault(this, bean.getHeadImage(), imageView);
                admireHeadLayout.addView(imageView);
            } else {
                break;
            }
        }
        // The total comes from the topic, not from the list size, so 12 admirers with 6 avatars
        // reads "12人赞过>".
        moreAdmireTv.setText(findBean.getFabulousTotal() + "人赞过>");
        // Only the value 1 counts as admired, and anything else shows the normal icon.
        if (findBean.getIsFabulous() == 1) {
            Glide.with(this.context).load(R.mipmap.icon_admire_red).into(mAdmireIb);
        }else{
            Glide.with(this.context).load(R.mipmap.icon_admire_nomal2).into(mAdmireIb);
        }
        // Ownership comes from the account stored on App; the follow button is made visible only
        // for other people's topics.
        int currentId = ((App) getApplication()).getUserInfo().getAccountId();
        if (findBean.getAccountId() == currentId) {
            isOwner = true;
            mTopBar.setRightText("删除");
        }else{
            isOwner = false;
            mTopBar.setRightText("举报");
            followStateTv.setVisibility(View.VISIBLE);
            if (findBean.getIsAttention() == 1){
                followStateTv.setBackgroundResource(R.drawable.button_corner14_pink_selector);
                followStateTv.setTextColor(0xFFE27574);
                followStateTv.setText("已关注");
            }else{
                followStateTv.setBackgroundResource(R.drawable.button_corner14_red_selector);
                followStateTv.setTextColor(Color.WHITE);
                followStateTv.setText("关注");
            }
            followStateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注用户
                    presenter.loadFindDetail(authorId);
                }
            });
        }
        mTopBar.setRightButtonVisibility(true);
    }

    @Override
    public void showComments(List<CommentBean> commentBeans) {
        // Replaces the data rather than appending, because this answers first-page loads from
        // start-up, refresh and after sending.
        commentAdapter.replaceData(commentBeans);
        // Exactly 10 is treated as a full page, so more may exist. Fewer turns load-more off.
        if (commentBeans.size() == 10) {
            commentAdapter.loadMoreComplete();
            commentAdapter.setEnableLoadMore(true);
        } else {
            commentAdapter.setEnableLoadMore(false);
        }
        // The tip is only ever shown here; showLikeResult hides it again once the last comment is
        // deleted.
        if (commentBeans.size() > 0) {
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreComments(List<CommentBean> commentBeans) {
        // Appends the next page; a short page, for example 7 of 10, ends paging, and a full page
        // lets the next one be requested.
        commentAdapter.addData(commentBeans);
        if (commentBeans.size() < 10) {
            commentAdapter.loadMoreEnd(false);
        } else {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowState(String replyId, boolean isFollow) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getData().get(i);
            if (commentBean.getReplyId().equals(replyId)) {
                commentBean.setIsAdmire(isFollow ? 1 : 0);
                int count = commentBean.getFabulousTotal();
                count = isFollow ? count + 1 : count - 1;
                commentBean.setFabulousTotal(count);
                commentAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public void showCollectState(boolean isAdmire) {
        Intent intent = new Intent();
        intent.putExtra("result_reply", topicId);
        intent.putExtra("result_admire", isAdmire);
        setResult(1945,intent);
    }

    @Override
    public void hideLoading2() {
        // Called when the presenter reports that a reply was sent; it clears the input, hides the
        // keyboard and reloads the first page so the new comment appears.
        Toast.makeText(this, "发送成功",Toast.LENGTH_SHORT).show();
        mMessageEt.setText("");
        CommonUtils.closeKeybord(mMessageEt,context);
        presenter.loadComments(topicId);
    }

    @Override
    public void showLikeResult(String replyId) {
        Toast.makeText(this, "删除成功",Toast.LENGTH_SHORT).show();
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getData().get(i);
            if (replyId.equals(commentBean.getReplyId())){
                // The adapter position is i + 1 because the header holds position 0.
                commentAdapter.notifyItemRemoved(i + 1);
                commentAdapter.getData().remove(i);
                break;
            }
        }
        if (commentAdapter.getData().size() == 0){
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentResult(String content) {
        // Hands content back to the caller under result code 2441 and closes this screen.
        Intent intent = new Intent();
        intent.putExtra("result_reply", content);
        setResult(2441,intent);
        finish();
    }

    @Override
    public void showCommentEmpty() {
        Toast.makeText(context, "举报成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLikeState(boolean isLike) {
        if (isLike){
            followStateTv.setBackgroundResource(R.drawable.button_corner14_pink_selector);
            followStateTv.setTextColor(0xFFE27574);
            followStateTv.setText("已关注");
        }else{
            followStateTv.setBackgroundResource(R.drawable.button_corner14_red_selector);
            followStateTv.setTextColor(Color.WHITE);
            followStateTv.setText("关注");
        }
    }

    @Override
    public void hideLoading() {
        // Besides the base behaviour, stops the swipe spinner and closes the progress dialog,
        // whichever of them was showing.
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2441 removes a comment, 1945 updates its admire state, and 1688 sets its reply count;
        // the replyId in "result_reply" finds the row in each case.
        if (resultCode == 2441){
            String content = data.getExtras().getString("result_reply");
            showLikeResult(content);
        }else if (resultCode == 1945){
            String replyId = data.getExtras().getString("result_reply");
            boolean isAdmire = data.getExtras().getBoolean("result_admire");
            showFollowState(replyId,isAdmire);
        }else if (resultCode == 1688){
            String replyId = data.getExtras().getString("result_reply");
            int count = data.getExtras().getInt("result_count");
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                CommentBean commentBean = (CommentBean) commentAdapter.getData().get(i);
                if (commentBean.getReplyId().equals(replyId)) {
                    commentBean.setReplyTotal(count);
                    commentAdapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Scales in place and turns the result into pixels; for example 600x1200 is taller, so the
     * scale is 300/1200 = 0.25, which gives 150x300 dp, and 800x800 falls into the else branch and
     * becomes 300x300 dp.
     */
    private void scaleImageSize(int[] imageSize) {
        int width;
        int height;
        //较长的一边缩放到300dp，另一边按比例缩放
        int layoutWidth = 300;
        float scale;
        width = imageSize[0];
        height = imageSize[1];
        // Equal sides take the else branch, so width is the side set to 300.
        if ((float) height > (float) width) {
            scale = ((float) layoutWidth) / ((float) height);
            height = layoutWidth;
            width = (int) ((float) width * scale);
        } else {
            scale = ((float) layoutWidth) / ((float) width);
            width = layoutWidth;
            height = (int) ((float) height * scale);
        }
        imageSize[0] = CommonUtils.dp2Px(context, width);
        imageSize[1] = CommonUtils.dp2Px(context, height);
    }
}
