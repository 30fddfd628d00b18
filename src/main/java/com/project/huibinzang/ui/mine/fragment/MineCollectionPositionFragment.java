/*
 * Lists the user's collected job postings, always asking the presenter for collection type 3.
 * initViews hides the layout's title bar, builds the list and requests the first page with the
 * spinner shown; swipe refresh asks again and the adapter's load-more callback asks for the next
 * page. showCollectionPositions replaces the data and showMoreCollectionPositions appends it, and
 * requests end in hideLoading. Tapping a row sends its content id, detail URL and collection id to
 * the presenter behind a progress dialog, and showPositionResult then opens that URL in a web
 * view.
 */
package com.project.huibinzang.ui.mine.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.mine.MineCollectionPositionContract;
import com.project.huibinzang.model.bean.mine.MineCollectionPositionBean;
import com.project.huibinzang.presenter.mine.CollectionPositionPresenter;
import com.project.huibinzang.ui.mine.adapter.MineCollectionPositionAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

public class MineCollectionPositionFragment extends BaseFragment<MineCollectionPositionContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MineCollectionPositionContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecruitRv;
    private ProgressDialog progressDialog;

    private MineCollectionPositionAdapter adapter;

    @Override
    protected String getPageName() {
        return "我的收藏职位";
    }

    @Override
    protected void initPresenter() {
        presenter = new CollectionPositionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        // common_simple_list carries a title bar that this page hides.
        mTopBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");
        mRecruitRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MineCollectionPositionAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String linkUrl = ((MineCollectionPositionBean.ResultDataBean)adapter.getData().get(position)).getDetailedURL();
                String contentId = ((MineCollectionPositionBean.ResultDataBean)adapter.getData().get(position)).getContentId();
                String collectionId = ((MineCollectionPositionBean.ResultDataBean)adapter.getData().get(position)).getCollectionId();
                presenter.updateCollectionPosition(contentId,linkUrl,collectionId);
                progressDialog.show();
            }
        });
        adapter.setOnLoadMoreListener(this,mRecruitRv);
        // Paging stays off until a full first page of 10 arrives in showCollectionPositions.
        adapter.setEnableLoadMore(false);
        mRecruitRv.setAdapter(adapter);
        presenter.loadCollectionPositions(3);
        // Set by hand because setRefreshing does not call onRefresh, so only the one request above
        // is sent.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadCollectionPositions(3);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreCollectionPositions(3);
    }

    @Override
    public void showCollectionPositions(List<MineCollectionPositionBean.ResultDataBean> data) {
        adapter.replaceData(data);
        // A first page of exactly 10 enables paging. A shorter page disables it.
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreCollectionPositions(List<MineCollectionPositionBean.ResultDataBean> data) {
        adapter.addData(data);
        // A page shorter than 10 ends paging with the end footer kept visible; a full page lets
        // the next request go out.
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showPositionResult(String contentId, String linkUrl) {
        // Opens the detail URL under the title 招聘详情, passing 3, the same type used for the list
        // requests.
        ActivityHelper.startWebViewActivity(activity, linkUrl, contentId,"招聘详情",3);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The spinner is stopped on every hideLoading, whether the request was a refresh, a page
        // load or a row tap.
        mSwipeRefreshLayout.setRefreshing(false);
        progressDialog.dismiss();
        // The empty view is installed only on the first call; later calls find it already set.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无收藏内容");
        }
    }
}
