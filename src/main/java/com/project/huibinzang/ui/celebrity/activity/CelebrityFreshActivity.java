/*
 * Shows a pull-to-refresh, paged list of celebrities supplied by CelebrityLatestPresenter, and
 * opens a personal home page when a row is tapped. initViews sets up the list with load-more
 * disabled, asks the presenter for the first page and shows the spinner. The presenter answers
 * through showRelated, which replaces the data, or showMoreRelated, which appends to it, and then
 * calls hideLoading. The refreshing flag marks a load started here, so hideLoading stops the
 * spinner only then. Paging takes 10 as the page size: a full page turns load-more on, and a
 * shorter one ends it.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.CelebrityRelatedContract;
import com.project.huibinzang.celebrity.CelebrityLatestPresenter;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityFreshAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新晋大咖列表
 */
public class CelebrityFreshActivity extends BaseActivity<CelebrityRelatedContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        CelebrityRelatedContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mFreshRv;

    /**
     * Starts empty. showRelated replaces its data and showMoreRelated appends to it.
     */
    private CelebrityFreshAdapter adapter;
    /**
     * True from the moment initViews or onRefresh starts a load until hideLoading clears it.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "大咖-新晋大咖";
    }

    @Override
    protected void initViews() {

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mFreshRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<CelebrityBaseInfoBean> list = new ArrayList<>();
        adapter = new CelebrityFreshAdapter(list);
        adapter.setOnLoadMoreListener(this, mFreshRv);
        // Load-more stays off until showRelated receives a first page of exactly 10 items.
        adapter.setEnableLoadMore(false);
        mFreshRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id goes out as a String extra under accountId, so account 42 becomes "42".
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(CelebrityFreshActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });


        presenter.loadNextRelated();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new CelebrityLatestPresenter();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls loadNextRelated, the same call used for the first load. The layout
        // already shows its own spinner, so only the flag is set here.
        presenter.loadNextRelated();
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs when the list reaches its end while load-more is enabled. The new page comes back
        // through showMoreRelated.
        presenter.refreshRelated();
    }

    @Override
    public void showRelated(List<CelebrityBaseInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.replaceData(list);
        // Exactly 10 items counts as a full page that may have more after it. A page of 10 enables
        // load-more, and a page of 7 disables it.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreRelated(List<CelebrityBaseInfoBean> list) {
        adapter.addData(list);
        // Fewer than 10 new items marks the last page. loadMoreEnd(false) stops further requests
        // but keeps the end footer visible.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        if(refreshing){
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }

        // The empty view is installed only on the first hideLoading. After that, the adapter shows
        // it whenever its data is empty.
        if (adapter.getEmptyView() == null){
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无内容");
        }
    }
}
