/*
 * Shows the accounts that liked an item, with pull-to-refresh and paged load-more. initViews reads
 * the item key and entry type from the Intent, connects the refresh and load-more listeners to the
 * presenter, adds a header that shows the like count and starts the first load. The presenter
 * answers through showAdmireList for a fresh first page and appendAdmireList for later pages, and
 * hideLoading stops the refresh spinner. Tapping an avatar opens that account's home page with a
 * shared-element transition.
 */
package com.project.huibinzang.ui.common.activity;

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
import com.project.huibinzang.base.contract2.AdmireContract;
import com.project.huibinzang.model.bean.common.AdmireBean;
import com.project.huibinzang.presenter.AdmirePresenter;
import com.project.huibinzang.ui.common.adapter.AdmireAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 点赞列表页
 */

public class AdmireListActivity extends BaseActivity<AdmireContract.AdmirePresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, AdmireContract.AdmireView {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mAdmireRv;

    private AdmireAdapter adapter;
    /**
     * Entry type passed unchanged to both presenter calls; it defaults to 1 when the Intent has no
     * enter_key extra.
     */
    private int enterKey;
    private String key;

    /**
     * Header row inflated in initViews; both result callbacks rewrite its text with the total like
     * count from the presenter.
     */
    TextView countView;

    @Override
    protected void initPresenter() {
        presenter = new AdmirePresenter();
    }

    @Override
    protected void initViews() {
        key = getIntent().getStringExtra("KEY");
        enterKey = getIntent().getIntExtra("enter_key", 1);
        mTopBar.setTitle("赞过的人");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdmireRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new AdmireAdapter();
        mAdmireRv.setAdapter(adapter);
        mAdmireRv.setBackgroundColor(getResources().getColor(R.color.white));
        adapter.setOnLoadMoreListener(this, mAdmireRv);
        // Load-more stays off until showAdmireList receives a full first page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AdmireBean item = (AdmireBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                        Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                        intent.putExtra("accountId", String.valueOf(item.getAccountId()));
                        // Shared-element transition named headImg, starting from the tapped avatar
                        // view.
                        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(AdmireListActivity.this, view, "headImg");
                        startActivity(intent, option.toBundle());
                        break;
                }
            }
        });
        countView = (TextView) View.inflate(activity, R.layout.item_common_head, null);
        adapter.addHeaderView(countView);
        presenter.loadAdmireList(key, enterKey);
        // The spinner is turned on here because a programmatic setRefreshing does not call
        // onRefresh; hideLoading turns it off when the load ends.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadAdmireList(key, enterKey);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreAdmireList(key, enterKey);
    }

    @Override
    public void showAdmireList(List<AdmireBean> admireList, int admireNum) {
        // replaceData drops every earlier page, so a pull-to-refresh starts paging over from the
        // first page.
        adapter.replaceData(admireList);
        // Only a page of exactly 10 items enables load-more: 10 items turn it on, 7 turn it off,
        // and so would a first page of more than 10.
        if (admireList.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
        countView.setText(admireNum + "人赞过");
    }

    @Override
    public void appendAdmireList(List<AdmireBean> admireList, int admireNum) {
        adapter.addData(admireList);
        // Fewer than 10 new items marks paging as finished; a full page of 10 leaves load-more
        // ready for the next request.
        if (admireList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        countView.setText(admireNum + "人赞过");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner after a first load, a refresh or a load-more.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "点赞列表";
    }
}
