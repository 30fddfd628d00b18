/*
 * Shows one tab of a paged, pull-to-refresh list of reports and lets the user follow an account,
 * open its profile, or open a report's detail page. initViews reads the tab type from the
 * arguments and starts the first load. The presenter then calls back into showTabs for a first
 * page, showMoreTabs for later pages, showTabState after a follow change, and hideLoading when a
 * request ends. The isRefreshing flag is shared by the refresh callbacks, the click handler and
 * hideLoading: clicks are dropped from the start of a refresh until hideLoading clears the flag.
 */
package com.project.huibinzang.ui.celebrity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.CelebrityReportTabContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportTabBean;
import com.project.huibinzang.celebrity.CelebrityReportTabPresenter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityReportTabAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

import java.util.List;

public class CelebrityReportTabFragment extends BaseFragment<CelebrityReportTabContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CelebrityReportTabContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_find)
    RecyclerView mReportRv;

    /**
     * Owns the list data; the page-size checks and the follow updates all read and change its
     * contents.
     */
    private CelebrityReportTabAdapter reportAdapter;
    /**
     * Built once in initViews; shown while a follow change is pending and dismissed in
     * hideLoading.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the "key" argument and passed on every presenter request, so each tab instance
     * stays on its own content type.
     */
    private int tabType;

    /**
     * Starts true so that clicks are ignored before the first load has finished.
     */
    private boolean isRefreshing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    protected void initPresenter() {
        presenter =  new CelebrityReportTabPresenter();
    }

    @Override
    protected String getPageName() {
        return "大咖报道";
    }

    @Override
    protected void initViews() {
        // The cast unboxes the stored value, so the fragment must be created with an int under
        // "key"; with no value here the unboxing throws.
        tabType = (int)getArguments().get("key");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mReportRv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        reportAdapter = new CelebrityReportTabAdapter();
        reportAdapter.setOnLoadMoreListener(this, mReportRv);
        // Load-more stays off until showTabs has seen a full first page.
        reportAdapter.setEnableLoadMore(false);

        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            // Holds the row that was clicked last; each click overwrites it before any branch
            // reads it.
            private CelebrityReportTabBean currentBean;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // clicks are ignored while the list is refreshing
                if (isRefreshing) {
                    return;
                }
                // Position indexes the adapter's current data, so it must be read before any later
                // data change.
                currentBean = (CelebrityReportTabBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        // The row position goes to the presenter together with the account id, and
                        // the dialog blocks further input until hideLoading dismisses it.
                        presenter.changeTabState(currentBean.getAccountId(), position);
                        progressDialog.show();
                        break;
                    case R.id.iv_avatar:
                    {
                        Intent intent = new Intent(context, PersonalHomePageActivity.class);
                        intent.putExtra("accountId", String.valueOf(currentBean.getAccountId()));
                        // The shared element name "headImg" must match the one used by the profile
                        // screen for the avatar transition to run.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "headImg");
                        startActivity(intent, options.toBundle());
                    }

                        break;
                    case R.id.tv_title:
                        String id = currentBean.getContentId();
                        Intent intent2 = new Intent(context, ReplyWebViewActivity.class);
                        intent2.putExtra("key_content_id", id);
                        intent2.putExtra("key_data_type", 1);
                        // Only tab type 4 sets a title extra; other tabs leave the title to
                        // whatever the detail screen falls back to.
                        if (tabType == 4) {
                            intent2.putExtra("key_title","访谈详情");
                        }
                        startActivity(intent2);
                        break;
                }
            }
        });

        mReportRv.setAdapter(reportAdapter);

        presenter.selectTab(tabType);
        // The spinner is started by hand here because no swipe gesture started it.
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page; the swipe gesture has already shown the spinner, so only
        // the flag is set.
        presenter.selectTab(tabType);
        isRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadTabContent(tabType);
    }


    @Override
    public void hideLoading() {
        // Only a refresh turns off the swipe spinner; a load-more or follow request that ends does
        // not change it.
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        progressDialog.dismiss();
        // The empty view is attached on the first call only, so it cannot appear before the first
        // request has returned.
        if (reportAdapter.getEmptyView() == null) {
            reportAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    public void showTabs(List<CelebrityReportTabBean> list) {
        reportAdapter.replaceData(list);
        // A first page of exactly 10 items enables load-more; for example 10 items turns paging
        // on, while 7 or 0 items means there is nothing further.
        if (list.size() == 10) {
            reportAdapter.loadMoreComplete();
            reportAdapter.setEnableLoadMore(true);
        } else {
            reportAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void showMoreTabs(List<CelebrityReportTabBean> list) {
        reportAdapter.addData(list);
        // A later page of fewer than 10 items ends paging; for example 4 items calls loadMoreEnd,
        // while 10 items allows another request.
        if (list.size() < 10) {
            reportAdapter.loadMoreEnd(false);
        } else {
            reportAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showTabState(int accountId, boolean isFollowing) {
        // Every row with the same account id is updated, since one account can appear in several
        // reports.
        for (int i = 0; i < reportAdapter.getData().size(); i++) {
            CelebrityReportTabBean bean = reportAdapter.getData().get(i);
            if (bean.getAccountId() == accountId) {
                bean.setIsFollower(isFollowing ? 1 : 0);
            }
        }
        // A full redraw is used because the changed rows can be anywhere in the list.
        reportAdapter.notifyDataSetChanged();
    }

}
