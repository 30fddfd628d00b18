/*
 * Shows one category's child items in a pull-to-refresh list. The fragment asks its presenter for
 * data, and the presenter calls back showChildren, showMoreChildren and hideLoading. initViews
 * reads the category and soft key arguments, sets up the list and starts the first request.
 * Swiping down repeats that request, and scrolling to the end asks for the next page.
 * refreshPending ties each started request to the next hideLoading so the spinner is stopped once,
 * and a page of 10 items counts as full, which decides whether load-more stays on.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.classroom.ClassCategoryChildContract;
import com.project.huibinzang.classroom.ClassRoomCategoryChildPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryChildBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomCategoryChildTabAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

import java.util.List;

/**
 * 子项
 */
public class ClassRoomCategoryChildTabFragment extends BaseFragment<ClassCategoryChildContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        ClassCategoryChildContract.View
{

    @BindView(R.id.rv_find)
    RecyclerView mCategoryRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read from the "soft_key" argument and sent with categoryType on every first-page and
     * next-page request.
     */
    private int softKey;
    private int categoryType;
    private ClassRoomCategoryChildTabAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Set whenever a first-page request starts; hideLoading clears it after stopping the swipe
     * spinner.
     */
    private boolean refreshPending = true;

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomCategoryChildPresenter();
    }

    @Override
    protected void initViews() {
        // Both argument keys must hold ints; a missing key yields null and the unboxing cast
        // throws NullPointerException.
        categoryType = (int) getArguments().get("category_type_key");
        softKey = (int) getArguments().get("soft_key");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //初始化进度条
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        //初始化分类列表
        mCategoryRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomCategoryChildTabAdapter();
        adapter.setOnLoadMoreListener(this, mCategoryRv);
        // Load-more stays off until showChildren receives a full first page.
        adapter.setEnableLoadMore(false);

        //进入内容详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's content id goes to the detail page with data type 1.
                String contentId = ((ClassRoomCategoryChildBean.ResultDataBean) adapter.getData()
                        .get(position)).getContentId();
                Intent intent = new Intent(context, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                startActivity(intent);
            }
        });

        //进入个人主页
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                String bigshotId = ((ClassRoomCategoryChildBean.ResultDataBean) adapter.getData()
                        .get(position)).getBigshotId();
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                // The clicked child view is the shared element of the transition, under the name
                // "headImg".
                intent.putExtra("accountId", String.valueOf(bigshotId));

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view,
                        "headImg");
                startActivity(intent, options.toBundle());
            }
        });

        mCategoryRv.setAdapter(adapter);

        // The first load starts here, so the spinner is switched on by hand; setRefreshing(true)
        // does not call onRefresh.
        presenter.selectChild(categoryType, softKey);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;

    }

    @Override
    public void onRefresh() {
        presenter.selectChild(categoryType, softKey);
        refreshPending = true;
    }

    @Override
    public void showChildren(List<ClassRoomCategoryChildBean.ResultDataBean> children) {
        adapter.replaceData(children);
        // Only a page of exactly 10 means more may exist. For example, 10 items turns load-more
        // on, while 7 items, or 12, turns it off.
        if (children.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreChildren(List<ClassRoomCategoryChildBean.ResultDataBean> children) {
        adapter.addData(children);
        // Fewer than 10 appended items means the list has ended, so load-more is closed instead of
        // merely completed.
        if (children.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page of the same category; the answer arrives in showMoreChildren.
        presenter.loadChildPage(categoryType, softKey);

    }

    @Override
    public void hideLoading() {
        // The swipe spinner is stopped only when a first-page load set the flag.
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
        progressDialog.dismiss();

        // The empty view is attached on the first hideLoading and reused after that.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "讲堂分类子项";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }
}
