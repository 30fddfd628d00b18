/*
 * Shows data-analysis entries page by page through an MVP presenter. loadDataAnalysis fetches the
 * first page, both at start and on pull-to-refresh, and its result replaces the list through
 * showDataAnalysis. Scrolling to the end calls refreshDataAnalysis, whose result is appended
 * through showMoreDataAnalysis. A page size of 10 decides paging: a full page turns load-more on
 * and a shorter page ends it. hideLoading stops the refresh spinner and installs the empty view
 * the first time it runs.
 */
package com.project.huibinzang.ui.mine.activity;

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
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.mvp.contract.DataAnalysisContract;
import com.project.huibinzang.model.bean.mine.DataAnalysisBean;
import com.project.huibinzang.presenter2.DataAnalysisPresenter;
import com.project.huibinzang.ui.mine.adapter.DataAnalysisAdapter;
import com.project.huibinzang.widget.DividerItemDecoration;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class DataAnalysisActivity extends BaseActivity<DataAnalysisContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DataAnalysisContract.View {

    @BindView(R.id.title_bar)
    TopBar topBar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    protected DataAnalysisAdapter adapter;

    private ProgressDialog progressDialog;

    @Override
    protected void initPresenter() {
        presenter = new DataAnalysisPresenter();
    }

    @Override
    protected void initViews() {
        topBar.setVisibility(View.VISIBLE);
        topBar.setTitle("数据分析");
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is started for the first load and is stopped in hideLoading.
        mSwipeRefreshLayout.setRefreshing(true);
        progressDialog.setMessage("操作中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(new DividerItemDecoration(activity, 2));
        adapter = new DataAnalysisAdapter();
        // Load-more stays off until a full first page arrives.
        adapter.setEnableLoadMore(false);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter watches this RecyclerView's scrolling to call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter);
        presenter.loadDataAnalysis();
    }

    @Override
    public void showDataAnalysis(List<DataAnalysisBean> data) {
        adapter.replaceData(data);
        // A full page of exactly 10 turns load-more on; 7 items, for example, leave it off,
        // because the list is already complete.
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreDataAnalysis(List<DataAnalysisBean> data) {
        adapter.addData(data);
        // A page of fewer than 10 is the last one, so loadMoreEnd(false) ends loading and leaves
        // the end footer visible; a page of 10 allows another request.
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is fetched through refreshDataAnalysis, and its result arrives in
        // showMoreDataAnalysis.
        presenter.refreshDataAnalysis();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches the first page again, and showDataAnalysis replaces the current
        // list with it.
        presenter.loadDataAnalysis();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The block runs only on the first call, since later calls find the empty view already
        // set; the background is chosen from the data present at that moment.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            recyclerview.setBackgroundResource(R.color.bg_grey);
            showEmptyState(0, false,
                    "暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if(adapter.getData()!=null){
                // Any data gives a white background; for example, 3 loaded items give white, while
                // an empty list gives grey.
                if(adapter.getData().size()>0){
                    recyclerview.setBackgroundResource(R.color.white);
                }else if(adapter.getData().size()==0){
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            }else{
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
            Log.i("DataAnalysisActivity", "stateMain: " + adapter.getData().size());
        }
    }
}
