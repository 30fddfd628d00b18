/*
 * Shows one reply at the top of the page with its sub-comments listed below, and lets the user
 * admire, delete or answer either of them. initViews reads the reply id from the launching intent,
 * sets up the list and asks the presenter for data. The presenter answers through
 * showCommentDetail for the header and through showComments or appendComments for pages of
 * sub-comments. The field replyToId decides whether the send button answers the header reply or
 * one sub-comment. Tapping a sub-comment's reply button sets it, and hiding the keyboard or a
 * successful send clears it. Changes go back to the calling screen through setResult, and the last
 * call made before the page closes is the one the caller receives.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.CommentContract;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.model.bean.common.CommentBean;
import com.project.huibinzang.presenter.ReplyPresenter;
import com.project.huibinzang.ui.common.adapter.CommentAdapter;
import com.project.huibinzang.util.AndroidBug5497Workaround;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.SoftKeyBoardListener;
import com.project.huibinzang.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The presenter drives this page as its CommentView. Pull-to-refresh reloads the first page of
 * sub-comments, and the adapter's load-more listener fetches the pages after it.
 */
public class ReplyDetailActivity extends BaseActivity<CommentContract.CommentPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentContract.CommentView {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.iv_tip)
    ImageView mTipIv;
    @BindView(R.id.iv_image)
    ImageView mReplyHeadIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.iv_admire)
    ImageView mAdmireIv;
    @BindView(R.id.tv_admire)
    TextView mAdmireTv;
    @BindView(R.id.tv_comment)
    TextView mCommentTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_dot)
    TextView mDotTv;
    @BindView(R.id.tv_reply)
    TextView mOperatorTv;
    @BindView(R.id.tv_delete)
    TextView mDeleteTv;
    @BindView(R.id.admire_head_layout)
    LinearLayout mAdmireHeadLayout;
    @BindView(R.id.tv_more_admire)
    TextView mMoreAdmireTv;
    @BindView(R.id.rv_comment)
    RecyclerView mSubCommentRv;
    @BindView(R.id.et_message)
    EditText mMessageEt;
    private CommentAdapter commentAdapter;
    /**
     * Id of the reply shown in the header, taken from the "key_reply_id" extra. Every header
     * action and every list load uses it, and the results sent to the caller carry it.
     */
    private String replyId;
    /**
     * Current user's account id. showCommentDetail compares it with the header author's id to
     * decide whether the delete button shows.
     */
    private int accountId;
    /**
     * Null means the next send answers the header reply. Otherwise it holds the id of the
     * sub-comment being answered.
     */
    private String replyToId;
    /**
     * Author id of the header reply as a string, set once showCommentDetail runs and used to open
     * that author's profile.
     */
    private String commentAccountId;
    /**
     * Sub-reply count from the server. onCommentDeleted lowers it locally and reports it back to
     * the caller.
     */
    private int replyCount;
    /**
     * Shown while a send is in progress and dismissed in hideLoading.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_detail;
    }

    @Override
    protected String getPageName() {
        return "回复详情";
    }

    @Override
    protected void initPresenter() {
        presenter = new ReplyPresenter();
    }

    @Override
    protected void initViews() {
        AndroidBug5497Workaround.assistActivity(this);
        replyId = getIntent().getStringExtra("key_reply_id");
        // Assumes the application object is App and already holds user info.
        accountId = ((App) getApplication()).getUserInfo().getAccountId();
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");

        // The header row hides these extras. showCommentDetail shows the delete button again when
        // the current user wrote the reply.
        mTipIv.setVisibility(View.GONE);
        mDotTv.setVisibility(View.GONE);
        mOperatorTv.setVisibility(View.GONE);
        mDeleteTv.setVisibility(View.GONE);

        mSubCommentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentAdapter(this, CommentAdapter.MODE_LATEST);
        commentAdapter.setOnLoadMoreListener(this, mSubCommentRv);
        // Load-more stays off until showComments receives a full page.
        commentAdapter.setEnableLoadMore(false);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CommentBean bean = (CommentBean) adapter.getData().get(position);
                // This local replyId is the tapped sub-comment's id and hides the field holding
                // the header reply's id.
                final String replyId = bean.getReplyId();
                switch (view.getId()) {
                    case R.id.iv_image:
                        Intent intent1 = new Intent(context, PersonalHomePageActivity.class);
                        intent1.putExtra("accountId", String.valueOf(bean.getAccountId()));
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                ReplyDetailActivity.this, view, "headImg");
                        startActivity(intent1, options.toBundle());
                        break;
                    case R.id.ll_admire:
                        // The result comes back through onCommentAdmireResult, which updates this
                        // row in place.
                        presenter.admireComment(replyId);
                        break;
                    case R.id.tv_reply:
                        mMessageEt.setHint("回复" + bean.getUserName());
                        mMessageEt.setText("");
                        mMessageEt.requestFocus();
                        CommonUtils.openKeybord(mMessageEt, context);
                        // Setting this sends the next message through replyComment instead of
                        // sendComment.
                        replyToId = replyId;
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(ReplyDetailActivity.this).setMessage("是否要删除该条评论?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On success the presenter calls onCommentDeleted with this id.
                                presenter.deleteComment(replyId);
                            }
                        }).show();
                        break;
                }
            }
        });
        mSubCommentRv.setAdapter(commentAdapter);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard drops a pending answer to a sub-comment and restores the
                // default hint. Text typed for the header reply stays, because this field is null
                // then.
                if (replyToId != null) {
                    replyToId = null;
                    mMessageEt.setText("");
                    mMessageEt.setHint("在此输入评论...");
                }
            }
        });

        presenter.loadComments(replyId);
        // Starting the spinner in code does not fire onRefresh, so the load is requested on the
        // line before.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page, and showComments replaces the list with the result.
        presenter.loadComments(replyId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page arrives through appendComments.
        presenter.loadMoreComments(replyId);
    }

    /**
     * Handles clicks in the header and on the send button. The sub-comment rows use the adapter
     * listener set in initViews.
     */
    @OnClick({R.id.iv_image, R.id.tv_delete, R.id.ll_admire, R.id.tv_more_admire, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                Intent intent1 = new Intent(context, PersonalHomePageActivity.class);
                intent1.putExtra("accountId", String.valueOf(commentAccountId));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ReplyDetailActivity.this, view, "headImg");
                startActivity(intent1, options.toBundle());
                break;
            case R.id.ll_admire:
                // The result comes back through onAdmireResult.
                presenter.admireReply(replyId);
                break;
            case R.id.tv_delete:
                new AlertDialog.Builder(ReplyDetailActivity.this).setMessage("是否要删除该条评论?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success onReplyDeleted reports the removal to the caller and closes
                        // the page.
                        presenter.deleteReply(replyId);
                    }
                }).show();
                break;
            case R.id.tv_send:
                // Only empty text is refused, so text made only of spaces is still sent.
                if (mMessageEt.getText() != null && !mMessageEt.getText().toString().equals("")) {
                    if (replyToId == null) {
                        // 回复当前评论
                        presenter.sendComment(mMessageEt.getText().toString(), replyId);
                    } else {
                        // 回复当前评论下的评论
                        presenter.replyComment(mMessageEt.getText().toString(), replyId, replyToId);
                    }
                    // hideLoading dismisses this dialog when the request ends.
                    progressDialog.show();
                } else {
                    Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showCommentDetail(int replyCount, CommentBean bean, List<AdmireBean> admireList) {
        this.commentAccountId = bean.getAccountId();
        this.replyCount = replyCount;
        mTopBar.setTitle(replyCount + "条回复");
        // Result code 1688 carries the reply id and the current count, so the caller gets the
        // count even if the user changes nothing.
        Intent intent = new Intent();
        intent.putExtra("result_reply", replyId);
        intent.putExtra("result_count", this.replyCount);
        this.setResult(1688, intent);
        mContentLayout.setVisibility(View.VISIBLE);

        ImageLoader.getInstance().showWithHeadDefault(context, bean.getHeadImage(), mReplyHeadIv);
        mNameTv.setText(bean.getUserName());
        mCommentTv.setText(bean.getContent());
        mTimeTv.setText(bean.getBeforeTime());
        // Only the value 1 shows the admired icon and colour. Any other value shows the normal
        // style.
        if(bean.getIsAdmire() == 1) {
            Glide.with(context).load(R.mipmap.icon_admire_red).into(mAdmireIv);
            mAdmireTv.setTextColor(context.getResources().getColor(R.color.colorThemeMain));
        } else {
            Glide.with(context).load(R.mipmap.icon_admire_nomal2).into(mAdmireIv);
            mAdmireTv.setTextColor(context.getResources().getColor(R.color.colora4a4a4));
        }
        mAdmireTv.setText(String.valueOf(bean.getFabulousTotal()));

        // A null author id hides delete. A non-numeric id would make parseInt throw
        // NumberFormatException.
        if (bean.getAccountId() != null && Integer.parseInt(bean.getAccountId()) == accountId) {
            mDeleteTv.setVisibility(View.VISIBLE);
        } else {
            mDeleteTv.setVisibility(View.GONE);
        }

        // Cleared first so a refresh does not add a second set of avatars.
        mAdmireHeadLayout.removeAllViews();
        // Shows at most 6 avatars. For example, 9 admirers give 6 avatars, while the label below
        // uses the fabulousTotal count from the bean, not the list size.
        for (int i = 0; i < 6 && i < admireList.size(); i++) {
            AdmireBean admireBean = admireList.get(i);
            CircleImageView admireView = new CircleImageView(this);
            // Each avatar is 24dp square, with 4dp of right padding as spacing.
            admireView.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dp2Px(context, 24), CommonUtils.dp2Px(context, 24)));
            admireView.setPadding(0, 0, CommonUtils.dp2Px(this, 4), 0);
            ImageLoader.getInstance().showWithHeadDefault(this, admireBean.getHeadImage(), admireView);
            mAdmireHeadLayout.addView(admireView);
        }
        mMoreAdmireTv.setText(bean.getFabulousTotal() + "人赞过>");
    }

    @Override
    public void showComments(List<CommentBean> subComments) {
        // Replacing the whole list also resets paging after a refresh or a send.
        commentAdapter.replaceData(subComments);
        // Exactly 10 items is treated as a full page that may have more behind it. Any other size
        // turns load-more off.
        if (subComments.size() == 10) {
            // Clears the footer's loading state so scrolling can trigger the next page.
            commentAdapter.loadMoreComplete();
            commentAdapter.setEnableLoadMore(true);
        } else {
            commentAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendComments(List<CommentBean> subComments) {
        commentAdapter.addData(subComments);
        // A short page ends paging, and loadMoreEnd(false) keeps the end footer visible. For
        // example, 7 items end it and 10 ask again. If exactly 10 were the last, the next request
        // returns 0 items and ends paging here.
        if (subComments.size() < 10) {
            commentAdapter.loadMoreEnd(false);
        } else {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onAdmireResult(String replyId, boolean isAdmire) {
        Intent intent = new Intent();
        intent.putExtra("result_reply", replyId);
        intent.putExtra("result_admire", isAdmire);
        this.setResult(1945, intent);
    }

    @Override
    public void onCommentAdmireResult(String replyId, boolean isAdmire) {
        // Finds the first row with this id, flips its flag and moves its count by one (3 becomes 4
        // when admired). It then redraws only that row.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean bean = commentAdapter.getData().get(i);
            if (bean.getReplyId().equals(replyId)) {
                bean.setIsAdmire(isAdmire ? 1 : 0);
                int admireSum = bean.getFabulousTotal();
                if (isAdmire) {
                    admireSum++;
                } else {
                    admireSum--;
                }
                bean.setFabulousTotal(admireSum);
                commentAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onCommentSent() {
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        // Resets the input and replyToId, then reloads the first page so the new comment appears
        // from the server.
        mMessageEt.setText("");
        mMessageEt.setHint("");
        replyToId = null;
        CommonUtils.closeKeybord(mMessageEt, context);
        presenter.loadComments(replyId);
    }

    @Override
    public void onReplyDeleted(String replyId) {
        Intent intent = new Intent();
        intent.putExtra("result_reply", replyId);
        // Result code 2441 gives the caller the id of the deleted reply before the page closes.
        this.setResult(2441, intent);
        finish();
    }

    @Override
    public void onCommentDeleted(String replyId) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CommentBean bean = commentAdapter.getData().get(i);
            if (replyId.equals(bean.getReplyId())) {
                // When the last row is removed, the whole list redraws. Otherwise the removal of
                // that one row is animated.
                if (commentAdapter.getData().size() == 1) {
                    commentAdapter.getData().remove(i);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    commentAdapter.notifyItemRemoved(i);
                    commentAdapter.getData().remove(i);
                }
                break;
            }
        }
        // The count drops even if no matching row was found. The field this.replyId is used
        // because the parameter hides it.
        replyCount--;
        Intent intent = new Intent();
        intent.putExtra("result_reply", this.replyId);
        intent.putExtra("result_count", replyCount);
        // Replaces any earlier 1688 result with the lower count.
        this.setResult(1688, intent);
    }

    @Override
    public void hideLoading() {
        // Stops both the pull spinner and the send dialog, so whichever one a request started is
        // ended.
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        progressDialog.dismiss();
    }
}
