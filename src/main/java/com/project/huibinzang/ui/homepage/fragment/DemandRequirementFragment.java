/*
 * Shows one category's requirement list with pull-to-refresh and paged loading, driven by a
 * presenter. The parent pager passes each page its category code in the "DemandRequirement"
 * argument. initViews builds the list and starts the first load; refreshData, onRefresh and
 * onLoadMoreRequested pass the stored status, category and district to the presenter. Results come
 * back through showFilteredRequirements for a fresh list and appendFilteredRequirements for later
 * pages, and 10 items count as a full page.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.company.CompanyRequirementFilterContract;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.presenter.company.CompanyRequirementFilterPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRequirementAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.DividerItemDecoration;

import java.util.List;

public class DemandRequirementFragment extends BaseFragment<CompanyRequirementFilterContract.CompanyRequirementFilterPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyRequirementFilterContract.CompanyRequirementFilterView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRequirementRv;

    private CompanyRequirementAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Current filter set: refreshData overwrites all three, and pull-to-refresh and load-more
     * reuse them, so they query the same filters as the last refresh.
     */
    private String categoryCode;
    private Integer statusId;
    private Integer districtId;


    @Override
    protected void initPresenter() {
        presenter = new CompanyRequirementFilterPresenter();
    }

    @Override
    protected void initViews() {
        Log.i("DemandRequirementFragme", "onFragmentResume:  "+categoryCode);
        // The category code is read here, so the first load uses the parent's code; statusId and
        // districtId are still null at this point.
        categoryCode = getArguments().getString("DemandRequirement");

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRequirementRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new CompanyRequirementAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped requirement's detail URL in the web view together with its
                // demand id.
                String url = ((CompanyRequirementBean) adapter.getData().get(position)).getDetailedURL();
                String demandId = ((CompanyRequirementBean) adapter.getData().get(position)).getDemandId();
                ActivityHelper.startWebViewActivity(activity, url, demandId, "需求详情",2);
            }
        });
        adapter.setOnLoadMoreListener(this, mRequirementRv);
        // Load-more stays off until a first page of 10 items arrives.
        adapter.setEnableLoadMore(false);
        mRequirementRv.addItemDecoration(new DividerItemDecoration(activity, 4));
        mRequirementRv.setAdapter(adapter);
        // This is the first load; the spinner is switched on right after and turned off again in
        // hideLoading.
        refreshData(statusId, categoryCode, districtId);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 根据传递的参数进行刷新
     */
    public void refreshData(Integer status, String categoryCode, Integer district) {
        // Stores the three filters before the request so that pull-to-refresh and load-more reuse
        // them; DemandFragment calls this on tab and filter changes.
        System.out.println("test----------------------------:" + this.toString());
        this.statusId = status;
        this.categoryCode = categoryCode;
        this.districtId = district;
        presenter.filterRequirements(statusId, categoryCode, districtId);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreFiltered(statusId, categoryCode, districtId);
    }

    @Override
    public void showFilteredRequirements(List<CompanyRequirementBean> requirements) {
        adapter.replaceData(requirements);
        // Exactly 10 items is taken to mean more may follow: a page of 10 enables load-more, while
        // a page of 7 disables it.
        if (requirements.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendFilteredRequirements(List<CompanyRequirementBean> requirements) {
        adapter.addData(requirements);
        // Fewer than 10 appended items ends paging, so 4 items mark the end of loading; 10 items
        // keep load-more ready for the next page.
        if (requirements.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        System.out.println("test----------------------------:" + this.toString());
        presenter.filterRequirements(statusId, categoryCode, districtId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is installed only on the first hideLoading and reused after that.
        if (adapter.getEmptyView() == null) {
            getDefaultView().setBackgroundResource(R.color.white);
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "首页-需求子页面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demandrequirement;
    }
}
