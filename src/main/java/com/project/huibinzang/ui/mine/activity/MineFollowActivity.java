/*
 * Shows the accounts the user follows as a paged list with pull-to-refresh; each row can toggle
 * follow state or open that person's home page. initViews wires the adapter and triggers the first
 * refresh. Results arrive through showMineFollows for a fresh page, showMoreMineFollows for
 * further pages and showFollowState for a toggle, and hideLoading closes the spinner or dialog.
 * The shared refreshing flag is raised when a refresh starts and lowered in hideLoading, and row
 * taps are dropped while it is up. Pages hold 10 rows.
 */
package com.project.huibinzang.ui.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineFollowContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.mine.MineFollowBean;
import com.project.huibinzang.presenter.mine.MineFollowPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.mine.adapter.MineFollowAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFollowActivity extends BaseActivity<MineFollowContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, MineFollowContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Raised by initViews and onRefresh, lowered by hideLoading; row taps are ignored while it is
     * raised, so a stale position is not used against a list about to be replaced.
     */
    private boolean refreshing = false;
    /**
     * Blocking dialog for a follow toggle; it cannot be cancelled by touching outside and is
     * closed only by hideLoading.
     */
    private ProgressDialog progressDialog;
    private MineFollowAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new MineFollowPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的关注");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineFollowAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Paging starts disabled until showMineFollows sees a full page of 10.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private MineFollowBean.ResultDataBean item;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (refreshing) {
                    return;
                }
                item = (MineFollowBean.ResultDataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        // Sends the account id with the row position, then shows the dialog that
                        // hideLoading closes.
                        presenter.loadMineFollows(item.getThirdAccountId(),position);
                        progressDialog.show();
                        break;
                    case R.id.iv_avatar:
                        // The account id is read again from the adapter data; it names the same
                        // row as item.
                        int accountId = ((MineFollowBean.ResultDataBean) adapter.getData().get(position)).getThirdAccountId();
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        // The id goes as a String extra under accountId, with the avatar used as
                        // the headImg shared element.
                        intent.putExtra("accountId", String.valueOf(accountId));
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                MineFollowActivity.this, view, "headImg");
                        startActivity(intent, activityOptions.toBundle());
                        break;
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);

        presenter.refreshMineFollows();
        // A refresh started in code shows no spinner by itself, so it is switched on here; a swipe
        // in onRefresh already shows it.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    public void onRefresh() {
        presenter.refreshMineFollows();
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreMineFollows();
    }

    @Override
    public void showMineFollows(int totalNumber,List<MineFollowBean.ResultDataBean> list) {
        mTvTotal.setText("全部关注 " + totalNumber);
        mTvTotal.setVisibility(View.VISIBLE);
        // With a null list the adapter is cleared and the total line hidden, so the count is not
        // shown for an empty list.
        if (list == null) {
            list = new ArrayList<>();
            mTvTotal.setVisibility(View.GONE);
        }
        adapter.replaceData(list);

        // Only exactly 10 rows enables paging. For example, 10 enables it and 6 turns it off.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMineFollows(List<MineFollowBean.ResultDataBean> list) {
        // Appends the page. With 10 rows the next scroll to the bottom may request again; with 4
        // rows loadMoreEnd(false) closes paging for good until the next refresh.
        adapter.addData(list);
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowState(int accountId, boolean isAttention) {
        // All rows with that account id get 1 when followed and 2 otherwise, and the list is
        // redrawn in full; the posted updateBaseInfo MessageEvent lets EventBus subscribers
        // elsewhere reload.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MineFollowBean.ResultDataBean user = (MineFollowBean.ResultDataBean) adapter.getData().get(i);
            if (user.getThirdAccountId() == accountId) {
                user.setIsAttention((isAttention ? 1 : 2));
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent("updateBaseInfo"));
    }

    @Override
    public void hideLoading() {
        // The swipe spinner is only stopped if a refresh started it; the dialog is dismissed
        // either way.
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
        progressDialog.dismiss();
        // Sets the empty view once, on the first call; afterwards getEmptyView is non-null and the
        // block is skipped.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "您尚未关注他人");
        }
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the fan list screen.
        return R.layout.activity_mine_follow_fan;
    }

    @Override
    protected String getPageName() {
        return "我-我的关注列表";
    }

}
