/*
 * Shows a paged, pull-to-refresh list of industry news whose items open in a web view. The
 * presenter is asked for the first page at start and on each pull. It answers through showNews,
 * which replaces the list, and through showMoreNews, which adds pages requested by the adapter's
 * load-more callback. hideLoading stops the refresh spinner and sets an empty view once.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.CelebrityNewsContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.celebrity.CelebrityNewsPresenter;
import com.project.huibinzang.ui.celebrity.adapter.DomainNewsAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class DomainNewsActivity extends BaseActivity<CelebrityNewsContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, CelebrityNewsContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mDomainNewsRv;

    private DomainNewsAdapter newsAdapter;

    @Override
    protected void initPresenter() {
        presenter = new CelebrityNewsPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("行业要闻");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mDomainNewsRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        newsAdapter = new DomainNewsAdapter();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data at the clicked position, then passes its
                // URL and id to the web view screen together with a fixed title.
                CelebrityNewsBean newsBean = (CelebrityNewsBean) adapter.getData().get(position);
                String frontPageId = newsBean.getFrontPageId();
                ActivityHelper.startWebViewActivity(DomainNewsActivity.this,
                        newsBean.getDetailedURL(), frontPageId, "行业要闻", 6);
            }
        });
        newsAdapter.setOnLoadMoreListener(DomainNewsActivity.this, mDomainNewsRv);
        // Load-more starts off, so the adapter cannot ask for a second page before the first one
        // has arrived.
        newsAdapter.setEnableLoadMore(false);
        mDomainNewsRv.setAdapter(newsAdapter);

        presenter.refreshNews();
        // refreshNews does not touch the spinner, so it is shown here and hidden again in
        // hideLoading.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.refreshNews();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadNextNews();
    }

    @Override
    public void showNews(List<CelebrityNewsBean> list) {
        newsAdapter.replaceData(list);
        // Only a first page of exactly 10 items turns load-more on. A shorter page turns it off.
        if (list.size() == 10) {
            newsAdapter.loadMoreComplete();
            newsAdapter.setEnableLoadMore(true);
        } else {
            newsAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreNews(List<CelebrityNewsBean> list) {
        newsAdapter.addData(list);
        // A page shorter than 10 ends load-more for good, while a full page of 10 lets the adapter
        // ask again when the end of the list is reached. Example: after a first page of 10,
        // replies of 10 and then 4 items are both added, and after that no more requests are made.
        if (list.size() < 10) {
            newsAdapter.loadMoreEnd(false);
        } else {
            newsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is set only on the first call, so later loads leave both it and the
        // empty-state message unchanged.
        if (newsAdapter.getEmptyView() == null) {
            newsAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "行业要闻";
    }
}
