/*
 * Shows the user's activities page by page through an MVP presenter. The first page is replaced on
 * load or pull-to-refresh, and the following pages are appended when load-more fires. A page of 10
 * keeps paging open. Tapping an item opens a web view with that entry's detail URL and activity
 * id. The isRefreshing flag lets hideLoading stop the spinner only when a refresh is running.
 */
package com.project.huibinzang.ui.mine.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineActionContract;
import com.project.huibinzang.model.bean.mine.MineActionBean;
import com.project.huibinzang.presenter.mine.MineActionPresenter;
import com.project.huibinzang.ui.mine.adapter.MineActionAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class MineActionActivity extends BaseActivity<MineActionContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MineActionContract.View {


    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private MineActionAdapter adapter;

    /**
     * True from the first load or a pull-to-refresh until the next hideLoading, which resets it.
     */
    private boolean isRefreshing = false;

    @Override
    protected void initPresenter() {
        presenter = new MineActionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "我-我的活动列表";
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的活动");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //init adapter
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineActionAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Stays off until showMineActions receives a full page.
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which this screen fills only with
                // MineActionBean items.
                String detailURL = ((MineActionBean) adapter.getData().get(position)).getDetailURL();
                String activityID = ((MineActionBean) adapter.getData().get(position)).getActivityId();
                // The title shown is the activity-details string; the number 5 is passed through
                // as ActivityHelper expects it.
                ActivityHelper.startWebViewActivity(activity, detailURL, activityID, "活动详情", 5);
            }
        });
        mRv.setAdapter(adapter);
        //load
        presenter.loadMineActions();
        // The spinner and the flag are set right after the request, and hideLoading clears both.
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    @Override
    public void onRefresh() {
        presenter.loadMineActions();
        isRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more fetches the next page with refreshMineActions, and its result arrives in
        // showMoreMineActions.
        presenter.refreshMineActions();
    }

    @Override
    public void showMineActions(List<MineActionBean> mineActionBeans) {
        adapter.replaceData(mineActionBeans);
        // Only a full page of 10 turns load-more on. A shorter page turns it off.
        if (mineActionBeans.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMineActions(List<MineActionBean> mineActionBeans) {
        adapter.addData(mineActionBeans);
        // For example, a page of 4 ends paging, while a page of 10 allows another request.
        if (mineActionBeans.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        // The spinner is stopped only if a load or refresh started it; hiding that follows a
        // load-more leaves it alone.
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        // The empty view and its message are installed once, on the first hideLoading.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"您暂未参与任何活动");
        }
    }
}
