/*
 * Shows the celebrity matching list, filled by CelebrityRankPresenter through the tag contract and
 * drawn with the same row adapter as the hot list. Tapping a row opens a personal home page, and
 * the three link areas in a row open content entries 0, 1 and 2 in ReplyWebViewActivity. initViews
 * triggers the first load with the spinner showing. The presenter replies through showTags or
 * showMoreTags and then hideLoading, which ends the spinner only if the refreshing flag shows this
 * screen started it. Load-more depends on whether a page held 10 items.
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
import com.project.huibinzang.base.contract.CelebrityTagContract;
import com.project.huibinzang.celebrity.CelebrityRankPresenter;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityHotAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CelebrityJoinListActivity extends BaseActivity<CelebrityTagContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        CelebrityTagContract.View {

    @BindView(R.id.title_bar)
    TopBar topBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mHotRv;


    private CelebrityHotAdapter adapter;
    /**
     * True from the start of a load in initViews or onRefresh until hideLoading. Link taps are
     * ignored while it is true.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "大咖对接";
    }

    @Override
    protected void initViews() {

        topBar.setTitle("大咖对接");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mHotRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<CelebrityBaseInfoBean> list = new ArrayList<>();
        adapter = new CelebrityHotAdapter(list);
        adapter.setOnLoadMoreListener(this, mHotRv);
        // Disabled until showTags delivers exactly 10 items.
        adapter.setEnableLoadMore(false);
        mHotRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sent as a String extra, so account 42 travels as "42".
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });
        // Receives clicks only from the child views that the adapter registers for them.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps during a reload are skipped so they cannot act on a row that is about to be
                // replaced.
                if(refreshing) return;
                CelebrityBaseInfoBean bean = (CelebrityBaseInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // The link areas read getBigShotContent at indexes 0, 1 and 2 in turn. The
                    // title is the entry's data type followed by 详情, so a data type X gives X详情,
                    // and key_data_type is always 1.
                    case R.id.ll_link_one:
                        String contentId = bean.getBigShotContent().get(0).getContentId();
                        String title = bean.getBigShotContent().get(0).getDataType() + "详情";
                        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                    case R.id.ll_link_two:
                        contentId = bean.getBigShotContent().get(1).getContentId();
                        title = bean.getBigShotContent().get(1).getDataType() + "详情";
                        intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                    case R.id.ll_link_three:
                         contentId = bean.getBigShotContent().get(2).getContentId();
                         title = bean.getBigShotContent().get(2).getDataType() + "详情";
                         intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                }
            }
        });


        // The spinner is started by hand for the first load, since no pull gesture has shown it
        // yet.
        presenter.loadNextTags();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }


    @Override
    protected void initPresenter() {
        presenter = new CelebrityRankPresenter();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the first-load call, and the gesture has already shown the
        // spinner.
        presenter.loadNextTags();
        refreshing = true;
    }


    @Override
    public void onLoadMoreRequested() {
        // Called at the end of the list while load-more is on, and its page comes back through
        // showMoreTags.
        presenter.refreshTags();
    }

    @Override
    public void showTags(List<CelebrityBaseInfoBean> list) {
        adapter.replaceData(list);
        // Exactly 10 items is taken as a full page, so load-more is turned on. A shorter page,
        // such as 6, turns it off.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreTags(List<CelebrityBaseInfoBean> list) {
        adapter.addData(list);
        // A page under 10 items is treated as the last. loadMoreEnd(false) stops further requests
        // and keeps the end footer visible.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }

        // Installs the empty view once, on the first hideLoading. The adapter shows it whenever
        // the list is empty.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
