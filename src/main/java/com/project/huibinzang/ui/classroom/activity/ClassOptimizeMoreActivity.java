/*
 * Shows the featured sessions as a paged, pull-to-refresh list and opens a session's web page when
 * a row is tapped. initViews starts the first load through loadOptimize, which pull-to-refresh
 * also uses, and load-more requests go through refreshOptimize. The presenter answers through
 * showOptimize for the first page, showMoreOptimize for later pages and hideLoading when a request
 * ends. isRefreshing tells hideLoading whether the swipe spinner has to be turned off.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassOptimizeContract;
import com.project.huibinzang.model.bean.classroom.ClassOptimizeMoreBean;
import com.project.huibinzang.classroom.ClassOptimizeMorePresenter;
import com.project.huibinzang.ui.classroom.adapter.ClassOptimizeMoreAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ClassOptimizeMoreActivity extends BaseActivity<ClassOptimizeContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassOptimizeContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.title_bar)
    TopBar topBar;
    /**
     * Set true when a first load or refresh starts and cleared in hideLoading.
     */
    private boolean isRefreshing = false;


    ClassOptimizeMoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "讲堂-更多专场";
    }

    @Override
    protected void initViews() {
        topBar.setTitle("更多专场");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new ClassOptimizeMoreAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Load-more stays off until a full first page arrives in showOptimize.
        adapter.setEnableLoadMore(false);
        mRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter used here is the listener's parameter, which shadows the field of
                // the same name.
                ClassOptimizeMoreBean bean = (ClassOptimizeMoreBean) adapter.getData().get(position);
                // The detail URL and id of the tapped session go to the shared web view launcher.
                ActivityHelper.startWebViewActivity(ClassOptimizeMoreActivity.this, bean.getDetailedURL(), bean.getId(), "精选专场", 7);
            }
        });

        presenter.loadOptimize();
        // Started by hand because this first load has no swipe gesture behind it.
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassOptimizeMorePresenter();
    }

    @Override
    public void onRefresh() {
        presenter.loadOptimize();
        isRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more uses refreshOptimize, while the first load and pull-to-refresh use
        // loadOptimize.
        presenter.refreshOptimize();
    }

    @Override
    public void showOptimize(List<ClassOptimizeMoreBean> list) {
        // A null first page becomes an empty list, so replaceData clears the rows and paging is
        // turned off.
        if (list == null){
            list = new ArrayList<>();
        }
        adapter.replaceData(list);
        // Exactly 10 items turns paging on; for example 10 items allows load-more, while 6 items
        // does not.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreOptimize(List<ClassOptimizeMoreBean> list) {
        adapter.addData(list);
        // Fewer than 10 items on a later page ends paging; for example 2 items calls loadMoreEnd.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        // The empty view is attached only when the first request ends, so it does not show during
        // the first load.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
