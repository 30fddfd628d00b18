/*
 * Shows a paged list of CompanyRequirementBean search results for a keyword and opens a web page
 * when a row or one of its child views is tapped. search and onRefresh call
 * presenter.loadMoreCompanyRequirement with the keyword, and onLoadMoreRequested calls
 * presenter.searchCompanyRequirement. The presenter replies through showCompanyRequirements
 * (replace), showMoreCompanyRequirements (append) and hideLoading, and every result bean is tagged
 * with the shared keyword.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.mvp.contract.CompanyRequirementContract;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.presenter2.CompanyRequirementPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRequirementAdapter;
import com.project.huibinzang.util.ActivityHelper;

import java.util.List;

public class SearchDemandFragment extends BaseFragment<CompanyRequirementContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, CompanyRequirementContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    CompanyRequirementAdapter adapter;
    ProgressDialog progressDialog;
    WindowManager windowManager;
    /**
     * Starts as an empty string rather than null, so a refresh before any search still passes a
     * non-null keyword.
     */
    String keyword = "";

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        adapter = new CompanyRequirementAdapter();
        // Load-more is off until showCompanyRequirements receives a full page of 10.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Shows the swipe spinner by hand, since no pull gesture started it; hideLoading clears it.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadMoreCompanyRequirement(keyword);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Cleared without a check, so spinners from both search and pull-to-refresh stop here.
        mSwipeRefreshLayout.setRefreshing(false);
        // Installed only on the first hideLoading; later calls find it already set.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    public void onRefresh() {
        // A pull gesture shows its own spinner, so only the request is sent here.
        presenter.loadMoreCompanyRequirement(keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.searchCompanyRequirement(keyword);
    }

    @Override
    protected void initPresenter() {
        presenter = new CompanyRequirementPresenter();
    }

    @Override
    public void showCompanyRequirements(List<CompanyRequirementBean> list) {
        // Tags each bean with setIsposition(1) and the current keyword before the adapter sees the
        // list.
        for (CompanyRequirementBean bean : list) {
            bean.setIsposition(1);
            bean.setSearchName(keyword);
        }
        adapter.replaceData(list);
        // Exactly 10 rows enable load-more; 6 rows, for example, turn it off.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreCompanyRequirements(List<CompanyRequirementBean> list) {
        for (CompanyRequirementBean bean : list) {
            bean.setIsposition(1);
            bean.setSearchName(keyword);
        }
        adapter.addData(list);
        // Fewer than 10 new rows end paging with loadMoreEnd(false); 10 rows reset the footer for
        // another request.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the URL and demand id from the tapped row and opens the same web page as
        // onItemClick, with the fixed title and the value 2.
        String detailedurl = ((CompanyRequirementBean) adapter.getData().get(position)).getDetailedURL();
        String mDemandId = ((CompanyRequirementBean) adapter.getData().get(position)).getDemandId();

        ActivityHelper.startWebViewActivity(activity, detailedurl, mDemandId, "需求详情", 2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String detailedurl = ((CompanyRequirementBean) adapter.getData().get(position)).getDetailedURL();
        String mDemandId = ((CompanyRequirementBean) adapter.getData().get(position)).getDemandId();

        ActivityHelper.startWebViewActivity(activity, detailedurl, mDemandId, "需求详情", 2);
    }

    @Override
    protected String getPageName() {
        return "首页-搜索-需求";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }
}
