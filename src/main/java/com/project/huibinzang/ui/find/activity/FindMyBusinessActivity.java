/*
 * Shows the user's own business records in a pull-to-refresh list, ten per page. Each row can open
 * the dialer or send a docking request. Refresh and load-more requests go to the presenter, which
 * answers through showBusinessList, showMoreBusiness and hideLoading. The mRefreshing flag is set
 * when a refresh starts and cleared in hideLoading, and row clicks are blocked while it is set. A
 * docking request remembers the row position so that hideBusinessLoading can later mark that same
 * row with status 2.
 */
package com.project.huibinzang.ui.find.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.find.FindBusinessListContract;
import com.project.huibinzang.model.bean.find.FindBusinessBean;
import com.project.huibinzang.presenter.find.FindBusinessPresenter;
import com.project.huibinzang.ui.find.adapter.FindMyBusinessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商务页面
 */

public class FindMyBusinessActivity extends BaseActivity<FindBusinessListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FindBusinessListContract.View {

    private FindMyBusinessAdapter mAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    private ProgressDialog mProgressDialog;
    /**
     * True from the moment a full refresh is requested until hideLoading runs; row clicks are
     * ignored while it is set, since the list may be replaced under them.
     */
    private boolean mRefreshing = false;
    /**
     * Row whose docking request is pending; hideBusinessLoading reads it back, so it must still
     * index the same item at that point.
     */
    private int mClickedPosition;

    @Override
    protected void initPresenter() {
        presenter = new FindBusinessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_mybusiness;
    }

    @Override
    protected String getPageName() {
        return "发现-我的商务";
    }

    @Override
    protected void initViews() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("提交中...");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FindMyBusinessAdapter();
        mAdapter.setOnLoadMoreListener(this, mRv);
        // Load-more stays off until showBusinessList receives a full first page.
        mAdapter.setEnableLoadMore(false);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRefreshing) return;
                FindBusinessBean business = (FindBusinessBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_contact://拨打电话
                        // Opens the dialer with a fixed number; the row's data is not used for
                        // this button.
                        dialPhone("4001234567");
                        break;
                    case R.id.tv_docking:
                        //申请对接
                        presenter.loadBusinessList(business.getContentId(), 2);
                        // The dialog is shown after the request is sent and dismissed in
                        // hideLoading; the recorded position is what hideBusinessLoading updates.
                        mProgressDialog.show();
                        mClickedPosition = position;
                        break;
                }
            }
        });
        // Starts the first load and turns the spinner on by hand, because setRefreshing(true) from
        // code does not fire onRefresh.
        presenter.refreshBusinessList();
        mSwipeRefreshLayout.setRefreshing(true);
        mRefreshing = true;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mProgressDialog.dismiss();
        if (mRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            mRefreshing = false;
        }
        // The empty placeholder is installed only the first time loading ends, so an empty list is
        // not shown as having no records before the first response; later calls skip this block.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(getDefaultView());
            showEmptyState(R.mipmap.empty_my_biness, false, "暂无任何记录");
        }
    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, which already shows the spinner, so only the request and
        // the flag are needed.
        presenter.refreshBusinessList();
        mRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreBusiness();
    }

    @Override
    public void showBusinessList(List<FindBusinessBean> businessList) {
        // A null page is treated as empty, which also disables load-more below.
        if (businessList == null) businessList = new ArrayList<>();
        mAdapter.replaceData(businessList);
        // Exactly ten items counts as a full page that may have more: 10 enables load-more, while
        // 7 or 0 disables it.
        if (businessList.size() == 10) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreBusiness(List<FindBusinessBean> businessList) {
        mAdapter.addData(businessList);
        // A short page, for example 4 items, ends paging with loadMoreEnd(false), which keeps the
        // end footer visible; a full page of 10 re-arms the next load.
        if (businessList.size() < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideBusinessLoading() {
        // Marks the row chosen for docking as status 2 and redraws the whole list, relying on
        // mClickedPosition still pointing at that row.
        FindBusinessBean business = mAdapter.getData().get(mClickedPosition);
        business.setStatus(2);
        mAdapter.notifyDataSetChanged();
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is required.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }
}
