/*
 * Shows the newest reports as a paged, pull-to-refresh list under a header that holds a time line
 * and a content line, and opens a report's detail page when a row is tapped. initViews builds the
 * list and the header and starts the first load through loadNewest, which pull-to-refresh also
 * uses; load-more requests go through refreshNewest. The presenter answers through showNewest for
 * a first page, showMoreNewest for further pages, showNewestError and hideLoading, and
 * isRefreshing records whether the swipe spinner has to be turned off when a request ends.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassNewestContract;
import com.project.huibinzang.model.bean.classroom.ClassNewestReportBean;
import com.project.huibinzang.classroom.ClassNewestReportPresenter;
import com.project.huibinzang.ui.classroom.adapter.ClassNewestReportAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ClassNewestReportActivity extends BaseActivity<ClassNewestContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassNewestContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.title_bar)
    TopBar topBar;

    ClassNewestReportAdapter reportAdapter;

    /**
     * Both views live in the list header, not in the activity layout, so they are found on the
     * header view rather than bound.
     */
    TextView timeView;
    TextView contentView;

    /**
     * Starts false and is set true once initViews has started the first load.
     */
    private boolean isRefreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "讲堂-最新报告列表";
    }


    @Override
    protected void initViews() {
        topBar.setTitle("最新报告");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        View header = View.inflate(activity, R.layout.head_class_newest_report, null);
        timeView = (TextView) header.findViewById(R.id.tv_time);
        contentView = (TextView) header.findViewById(R.id.tv_content);

        mRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        reportAdapter = new ClassNewestReportAdapter();
        reportAdapter.setOnLoadMoreListener(this, mRv);
        reportAdapter.setEnableLoadMore(false);
        // The header is added before the adapter is attached, so it is in the list from the first
        // layout pass.
        reportAdapter.addHeaderView(header);
        // Unlike the other list screens, the empty view is attached at once rather than after the
        // first response.
        reportAdapter.setEmptyView(getDefaultView());
        showEmptyState(0, false, "暂无内容");
        mRv.setAdapter(reportAdapter);

        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassNewestReportBean bean = (ClassNewestReportBean) adapter.getData().get(position);
                Intent intent = new Intent(ClassNewestReportActivity.this, ReplyWebViewActivity.class);
                // Data type 1 and a fixed title tell the reply detail screen what kind of content
                // the id refers to.
                intent.putExtra("key_content_id", bean.getContentId());
                intent.putExtra("key_data_type", 1);
                intent.putExtra("key_title", "报告详情");
                startActivity(intent);
            }
        });

        presenter.loadNewest();
        // The spinner is started by hand because no swipe gesture started this first load.
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassNewestReportPresenter();
    }

    @Override
    public void onRefresh() {
        presenter.loadNewest();
        isRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more uses refreshNewest, while the first load and pull-to-refresh use loadNewest.
        presenter.refreshNewest();
    }

    @Override
    public void showNewest(List<ClassNewestReportBean> list) {
        // A null page is treated as an empty one, so the size check below turns load-more off
        // instead of throwing.
        if (list == null){
            list = new ArrayList<>();
        }
        reportAdapter.replaceData(list);
        // Exactly 10 items enables paging; for example 10 turns it on, while 3 or 0 means there is
        // nothing further.
        if (list.size() == 10) {
            reportAdapter.loadMoreComplete();
            reportAdapter.setEnableLoadMore(true);
        } else {
            reportAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void showNewestError(String msg) {
        // The error message is shown in the header's time line and leaves the list as it is.
        timeView.setText(msg);
    }

    @Override
    public void showMoreNewest(List<ClassNewestReportBean> list) {
        reportAdapter.addData(list);
        // A page of fewer than 10 items ends paging; unlike showNewest, a null list is not
        // replaced here.
        if (list.size() < 10) {
            reportAdapter.loadMoreEnd(false);
        } else {
            reportAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        // Only a pending refresh turns the spinner off; a load-more that ends leaves it alone.
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        if (reportAdapter.getEmptyView() == null) {
        }
    }

}
