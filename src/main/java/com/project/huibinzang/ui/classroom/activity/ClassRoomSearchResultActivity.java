/*
 * Shows paged classroom search results for a keyword passed in the launching Intent, in a
 * swipe-to-refresh list. initViews reads the keyword, wires the list and asks the presenter for
 * the first page; pull-to-refresh repeats that call, and reaching the list end calls
 * loadChildCategory. The presenter replies through showChildCategories, which replaces the rows,
 * and showMoreChildCategories, which appends them, while hideLoading stops the spinner. Tapping a
 * row opens its content in ReplyWebViewActivity, and tapping a child view opens
 * PersonalHomePageActivity for the row's bigshotId.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassCategoryChildPageContract;
import com.project.huibinzang.classroom.ClassRoomSearchPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomCategoryChildTabAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 搜索结果分子页面
 */
public class ClassRoomSearchResultActivity extends BaseActivity<ClassCategoryChildPageContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassCategoryChildPageContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mClassRoomRv;

    private ClassRoomCategoryChildTabAdapter categoryAdapter;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomSearchPresenter();
    }

    @Override
    protected void initViews() {
        // The keyword is kept in a field because refresh and load-more both resend it; if the
        // extra is absent it is null, and that null goes to the presenter.
        keyword = getIntent().getStringExtra("search_keyword_key");
        mTopBar.setTitle("搜索内容");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mClassRoomRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new ClassRoomCategoryChildTabAdapter();
        categoryAdapter.setOnLoadMoreListener(this, mClassRoomRv);
        // Load-more starts off so the end of the first, still empty list does not fire
        // onLoadMoreRequested; showChildCategories turns it on once a full page arrives.
        categoryAdapter.setEnableLoadMore(false);

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentId = ((ClassRoomCategoryChildBean.ResultDataBean) adapter.getData().get(position)).getContentId();
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                startActivity(intent);
            }
        });
        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String bigshotId = ((ClassRoomCategoryChildBean.ResultDataBean) adapter.getData().get(position)).getBigshotId();
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                // String.valueOf turns a null bigshotId into the text "null" rather than a null
                // extra.
                intent.putExtra("accountId", String.valueOf(bigshotId));
                // 头像共享元素转场
                android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "headImg");
                startActivity(intent, options.toBundle());
            }
        });
        mClassRoomRv.setAdapter(categoryAdapter);

        presenter.selectChildCategory(keyword);
        // The spinner is shown by hand because setRefreshing does not fire onRefresh, so the first
        // load would otherwise run with no indicator.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.selectChildCategory(keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadChildCategory(keyword);
    }

    @Override
    public void showChildCategories(List<ClassRoomCategoryChildBean.ResultDataBean> rows) {
        categoryAdapter.replaceData(rows);
        // A page holds 10 rows. Exactly 10 means more may follow, so load-more is switched on.
        // Fewer rows switch it off.
        if (rows.size() == 10) {
            categoryAdapter.loadMoreComplete();
            categoryAdapter.setEnableLoadMore(true);
        } else {
            categoryAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreChildCategories(List<ClassRoomCategoryChildBean.ResultDataBean> rows) {
        // Rows are appended after those already shown. With 10 rows another page may exist, and
        // loadMoreComplete lets the footer fire again; with fewer, for example 4,
        // loadMoreEnd(false) ends paging and keeps the end footer visible.
        categoryAdapter.addData(rows);
        if (rows.size() < 10) {
            categoryAdapter.loadMoreEnd(false);
        } else {
            categoryAdapter.loadMoreComplete();
        }
    }

    @Override
    protected String getPageName() {
        return "讲堂-报告搜索结果";
    }

    @Override
    public void hideLoading() {
        // The base hideLoading runs first, then the spinner is stopped whether the load came from
        // refresh, load-more or the first page.
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is installed only on the first hideLoading, because afterwards
        // getEmptyView is no longer null; the adapter shows it only while it holds no rows.
        if (null == categoryAdapter.getEmptyView()) {
            categoryAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
