/*
 * Lists the entries the user has liked, with pull-to-refresh and pages of 10 requested through
 * PraisePresenter. initViews sets up the list and starts the first load. showMinePraises takes a
 * fresh list and showMoreMinePraises an appended page, and hideLoading ends the spinner. The
 * refreshing flag links the load starters to hideLoading. Tapping a row opens the content; tapping
 * an avatar opens that person's home page.
 */
package com.project.huibinzang.ui.mine.activity;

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
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MinePraiseContract;
import com.project.huibinzang.model.bean.mine.MinePraiseBean;
import com.project.huibinzang.presenter.mine.PraisePresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.mine.adapter.MinePraiseAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 我的点赞列表
 */
public class MinePraiseActivity extends BaseActivity<MinePraiseContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, MinePraiseContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    TopBar mTopBar;

    private MinePraiseAdapter adapter;
    /**
     * True from the moment a load starts until hideLoading turns the swipe spinner off; while it
     * is false, hideLoading leaves the spinner alone.
     */
    private boolean refreshing = false;

    @Override
    protected void initPresenter() {
        presenter = new PraisePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "我-我的点赞列表";
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("赞过的人");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new MinePraiseAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Load-more stays off until a first page of 10 has come back, so scrolling cannot ask for
        // page two before page one is shown.
        adapter.setEnableLoadMore(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = ((MinePraiseBean.ResultDataBean) adapter.getData().get(position)).getContentId();
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", id);
                // The content id and the data type 1 are passed as extras; every row in this list
                // sends type 1.
                intent.putExtra("key_data_type",1);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_avatar:
                    {
                        int accountId = ((MinePraiseBean.ResultDataBean)adapter.getData().get(position)).getAccountId();
                        Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                        intent.putExtra("accountId",String.valueOf(accountId));
                        // The tapped avatar is the shared element named "headImg", so the
                        // transition animates it into the home page.
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(MinePraiseActivity.this, view, "headImg");
                        startActivity(intent, optionsCompat.toBundle());
                    }
                    break;
                }
            }
        });

        mRv.setAdapter(adapter);

        // The spinner is turned on by hand here, since the layout only shows it by itself when the
        // user pulls.
        presenter.loadMinePraises();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more calls refreshMinePraises, while pull-to-refresh and the first load call
        // loadMinePraises.
        presenter.refreshMinePraises();
    }

    @Override
    public void onRefresh() {
        // A pull already shows the spinner, so only the flag needs setting for hideLoading.
        presenter.loadMinePraises();
        refreshing = true;
    }

    @Override
    public void showMinePraises(List<MinePraiseBean.ResultDataBean> minePraiseBeans) {
        adapter.replaceData(minePraiseBeans);
        // Exactly 10 items means a full page that may have more behind it, so the footer is reset
        // and load-more enabled. With 7 items load-more is turned off.
        if (minePraiseBeans.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMinePraises(List<MinePraiseBean.ResultDataBean> minePraiseBeans) {
        adapter.addData(minePraiseBeans);
        // A short page ends paging: for example, 4 items call loadMoreEnd(false). A full 10 only
        // completes this load, so the next load can fire.
        if (minePraiseBeans.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
        // The empty view is attached only on the first hideLoading; after that getEmptyView is
        // non-null and this block is skipped.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无任何点赞");
        }
    }

}
