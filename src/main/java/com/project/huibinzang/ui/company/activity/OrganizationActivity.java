/*
 * Lists organizations in a pull-to-refresh, paged RecyclerView driven by CompanyOrgPresenter.
 * initViews wires the adapter, starts the first load and shows the refresh spinner. Pulling calls
 * loadOrgs again, and reaching the end of the list calls loadMoreOrgs. The presenter answers
 * through showOrgs for a fresh list, appendOrgs for a further page, and hideLoading. A page size
 * of 10 decides whether loading more stays enabled.
 */
package com.project.huibinzang.ui.company.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.company.CompanyOrgContract;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;
import com.project.huibinzang.presenter.company.CompanyOrgPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyOrgAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class OrganizationActivity extends BaseActivity<CompanyOrgContract.CompanyOrgPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyOrgContract.CompanyOrgView{

    @BindView(R.id.title_bar)
    TopBar mTopBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView) RecyclerView mOrganizationRv;

    private CompanyOrgAdapter companyAdapter;

    @Override
    protected void initPresenter() {
        presenter = new CompanyOrgPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("\u56fd\u9645\u673a\u6784");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mOrganizationRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        companyAdapter = new CompanyOrgAdapter();
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values come from the tapped item in the adapter's current data, and the
                // item opens in the web view screen.
                String url = ((CompanyOrgBean)adapter.getData().get(position)).getDetailURL();
                String cacheId = ((CompanyOrgBean)adapter.getData().get(position)).getContentId();
                ActivityHelper.startWebViewActivity(mContext,url,cacheId,"\u673a\u6784\u8be6\u60c5",4);
            }
        });


        // Registered now but kept off until showOrgs receives a full page.
        companyAdapter.setOnLoadMoreListener(this, mOrganizationRv);
        companyAdapter.setEnableLoadMore(false);

        mOrganizationRv.setAdapter(companyAdapter);

        presenter.loadOrgs();

        // Shows the spinner for the first load, which no pull started; hideLoading turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "\u56fd\u9645\u673a\u6784";
    }

    @Override
    public void onRefresh() {
        presenter.loadOrgs();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreOrgs();
    }

    /**
     * Replaces the whole list. Exactly 10 items enables loading more; any other count turns it
     * off. Example: 7 items leave it off, so the list ends there.
     */
    @Override
    public void showOrgs(List<CompanyOrgBean> orgs) {
        companyAdapter.replaceData(orgs);
        // a full page of 10 means more may follow
        if (orgs.size() == 10){
            companyAdapter.loadMoreComplete();
            companyAdapter.setEnableLoadMore(true);
        } else {
            companyAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendOrgs(List<CompanyOrgBean> orgs) {
        companyAdapter.addData(orgs);
        if (orgs.size() < 10){
            companyAdapter.loadMoreEnd(false);
        } else {
            companyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        // The empty view is installed only on the first call. Before that, an empty list shows
        // nothing while the first request runs, and later calls leave the view as it is.
        if (companyAdapter.getEmptyView() == null){
            companyAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "\u6682\u65e0\u5185\u5bb9");
        }
    }
}
