/*
 * Lists hot celebrities from CelebrityRecommendPresenter in a pull-to-refresh, paged list under a
 * titled top bar. Tapping a row opens that person's home page, and tapping one of three link areas
 * in a row opens the matching content entry in ReplyWebViewActivity. initViews starts the first
 * load and the spinner. The presenter then answers through showWorks or showMoreWorks, followed by
 * hideLoading, and the refreshing flag spans that round trip. Link taps are ignored while the flag
 * is set. Pages are assumed to hold 10 items, and that count decides whether load-more stays on.
 */
package com.project.huibinzang.ui.celebrity.activity;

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
import com.project.huibinzang.base.contract.CelebrityWorksContract;
import com.project.huibinzang.celebrity.CelebrityRecommendPresenter;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityHotAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CelebrityHotActivity extends BaseActivity<CelebrityWorksContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        CelebrityWorksContract.View {

    @BindView(R.id.title_bar)
    TopBar topBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mHotRv;


    private CelebrityHotAdapter adapter;
    /**
     * Set when initViews or onRefresh starts a load and cleared by hideLoading. It also blocks
     * link taps while it is set.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "大咖-热门大咖列表";
    }

    @Override
    protected void initViews() {

        topBar.setTitle("热门大咖");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mHotRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<CelebrityBaseInfoBean> list = new ArrayList<>();
        adapter = new CelebrityHotAdapter(list);
        adapter.setOnLoadMoreListener(this, mHotRv);
        // Stays off until showWorks receives exactly 10 items.
        adapter.setEnableLoadMore(false);
        mHotRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The account id becomes a String extra, so 42 is sent as "42".
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(CelebrityHotActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });
        // Only child views that the adapter has registered for clicks reach this listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap during a reload is dropped so it does not act on a row whose data is about
                // to be replaced.
                if(refreshing) return;
                CelebrityBaseInfoBean bean = (CelebrityBaseInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Each link area reads the getBigShotContent entry at its own index: one reads
                    // 0, two reads 1, three reads 2. The page receives the content id, data type 1
                    // and a title made of the entry's data type plus 详情, so a data type X gives
                    // X详情.
                    case R.id.ll_link_one:
                        String contentId = bean.getBigShotContent().get(0).getContentId();
                        String title = bean.getBigShotContent().get(0).getDataType() + "详情";
                        Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                    case R.id.ll_link_two:
                        contentId = bean.getBigShotContent().get(1).getContentId();
                        title = bean.getBigShotContent().get(1).getDataType() + "详情";
                        intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                    case R.id.ll_link_three:
                         contentId = bean.getBigShotContent().get(2).getContentId();
                         title = bean.getBigShotContent().get(2).getDataType() + "详情";
                         intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", contentId);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                }
            }
        });


        // First load. The spinner is shown by hand here because no pull gesture started it.
        presenter.loadNextWorks();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }


    @Override
    protected void initPresenter() {
        presenter = new CelebrityRecommendPresenter();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the first-load call, and the gesture has already shown the
        // spinner.
        presenter.loadNextWorks();
        refreshing = true;
    }


    @Override
    public void onLoadMoreRequested() {
        // Runs at the list's end while load-more is on, and the appended page arrives in
        // showMoreWorks.
        presenter.refreshWorks();
    }

    @Override
    public void showWorks(List<CelebrityBaseInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.replaceData(list);
        // A page of exactly 10 may have more after it, so load-more is enabled. Any other count,
        // such as 4, turns it off.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreWorks(List<CelebrityBaseInfoBean> list) {

        adapter.addData(list);
        // Fewer than 10 new items means no more pages. The end footer stays visible because false
        // is passed.
        if (list.size() < 10) {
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

        // The empty view is set only once, on the first hideLoading. The adapter then shows it
        // whenever its list is empty.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }
}
