/*
 * Shows one account's published articles in a pull-to-refresh list that loads further pages
 * through the presenter. initViews reads accountId from the arguments, wires the adapter and
 * starts the first load. The presenter answers through showReports for the first page,
 * appendReports for later pages, onPraiseResult for likes and hideLoading when a request ends.
 * Like state lives in the adapter's beans and is changed both by presenter results and by the
 * result of the article detail screen. firstLoad ties each fresh load to the next hideLoading, so
 * only that call stops the refresh spinner.
 */
package com.project.huibinzang.ui.common.fragment;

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
import com.project.huibinzang.base.contract2.HomeArticleContract.HomeArticlePresenter;
import com.project.huibinzang.base.contract2.HomeArticleContract.HomeArticleView;
import com.project.huibinzang.model.bean.common.HomePageArticleBean;
import com.project.huibinzang.presenter.ArticlePresenter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.adapter.HomePageArticleAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageArticleFragment extends BaseFragment<HomeArticlePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeArticleView{
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_find)
    RecyclerView mFindRv;
    private HomePageArticleAdapter adapter;
    private boolean firstLoad = true;
    private int accountId;

    @Override
    protected void initViews() {
        // The arguments must hold an Integer under "accountId"; the unboxing cast fails on a
        // missing or differently typed value.
        accountId = (int) getArguments().get("accountId");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mFindRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HomePageArticleAdapter();
        adapter.setOnLoadMoreListener(this,mFindRv);
        // Load-more stays off until showReports sees a full page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> list = adapter.getData();
                String contentId = list.get(position).getContentId();
                Intent mIntent = new Intent(context, ReplyWebViewActivity.class);
                mIntent.putExtra("key_content_id", contentId);
                mIntent.putExtra("key_data_type", 1);
                // The same number 21555 is later compared against the result code in
                // onActivityResult.
                startActivityForResult(mIntent, 21555);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点赞
                List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> list = HomePageArticleFragment.this.adapter.getData();
                String contentId = list.get(position).getContentId();
                // The row position is passed through so onPraiseResult can update the same row.
                presenter.praiseReport(contentId, position);
            }
        });
        mFindRv.setAdapter(adapter);
        presenter.loadReports(accountId);
        // The spinner is switched on by hand because a load started from code does not trigger the
        // swipe animation.
        mSwipeRefreshLayout.setRefreshing(true);
        firstLoad = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ArticlePresenter();
    }

    @Override
    protected String getPageName() {
        return "个人主页-文章";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner; setting firstLoad lets the next hideLoading
        // stop it.
        presenter.loadReports(accountId);
        firstLoad = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreReports(accountId);
    }

    @Override
    public void showReports(List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> result) {
        if(result == null) {
            //这里仅仅是避免空指针导致程序崩溃
            result = new ArrayList<>();
        }
        adapter.replaceData(result);
        // A page of exactly 10 items is taken to mean more may follow. For example, 10 items turn
        // load-more on and 7 turn it off, so pages are assumed to hold 10.
        if(result.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendReports(List<HomePageArticleBean.ReportResultBean.BigShotReportListBean> result) {
        adapter.addData(result);
        // A short page is the last one. For example, 4 items call loadMoreEnd(false), which shows
        // the end state and stops further requests, while 10 items just finish this load.
        if(result.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onPraiseResult(boolean result, int curPos) {
        // curPos is the row position captured when the like button was tapped.
        HomePageArticleBean.ReportResultBean.BigShotReportListBean bean = adapter.getData().get(curPos);
        bean.setIsPraise(result?1:0);
        // A true result marks the article liked and raises the count by one, for example 5 to 6. A
        // false result unmarks it and lowers the count, for example 5 to 4.
        bean.setFabulousTotal(result?bean.getFabulousTotal() + 1 : bean.getFabulousTotal() - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Only the call that ends a fresh load stops the spinner; ends of load-more requests leave
        // it alone.
        if(firstLoad) {
            mSwipeRefreshLayout.setRefreshing(false);
            firstLoad = false;
        }
        // The empty view and its help button are installed only once, on the first hideLoading,
        // and later calls keep them.
        if(adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(R.mipmap.report_empty, true, "使用帮助", "暂未发布任何报告");
            setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The help page address is read from shared preferences under "explainURL",
                    // defaulting to an empty string.
                    String articleUrl = SharedPreUtils.getInstance().getValue("explainURL", "");
                    ActivityHelper.startWebViewActivity(getActivity(),articleUrl, "", "使用帮助", 8);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This compares the result code, not the request code, so the detail screen must finish
        // with 21555 as its result code. Its extras must hold both strings, and a status of "1"
        // means liked.
        if (resultCode == 21555) {
            String articleId = data.getExtras().getString("result_content_id");
            String result = data.getExtras().getString("result_fabulous_status");
            int isFabulous = result.equals("1") ? 1 : 0;
            // This is a linear scan by content id; only the first matching row is updated, and
            // then the method returns.
            for (int i = 0; i < adapter.getData().size(); i++) {
                HomePageArticleBean.ReportResultBean.BigShotReportListBean info = adapter.getData().get(i);
                if (info.getContentId().equals(articleId)) {
                    info.setIsPraise(isFabulous);
                    // Same plus or minus one adjustment as onPraiseResult, but redraws just this
                    // row.
                    info.setFabulousTotal(isFabulous == 1 ? info.getFabulousTotal() + 1 : info.getFabulousTotal() - 1);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
