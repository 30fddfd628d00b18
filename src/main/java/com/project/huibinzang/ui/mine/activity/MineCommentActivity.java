/*
 * Lists the comments the current user has made, ten per page, with pull to refresh and load more.
 * The presenter is asked for the first page in initViews and on refresh, and for later pages when
 * the adapter requests more. It answers with showMineComments to replace the list or
 * showMoreMineComments to append to it. The refreshing flag records whether the swipe spinner is
 * up so hideLoading knows to stop it. Tapping a row opens the commented content, and tapping an
 * avatar opens that person's home page.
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
import com.project.huibinzang.base.contract.mine.MineCommentContract;
import com.project.huibinzang.model.bean.mine.MineCommentBean;
import com.project.huibinzang.presenter.mine.MineCommentPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.mine.adapter.MineCommentAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 我的评论
 */

public class MineCommentActivity extends BaseActivity<MineCommentContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        MineCommentContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private MineCommentAdapter adapter;
    /**
     * True from the start of a first-page load until hideLoading stops the spinner.
     */
    private boolean refreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new MineCommentPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("评论过的人");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineCommentAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Load more stays off until a full first page suggests more rows exist.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineCommentBean.ResultDataBean data = (MineCommentBean.ResultDataBean) adapter.getData().get(position);
                String contentId = data.getContentId();
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        MineCommentBean.ResultDataBean data = (MineCommentBean.ResultDataBean) adapter.getData().get(position);
                        String bigShotId = data.getBigShotId();
                        Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                        intent.putExtra("accountId", String.valueOf(bigShotId));
                        // The page transition animates from the tapped avatar under the
                        // shared-element name headImg.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MineCommentActivity.this, view, "headImg");
                        startActivity(intent, options.toBundle());
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);
        presenter.loadMineComments();
        // No swipe started this first load, so the spinner is switched on here and the flag lets
        // hideLoading switch it off.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    protected String getPageName() {
        return "我-我的评论列表";
    }

    @Override
    public void onRefresh() {
        presenter.loadMineComments();
        // The swipe gesture already shows the spinner, so only the flag needs setting.
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks the presenter for the next page; the rows come back through showMoreMineComments.
        presenter.refreshMineComments();
    }

    @Override
    public void showMineComments(List<MineCommentBean.ResultDataBean> mineComments) {
        adapter.replaceData(mineComments);
        // Exactly 10 rows means a full page, so more may exist: 10 enables load more and 7
        // disables it. loadMoreComplete clears any pending load-more state before paging is
        // re-enabled.
        if (mineComments.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMineComments(List<MineCommentBean.ResultDataBean> moreMineComments) {
        adapter.addData(moreMineComments);
        // A short page ends paging: after pages of 10 and 4 the list holds 14 rows and
        // loadMoreEnd(false) shows the end footer. A full page of 10 leaves load more open.
        if (moreMineComments.size() < 10) {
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
        // The empty view is installed only on the first hideLoading; later calls skip this block.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无任何评论");
        }
    }
}
