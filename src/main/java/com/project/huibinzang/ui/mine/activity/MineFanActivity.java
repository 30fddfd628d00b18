/*
 * Shows the user's fans as a paged list with pull-to-refresh, and lets each row toggle follow
 * state or open that person's home page. initViews wires the adapter and starts the first refresh.
 * Results come back through the contract's view methods: showMineFans fills the list,
 * showMoreMineFans appends pages, and showFanFollowState updates rows, while hideLoading ends
 * whatever spinner or dialog is running. The refreshing flag is shared state: it is set when a
 * refresh starts, cleared in hideLoading, and blocks row taps in between. Paging is keyed on pages
 * of 10 rows.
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
import com.project.huibinzang.base.contract.mine.MineFanContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.mine.MineFanBean;
import com.project.huibinzang.presenter.mine.MineFanPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.mine.adapter.MineFanAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFanActivity extends BaseActivity<MineFanContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, MineFanContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True from the start of a refresh until hideLoading; while true, row taps are ignored so a
     * position is never read from a list the pending refresh is about to replace.
     */
    private boolean refreshing = false;
    /**
     * Modal dialog shown during a follow toggle; touches outside it cannot dismiss it, so it stays
     * until hideLoading.
     */
    private ProgressDialog progressDialog;
    private MineFanAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new MineFanPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的粉丝");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineFanAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Load-more starts off and is only switched on by showMineFans after a full first page, so
        // scrolling cannot ask for page two before page one arrives.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private MineFanBean.ResultDataBean item;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (refreshing) {
                    return;
                }
                item = (MineFanBean.ResultDataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        // The row position travels with the account id; the dialog shown next
                        // stays up until hideLoading dismisses it.
                        presenter.loadMineFans(item.getThirdAccountId(),position);
                        progressDialog.show();
                        break;
                    case R.id.iv_avatar:
                        int accountId=item.getThirdAccountId();
                        Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                        // The id is sent as a String extra under accountId, and the tapped avatar
                        // view is paired with the shared-element name headImg for the transition.
                        intent.putExtra("accountId", String.valueOf(accountId));
                        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                MineFanActivity.this, view, "headImg");
                        startActivity(intent, activityOptions.toBundle());
                        break;
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);

        presenter.refreshMineFans();
        // The spinner is turned on by hand here because a refresh started in code does not show
        // it; onRefresh needs no such call since the user's swipe already shows it.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    public void onRefresh() {
        presenter.refreshMineFans();
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreMineFans();
    }

    @Override
    public void showMineFans(int totalNumber, List<MineFanBean.ResultDataBean> list) {
        mTvTotal.setText("全部粉丝 " + totalNumber);
        mTvTotal.setVisibility(View.VISIBLE);
        // A null list is treated as empty: the adapter is cleared and the total line is hidden
        // again, even though its text was just set.
        if (list == null) {
            list = new ArrayList<>();
            mTvTotal.setVisibility(View.GONE);
        }
        adapter.replaceData(list);

        // Only a full page of 10 may have more behind it. With 10 rows paging is enabled. With 7
        // it is turned off.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMineFans(int totalNumber,List<MineFanBean.ResultDataBean> list) {
        // Rows are appended after the current ones. A page of 10 leaves paging open for another
        // request; a page of 3 calls loadMoreEnd(false), which marks the end so no further pages
        // are requested.
        adapter.addData(list);
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFanFollowState(int accountId, boolean isAttention) {
        // Every row with the matching account id is updated, not only the tapped one, and the
        // whole list is redrawn; then an updateBaseInfo MessageEvent is posted so EventBus
        // subscribers elsewhere can refresh.
        for (int i = 0; i < adapter.getData().size(); i++) {
            MineFanBean.ResultDataBean item = (MineFanBean.ResultDataBean) adapter.getData().get(i);
            if (item.getThirdAccountId() == accountId) {
                item.setIsAttention((isAttention ? 1 : 0));
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new MessageEvent("updateBaseInfo"));
    }

    @Override
    public void hideLoading() {
        // Only a refresh turns the swipe spinner on, so only then is it turned off; the dialog is
        // dismissed every time, and dismissing one that is not showing does nothing.
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
        progressDialog.dismiss();
        // The empty view is installed on the first call only; later calls find it already set and
        // skip this block.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "尚未有人关注您");
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the follow list screen.
        return R.layout.activity_mine_follow_fan;
    }

    @Override
    protected String getPageName() {
        return "我-我的粉丝列表";
    }
}
