/*
 * Shows company requirement entries for the search key passed in the intent's "key" extra, loaded
 * page by page through the presenter. initViews sets up the list and requests the first page.
 * Pull-to-refresh reloads the first page, and scrolling to the end fetches the next one with the
 * same key. The presenter replies through showRequirements, appendRequirements and hideLoading.
 * Tapping an entry opens its detailed URL in a web view along with its demand id.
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
import com.project.huibinzang.base.company.CompanyRequirementContract;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.presenter.company.CompanyRequirementPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRequirementAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 企业需求列表
 */
public class CompanyRequirementActivity extends BaseActivity<CompanyRequirementContract.CompanyRequirementPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyRequirementContract.CompanyRequirementView {

    /**
     * Null if the intent carries no "key" extra; it is passed unchanged to both load calls.
     */
    private String                      searchKey;
    private CompanyRequirementAdapter   adapter;

    @BindView(R.id.title_bar)       TopBar              mTopBar;
    @BindView(R.id.swipeLayout)     SwipeRefreshLayout  mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)    RecyclerView        mRequirementRv;

    @Override
    protected void initPresenter() {
        presenter = new CompanyRequirementPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        searchKey  = getIntent().getStringExtra("key");

        mTopBar.setTitle("企业需求");
        // Set the colors used in the progress animation
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // recycler view
        mRequirementRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new CompanyRequirementAdapter();
        // 需求列表-需求详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ((CompanyRequirementBean)adapter.getData().get(position)).getDetailedURL();
                // The id passed on is the entry's demand id, taken from the same row bean as the
                // URL.
                final String companyId = ((CompanyRequirementBean)adapter.getData().get(position)).getDemandId();
                ActivityHelper.startWebViewActivity(activity, url, companyId, "需求", 2);
            }
        });
        adapter.setOnLoadMoreListener(this, mRequirementRv);
        // Disabled until showRequirements sees a full first page, so a short or empty first result
        // never triggers a next-page request.
        adapter.setEnableLoadMore(false);
        mRequirementRv.setAdapter(adapter);

        // The first page is requested before the spinner is shown; hideLoading turns the spinner
        // off when the presenter finishes.
        presenter.loadRequirements(searchKey);
        // 显示加载动画
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadRequirements(searchKey);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreRequirements(searchKey);
    }

    @Override
    public void showRequirements(List<CompanyRequirementBean> requirements) {
        adapter.replaceData(requirements);
        // 返回满一页（10条）时开启加载更多
        if (requirements.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendRequirements(List<CompanyRequirementBean> requirements) {
        adapter.addData(requirements);
        // 判断是否还有更多数据需要加载
        if (requirements.size() < 10) {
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
        return "公司需求";
    }
}
