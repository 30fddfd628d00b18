/*
 * Shows companies or products in one scrolling list, loaded either by a keyword search or by a
 * filtered query chosen from the starting intent's extras. initViews reads the extras, picks the
 * row adapter from operateType and issues the first request. Pull-to-refresh repeats that request,
 * and scrolling to the end asks for the next page through the same branch, which searchByInput
 * fixes once. The presenter replies through showCompanies for a first page, appendCompanies for
 * later pages, and hideLoading to stop the spinner. Tapping a row opens its detail URL in a web
 * view, passing the row's company id.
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
import com.project.huibinzang.base.company.CompanyInfoContract;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.presenter.company.CompanyInfoPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyListAdapter;
import com.project.huibinzang.ui.company.adapter.ProductListAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 公司列表
 */
public class CompanyListActivity extends BaseActivity<CompanyInfoContract.CompanyInfoPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
                   BaseQuickAdapter.RequestLoadMoreListener,
                   CompanyInfoContract.CompanyInfoView {

    /**
     * A value of 1 selects the company adapter and 2 the product adapter. The same value is passed
     * to every presenter request.
     */
    private int                 operateType;
    private BaseQuickAdapter    adapter;
    private String              inputValue;// 输入框输入值
    private int                 productType, regionId;
    /**
     * Set once in initViews from whether inputValue is non-empty, so refresh and load-more keep
     * using the same kind of request as the first load.
     */
    private boolean             searchByInput = false;

    @BindView(R.id.title_bar)  TopBar             mTopBar;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mCompanyRv;

    @Override
    protected void initPresenter() {
        presenter = new CompanyInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        inputValue  = getIntent().getStringExtra("inputValue");
        operateType = getIntent().getIntExtra("operateType", 0);
        regionId    = getIntent().getIntExtra("regionId", 0);
        productType = getIntent().getIntExtra("productType", 0);

        mTopBar.setTitle("企业黄页");
        // Set the colors used in the progress animation
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // recycler view
        mCompanyRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Only values 1 and 2 create an adapter. Both adapters' rows are read back as
        // CompanyInfoBean when clicked.
        if (operateType == 1) {
            adapter = new CompanyListAdapter();
        } else if (operateType == 2) {
            adapter = new ProductListAdapter();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL and the id both come from the tapped row's bean, so the cast holds only
                // while the adapter's data consists of CompanyInfoBean objects.
                String url = ((CompanyInfoBean)adapter.getData().get(position)).getCompanyDetailURL();
                String companyId = ((CompanyInfoBean)adapter.getData().get(position)).getCompanyId();
                ActivityHelper.startWebViewActivity(CompanyListActivity.this, url, companyId, "企业黄页", 1);
            }
        });

        adapter.setOnLoadMoreListener(this, mCompanyRv);
        // Load-more starts disabled and is turned on only when showCompanies receives a full first
        // page, so an empty list cannot trigger a page request.
        adapter.setEnableLoadMore(false);
        mCompanyRv.setAdapter(adapter);

        // A null or empty search text falls through to the filtered query. productType and
        // regionId default to 0 when their extras are absent.
        if (inputValue != null && !"".equals(inputValue)) {
            searchByInput = true;
            presenter.searchCompany(inputValue, operateType);
        } else {
            searchByInput = false;
            presenter.loadCompanyList(operateType, productType, regionId);
        }
        // 显示加载动画
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        if (searchByInput) {
            presenter.searchCompany(inputValue, operateType);
        } else {
            presenter.loadCompanyList(operateType, productType, regionId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchByInput) {
            presenter.searchMoreCompany(inputValue, operateType);
        } else {
            presenter.loadMoreCompanies(operateType, productType, regionId);
        }
    }

    @Override
    public void showCompanies(List<CompanyInfoBean> companies) {
        adapter.replaceData(companies);
        // 返回满一页（10条）时开启加载更多
        if (companies.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendCompanies(List<CompanyInfoBean> companies) {
        adapter.addData(companies);
        // 判断是否还有更多数据需要加载
        if (companies.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // 尚未设置空视图时设置
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "企业-企业黄页-查询结果";
    }
}
