/*
 * Shows a paged, pull-to-refresh list of recruitment entries for one category code taken from the
 * fragment arguments. Each request reads the stored area id and type from SharedPreUtils, and the
 * type decides whether the area id goes in the second or the third argument of the presenter call.
 * showSearchResults replaces the list and turns load-more on or off from the page size.
 * appendSearchResults adds a page and ends paging on a short page, and hideLoading stops the
 * refresh spinner.
 */
package com.project.huibinzang.ui.company.fragment;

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
import com.project.huibinzang.base.company.CompanyRecruitSearchContract;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.presenter.company.CompanyRecruitSearchPresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRecruitAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class RecruitFragment extends BaseFragment<CompanyRecruitSearchContract.CompanyRecruitSearchPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CompanyRecruitSearchContract.CompanyRecruitSearchView {
    /**
     * The three view fields are filled by RecruitFragment_ViewBinding from the root view passed to
     * it and set to null on unbind, so they are usable only between those two points.
     */
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecruitRv;
    private String areaFilter = null;
    private CompanyRecruitAdapter adapter;
    /**
     * Comes from the "key" argument, so it is null when the bundle has no such key; it is passed
     * unchanged to every presenter call.
     */
    private String categoryCode;

    @Override
    protected void initPresenter() {
        presenter = new CompanyRecruitSearchPresenter();
    }

    @Override
    protected String getPageName() {
        return "招聘";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here, so the fragment has to be given an argument bundle
        // before its views are set up.
        categoryCode = getArguments().getString("key");
        mTopBar.setVisibility(View.GONE);
        // 设置下拉颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        // 设置下拉监听
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 设置布局管理器
        mRecruitRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 设置适配器
        adapter = new CompanyRecruitAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = ((CompanyRecruitBean) adapter.getData().get(position)).getDetailURL();
                String id = ((CompanyRecruitBean) adapter.getData().get(position)).getAdvertiseId();
                Log.i("测试赛", "onItemClick: " + url);
                ActivityHelper.startWebViewActivity(activity, url, id, "招聘详情", 3);
            }
        });
        adapter.setOnLoadMoreListener(this, mRecruitRv);
        // Load-more stays off until showSearchResults gets a full first page, so scrolling the
        // still-empty list cannot request a second page.
        adapter.setEnableLoadMore(false);
        mRecruitRv.setAdapter(adapter);
        String areaId = SharedPreUtils.getInstance().getValue("areaId", "");
        int type = SharedPreUtils.getInstance().getValue("type", 0);
        loadRecruits(areaId, type);
        // Shows the spinner for the first load; hideLoading turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * With type 0 the area id goes in the third argument and the second is empty; with type 1 it
     * goes in the second and the third is empty; any other type sends no request. Example: areaId
     * "A" with type 1 gives searchRecruits(categoryCode, "A", "").
     */
    public void loadRecruits(String areaId, int type) {
        // 根据筛选类型决定区域参数传入的位置
        if (type == 0) {
            presenter.searchRecruits(categoryCode, "", areaId);
        } else if (type == 1) {
            presenter.searchRecruits(categoryCode, areaId, "");
        }
    }

    @Override
    public void onRefresh() {
        // Rereads type and area id on every pull, so a changed stored filter applies to the
        // refreshed page; the argument placement matches loadRecruits.
        int type = SharedPreUtils.getInstance().getValue("type", 0);
        if (type == 0) {
            presenter.searchRecruits(categoryCode, "", SharedPreUtils.getInstance().getValue("areaId", ""));
        } else if (type == 1) {
            presenter.searchRecruits(categoryCode, SharedPreUtils.getInstance().getValue("areaId", ""), "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        int type = SharedPreUtils.getInstance().getValue("type", 0);
        if (type == 0) {
            presenter.loadMoreSearchRecruits(categoryCode, "", SharedPreUtils.getInstance().getValue("areaId", ""));
        } else if (type == 1) {
            presenter.loadMoreSearchRecruits(categoryCode, SharedPreUtils.getInstance().getValue("areaId", ""), "");
        }
    }

    @Override
    public void showSearchResults(List<CompanyRecruitBean> resultsList) {
        adapter.replaceData(resultsList);
        // Load more is switched on only when the first page is exactly full (10 items). A shorter
        // first page switches it off.
        if (resultsList.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendSearchResults(List<CompanyRecruitBean> resultsList) {
        adapter.addData(resultsList);
        // A page shorter than 10 means nothing follows, so loadMoreEnd(false) stops further
        // requests. A full page only completes this load, so the next scroll to the end asks
        // again. Example: 4 items end paging, 10 items keep it going.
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
        // The empty view is attached only on the first call; after that getEmptyView is non-null
        // and this block is skipped.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
