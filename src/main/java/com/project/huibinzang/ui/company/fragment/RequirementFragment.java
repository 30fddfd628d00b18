/*
 * Shows a paged, pull-to-refresh list of requirements for one category and one requirement state,
 * both read from the fragment arguments. The first load, pull-to-refresh and load-more all pass
 * the same state and category to the presenter, so only the page changes between calls. Each
 * received bean has its demand status overwritten with the fragment's state before it reaches the
 * adapter. A 10-item page size decides whether paging continues. Tapping a row opens its detailed
 * URL and demand id in a web view.
 */
package com.project.huibinzang.ui.company.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class RequirementFragment extends BaseFragment<CompanyRequirementFilterContract.CompanyRequirementFilterPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyRequirementFilterContract.CompanyRequirementFilterView {
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRequirementRv;

    private CompanyRequirementAdapter adapter;
    private String categoryCode;
    /**
     * Read from REQUIREMENT_STATE_KEY, where getInt gives 0 if the key is missing; it is also
     * written into every loaded bean.
     */
    private int requirementState;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new CompanyRequirementFilterPresenter();
    }

    @Override
    protected String getPageName() {
        return "需求";
    }

    @Override
    protected void initViews() {
        requirementState = getArguments().getInt("REQUIREMENT_STATE_KEY");
        // The leading tab built by RequirementTabFragment puts no "key" in its bundle, so
        // categoryCode is null for that tab.
        categoryCode = getArguments().getString("key");
        mTopBar.setVisibility(View.GONE);
        // 设置下拉颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        // 设置下拉监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 设置布局管理器
        mRequirementRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 设置适配器
        adapter = new CompanyRequirementAdapter();
        // 设置Item点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ((CompanyRequirementBean) adapter.getData().get(position)).getDetailedURL();
                String id = ((CompanyRequirementBean) adapter.getData().get(position)).getDemandId();
                ActivityHelper.startWebViewActivity(activity, url, id, "需求详情", 2);
            }
        });
        adapter.setOnLoadMoreListener(this, mRequirementRv);
        // Paging stays off until showFilteredRequirements receives a full first page.
        adapter.setEnableLoadMore(false);
        mRequirementRv.setAdapter(adapter);
        presenter.filterByCity(requirementState, categoryCode);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.filterByCity(requirementState, categoryCode);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreByCity(requirementState, categoryCode);
    }

    @Override
    public void showFilteredRequirements(List<CompanyRequirementBean> resultsList) {
        // Stamps each bean with this fragment's state, so every row carries the state the list was
        // requested with and replaces whatever value the bean held.
        for (CompanyRequirementBean bean : resultsList
                ) {
            bean.setDemandStatus(requirementState);
        }
        adapter.replaceData(resultsList);
        // A full page of 10 turns load-more on; for example, 6 items leave it off because nothing
        // follows them.
        if (resultsList.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendFilteredRequirements(List<CompanyRequirementBean> resultsList) {
        for (CompanyRequirementBean bean : resultsList
                ) {
            bean.setDemandStatus(requirementState);
        }
        adapter.addData(resultsList);
        // A short page, for example 3 items, ends paging. A full page of 10 only completes this
        // load, so the next scroll can fetch again.
        if (resultsList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is attached only once, when loading first ends; later calls find it
        // already set and skip this block.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
