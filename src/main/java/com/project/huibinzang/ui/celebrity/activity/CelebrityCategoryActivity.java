/*
 * Shows a paged list of celebrities filtered by a stair type, category type and name from the
 * launching intent, with pull-to-refresh, load-more, follow toggling and links into content and
 * personal pages. initViews reads the filters, wires the adapter and issues the first presenter
 * request. Results come back through the View callbacks: showCelebrityInfo replaces the list and
 * showMoreCelebrityInfo appends to it. The isLoading flag is set when a full load or refresh
 * starts and is cleared by hideLoading. Follow changes made on the personal home page return
 * through onActivityResult and are applied to the matching row by showFollowState.
 */
package com.project.huibinzang.ui.celebrity.activity;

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
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.CelebrityInfoContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityInfoBean;
import com.project.huibinzang.celebrity.CelebritySearchPresenter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityCategoryAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CelebrityCategoryActivity extends BaseActivity<CelebrityInfoContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        CelebrityInfoContract.View {

    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView mCategoryRv;

    private CelebrityCategoryAdapter categoryAdapter;

    /**
     * These three filters come from the launching intent and are passed unchanged to every full
     * load, refresh and load-more request.
     */
    private int stairType;
    private String categoryType;
    private String celebrityName;
    /**
     * True from the start of a full load or refresh until hideLoading runs, and follow taps are
     * ignored while it holds.
     */
    private boolean isLoading = false;

    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_category;
    }

    @Override
    protected void initPresenter() {
        presenter = new CelebritySearchPresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        // A missing stair_type extra becomes 0, while a missing category or name stays null and is
        // passed to the presenter as is.
        stairType = getIntent().getIntExtra("stair_type", 0);
        categoryType = getIntent().getStringExtra("category_type");
        celebrityName = getIntent().getStringExtra("celebrity_name");
        String categoryName = getIntent().getStringExtra("category_name");
        if (categoryName != null) {
            mTitleBar.setTitle(categoryName);
        }

        mCategoryRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        categoryAdapter = new CelebrityCategoryAdapter(new ArrayList<CelebrityInfoBean>());
        mCategoryRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnLoadMoreListener(this, mCategoryRv);
        // Load-more stays off until showCelebrityInfo sees a full first page of 10, so an empty or
        // short list never asks for a next page.
        categoryAdapter.setEnableLoadMore(false);

        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CelebrityInfoBean bean = (CelebrityInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_follow_state:
                        // The follow tap is dropped while a full load or refresh is pending,
                        // because isLoading is cleared only in hideLoading.
                        if (isLoading) return;
                        presenter.loadCelebrityInfo(bean.getAccountId());
                        progressDialog.show();
                        break;
                    case R.id.link_layout:
                    case R.id.ll_link_two:
                    case R.id.ll_link_three:
                        // Each of the three link views maps to one fixed index of
                        // bean.getContents(): link_layout to 0, ll_link_two to 1 and ll_link_three
                        // to 2. The page title is that entry's data type followed by 详情.
                        String contentId = null;
                        String title = null;
                        if (view.getId() == R.id.link_layout) {
                            contentId = bean.getContents().get(0).getContentId();
                            title = bean.getContents().get(0).getDataType() + "详情";
                        } else if (view.getId() == R.id.ll_link_two){
                            contentId = bean.getContents().get(1).getContentId();
                            title = bean.getContents().get(1).getDataType() + "详情";
                        } else if (view.getId() == R.id.ll_link_three) {
                            contentId = bean.getContents().get(2).getContentId();
                            title = bean.getContents().get(2).getDataType() + "详情";
                        }
                        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);

                        break;
                }
            }
        });

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = ((CelebrityInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(id));
                // Request code 0 is never checked on return, because onActivityResult looks only
                // at the result code.
                startActivityForResult(intent, 0);
            }
        });

        //加载数据
        presenter.followCelebrity(stairType, categoryType, celebrityName);
        mSwipeRefreshLayout.setRefreshing(true);
        isLoading = true;
    }

    @Override
    public void onRefresh() {
        // Re-runs the first-page request with the same three filters, and setting isLoading lets
        // hideLoading stop the swipe spinner afterwards.
        presenter.followCelebrity(stairType, categoryType, celebrityName);
        isLoading = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same three filter values as the first load, and is reached only while
        // load-more has been enabled by a full page.
        presenter.unfollowCelebrity(stairType, categoryType, celebrityName);
    }

    @Override
    public void showCelebrityInfo(List<CelebrityInfoBean> beanList) {
        // Replacing instead of appending means a refresh drops any pages that were loaded earlier.
        categoryAdapter.replaceData(beanList);
        // A page of exactly 10 means more may exist. A shorter first page disables
        // load-more.
        if (beanList.size() == 10) {
            categoryAdapter.loadMoreComplete();
            categoryAdapter.setEnableLoadMore(true);
        } else {
            categoryAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreCelebrityInfo(List<CelebrityInfoBean> beanList) {
        categoryAdapter.addData(beanList);
        // A short page ends paging: 7 rows calls loadMoreEnd(false) to mark the end, while 10 rows
        // calls loadMoreComplete so the next scroll to the bottom can ask again.
        if (beanList.size() < 10) {
            categoryAdapter.loadMoreEnd(false);
        } else {
            categoryAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowState(int accountId, boolean isFollow) {
        List<CelebrityInfoBean> beanList = categoryAdapter.getData();
        CelebrityInfoBean temp;
        // The search stops at the first row with that account id, so a duplicate row further down
        // keeps its old state, and an unknown id changes nothing. The follow total moves by
        // exactly one, for example 41 becomes 42 on follow, and only that row is redrawn.
        for (int i = 0; i < beanList.size(); i++) {
            CelebrityInfoBean bean = beanList.get(i);
            if (bean.getAccountId() == accountId) {
                temp = beanList.get(i);
                temp.setIsFollow(isFollow ? 1 : 0);
                temp.setFollowTotal(isFollow ? temp.getFollowTotal() + 1 : temp.getFollowTotal() - 1);
                categoryAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
        // The swipe spinner is stopped only for a pending full load or refresh, while the progress
        // dialog is dismissed on every call.
        if (isLoading) {
            mSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
        progressDialog.dismiss();
        // The empty view is installed on the first call only, so later calls keep the one already
        // set.
        if (categoryAdapter.getEmptyView() == null) {
            categoryAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "大咖-查询结果列表";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // follow state changed on the personal home page
        if (resultCode == 25651) {
            // The account id comes back as a string extra and is parsed to an int before the row
            // lookup.
            int resultAccountId = Integer.parseInt(data.getExtras().getString("result_account_id"));
            boolean resultFollowStatus = data.getExtras().getBoolean("result_follow_status");
            showFollowState(resultAccountId, resultFollowStatus);
        }
    }
}
