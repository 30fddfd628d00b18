/*
 * Shows recruitment postings for the search key passed in the intent's "key" extra, in pages
 * loaded through the presenter. initViews builds the list and requests the first page.
 * Pull-to-refresh reloads from the start, and reaching the end requests the next page with the
 * same key. The presenter answers through showRecruits, appendRecruits and hideLoading. Tapping a
 * posting opens its detail URL in a web view together with the posting's advertise id.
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
import com.project.huibinzang.base.company.CompanyRecruitContract;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.presenter.company.CompanyRecruitPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRecruitAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 招聘信息列表
 */
public class CompanyRecruitActivity extends BaseActivity<CompanyRecruitContract.CompanyRecruitPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyRecruitContract.CompanyRecruitView {

    /**
     * Null when the extra is absent; it is passed unchanged to every presenter call.
     */
    private String                  searchKey;
    private CompanyRecruitAdapter   adapter;

    @BindView(R.id.title_bar)   TopBar              mTopBar;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout  mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecruitRv;

    @Override
    protected void initPresenter() {
        presenter = new CompanyRecruitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        searchKey  = getIntent().getStringExtra("key");

        mTopBar.setTitle("公司职位");
        // Set the colors used in the progress animation
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // recycler view
        mRecruitRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new CompanyRecruitAdapter();
        // 招聘列表-招聘详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ((CompanyRecruitBean)adapter.getData().get(position)).getDetailURL();
                // The id passed on is the posting's advertise id, read from the same row bean as
                // the URL.
                final String companyId = ((CompanyRecruitBean)adapter.getData().get(position)).getAdvertiseId();
                ActivityHelper.startWebViewActivity(activity, url, companyId, "招聘详情", 3);
            }
        });

        adapter.setOnLoadMoreListener(this, mRecruitRv);
        // Paging stays off until showRecruits receives a full first page, so an empty or short
        // list never asks for more.
        adapter.setEnableLoadMore(false);
        mRecruitRv.setAdapter(adapter);

        // The spinner is turned on right after the request is issued; hideLoading is what turns it
        // off.
        presenter.loadRecruits(searchKey);
        // 显示加载动画
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadRecruits(searchKey);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreRecruits(searchKey);
    }

    @Override
    public void showRecruits(List<CompanyRecruitBean> recruits) {
        adapter.replaceData(recruits);
        // 返回满一页（10条）时开启加载更多
        if (recruits.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendRecruits(List<CompanyRecruitBean> recruits) {
        adapter.addData(recruits);
        // 判断是否还有更多数据需要加载
        if (recruits.size() < 10) {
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
        return "企业-招聘广场-职位列表";
    }
}
