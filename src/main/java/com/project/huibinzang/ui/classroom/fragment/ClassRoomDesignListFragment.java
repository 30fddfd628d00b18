/*
 * Shows one design type's classic cases in a pull-to-refresh list with paging. The presenter
 * answers through showTrendCases, showMoreTrendCases and hideLoading. initViews reads the design
 * type argument and starts the first request, swiping down repeats it, and reaching the end asks
 * for more. A first page of exactly 10 items turns load-more on. refreshPending makes hideLoading
 * stop the spinner once per started load.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.classroom.ClassDesignTrendContract;
import com.project.huibinzang.classroom.ClassRoomDesignTrendPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomDesignTrendAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

import java.util.List;

/**
 * 设计列表页
 */

public class ClassRoomDesignListFragment extends BaseFragment<ClassDesignTrendContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassDesignTrendContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRv;
    /**
     * Taken from the "design_type_key" argument; it is the only parameter sent with each request.
     */
    private int designType;
    private ClassRoomDesignTrendAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * True while a first-page load waits for hideLoading.
     */
    private boolean refreshPending = true;

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomDesignTrendPresenter();
    }

    @Override
    protected void initViews() {
        // ClassRoomDesignMainFragment sets this argument from a tab's code id; if it is absent,
        // the cast throws.
        designType = (int) getArguments().get("design_type_key");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //初始化进度条
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        //初始化分类列表
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomDesignTrendAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Stays off until a full first page arrives.
        adapter.setEnableLoadMore(false);

        //进入内容详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The clicked case opens the detail page with data type 2.
                ClassRoomDesignTrendBean.ClassicCaseListBean bean = (ClassRoomDesignTrendBean
                        .ClassicCaseListBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", bean.getContentId());
                intent.putExtra("key_data_type", 2);
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);

        // setRefreshing(true) does not fire onRefresh, so the first load is started and the
        // spinner shown by hand.
        presenter.selectTrend(designType);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;
    }

    @Override
    public void onRefresh() {
        presenter.selectTrend(designType);
        refreshPending = true;
    }

    @Override
    public void showTrendCases(List<ClassRoomDesignTrendBean.ClassicCaseListBean> classicCases) {
        adapter.replaceData(classicCases);
        // A page of exactly 10 enables paging. For example, 10 cases means more may follow, while
        // 4 cases means this is the whole list.
        if (classicCases.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreTrendCases(List<ClassRoomDesignTrendBean.ClassicCaseListBean> classicCases) {
        adapter.addData(classicCases);
        // An appended page under 10 items ends the paging.
        if (classicCases.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Next-page request for the same design type, answered by showMoreTrendCases.
        presenter.loadTrend(designType);
    }

    @Override
    public void hideLoading() {
        // Only loads that set the flag stop the swipe spinner.
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
        progressDialog.dismiss();

        // The empty view is set once, on the first call, and reused after that.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "设计列表页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom_design_tab;
    }
}
