/*
 * Lets the user find contacts who already have accounts and invite the rest by SMS. initViews sets
 * up two lists: a check list of contacts with accounts, where a row can toggle follow state or
 * open a home page, and a local list of phone contacts, each with an invite button. It then asks
 * the presenter to read friends from contacts; showInviteState reports whether that was allowed,
 * and showMineFriends and showFriendSearchResult fill the local and check lists. The invite text
 * from showFriendSearchResult is kept in a field for later SMS invites. The check list shows 4
 * rows until expanded.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineFriendContract;
import com.project.huibinzang.model.bean.mine.MineFriendBean;
import com.project.huibinzang.presenter.mine.MineFriendPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.mine.adapter.MineFriendCheckAdapter;
import com.project.huibinzang.ui.mine.adapter.MineFriendLocalAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineFriendInviteActivity extends BaseActivity<MineFriendContract.Presenter> implements MineFriendContract.View {

    @BindView(R.id.box_have_permission)
    LinearLayout mBoxHavePermission;
    @BindView(R.id.box_no_permission)
    LinearLayout mBoxNoPermission;
    @BindView(R.id.rv_check)
    RecyclerView mRvCheck;
    @BindView(R.id.rv_local)
    RecyclerView mRvLocal;
    @BindView(R.id.tv_permission)
    TextView mTvPermission;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    /**
     * Shown while a contacts read or follow toggle runs; touches outside do not close it, only
     * hideLoading does.
     */
    private ProgressDialog progressDialog;
    private MineFriendLocalAdapter localAdapter;
    private MineFriendCheckAdapter checkAdapter;

    /**
     * SMS text set by showFriendSearchResult; until then it is null and invites open with no body.
     */
    private String inviteMessage;
    /**
     * Expand state of the check list, flipped by each tap on the more link and kept across result
     * calls.
     */
    private boolean expanded = false;

    @Override
    protected void initPresenter() {
        presenter = new MineFriendPresenter();
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mRvCheck.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvLocal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off for the local list, so it does not scroll on its own and moves
        // with the enclosing layout.
        mRvLocal.setNestedScrollingEnabled(false);
        localAdapter = new MineFriendLocalAdapter();
        localAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_invite:
                        // Builds an smsto: URI from the row's mobile number; ACTION_SENDTO with it
                        // opens a messaging app with that recipient, and sms_body fills in the
                        // stored invite text.
                        Uri uri = Uri.parse("smsto:" + ((MineFriendBean) localAdapter.getData().get(position)).getMobile());
                        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                        intent.putExtra("sms_body", inviteMessage);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        mRvLocal.setAdapter(localAdapter);

        checkAdapter = new MineFriendCheckAdapter();
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        int accountId = ((MineFriendBean) checkAdapter.getData().get(position)).getAccountId();
                        // Sends the account id with the row position and shows the dialog that
                        // hideLoading closes.
                        presenter.loadMineFriends(accountId, position);
                        progressDialog.show();
                        break;
                    case R.id.iv_avatar:
                        int acc = ((MineFriendBean) checkAdapter.getData().get(position)).getAccountId();
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        // Opens the person's home page with the id as a String extra and the
                        // avatar as the headImg shared element.
                        intent.putExtra("accountId", String.valueOf(acc));
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                MineFriendInviteActivity.this, view, "headImg");
                        startActivity(intent, activityOptions.toBundle());
                        break;
                    default:
                        break;
                }
            }
        });
        mRvCheck.setAdapter(checkAdapter);

        // Starts the contacts read; the outcome arrives in showInviteState.
        presenter.loadFriendsFromContacts(this);
    }

    @Override
    public void showInviteState(boolean isAllowed) {
        // With permission the content box is shown, friends are loaded and the dialog is shown.
        // Without it the no-permission box is shown and a tap on the permission text retries the
        // same load, without showing the dialog.
        if (isAllowed) {
            mBoxHavePermission.setVisibility(View.VISIBLE);
            presenter.inviteFriends(this);
            progressDialog.show();
        } else {
            mBoxNoPermission.setVisibility(View.VISIBLE);
            mTvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.inviteFriends(MineFriendInviteActivity.this);
                }
            });
        }
    }

    @Override
    public void showMineFriends(List<MineFriendBean> list) {
        // Switching the boxes here also hides the no-permission box shown by an earlier refusal.
        mBoxHavePermission.setVisibility(View.VISIBLE);
        mBoxNoPermission.setVisibility(View.GONE);
        localAdapter.replaceData(list);
    }

    @Override
    public void showFriendSearchResult(final List<MineFriendBean> friends, String inviteMessage) {
        mBoxHavePermission.setVisibility(View.VISIBLE);
        mBoxNoPermission.setVisibility(View.GONE);
        this.inviteMessage = inviteMessage;
        // A null list leaves both lists as they are, but the boxes and invite text are still
        // updated above.
        if (friends == null) {
            return;
        }
        final List<MineFriendBean> visibleFriends = new ArrayList<>();
        // At most 4 rows are shown at first. With 7 friends the first 4 are shown and the more
        // link appears; tapping it shows all 7, and tapping again goes back to 4. With 3 friends
        // the link is hidden and all 3 are shown.
        if (friends.size() <= 4) {
            mTvMore.setVisibility(View.GONE);
            visibleFriends.addAll(friends);
            checkAdapter.replaceData(friends);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
            for (int i = 0; i < 4; i++) {
                visibleFriends.add(friends.get(i));
            }
            checkAdapter.replaceData(visibleFriends);
        }
        mTvNum.setText("有 " + friends.size() + " 个好友正在使用慧殡葬");
        // The listener captures this call's friends and visibleFriends, so a toggle always
        // switches between the lists of the latest result.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (expanded) {
                    mTvMore.setText("收起 <");
                    checkAdapter.replaceData(friends);
                } else {
                    mTvMore.setText("查看更多 >");
                    checkAdapter.replaceData(visibleFriends);
                }
            }
        });
    }

    @Override
    public void showFriendState(int accountId, boolean isAttention) {
        // Every row with the account id gets 1 when followed and 2 otherwise, then the check list
        // is redrawn.
        for (int i = 0; i < checkAdapter.getData().size(); i++) {
            MineFriendBean user = (MineFriendBean) checkAdapter.getData().get(i);
            if (user.getAccountId() == accountId) {
                user.setIsAttention((isAttention ? 1 : 2));
            }
        }
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Only the dialog is closed; this screen has no refresh spinner.
        progressDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_friend_invite;
    }

    @Override
    protected String getPageName() {
        return "我-邀请通讯录好友";
    }

}
