/*
 * Shows a paged list of the user's collections, with the category taken from the fragment
 * arguments. initViews builds the list and asks the presenter for the first page; swipe refresh
 * repeats that request and the adapter's load-more callback asks for the next page. The presenter
 * answers through showCollections, which replaces the list, or showMoreCollections, which appends
 * to it, and ends requests with hideLoading. Tapping a row asks the presenter to cancel that
 * collection while a progress dialog is shown.
 */
package com.project.huibinzang.ui.mine.fragment;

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
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.mine.MineCollectionContract;
import com.project.huibinzang.model.bean.mine.MineCollectionChildBean;
import com.project.huibinzang.presenter.mine.CollectionChildPresenter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.mine.adapter.MineCollectionChildTabAdapter;

import java.util.List;

public class MineCollectionChildTabFragment extends BaseFragment<MineCollectionContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MineCollectionContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_find)
    RecyclerView mCategoryRv;
    private ProgressDialog progressDialog;

    private MineCollectionChildTabAdapter adapter;

    /**
     * True while a first load or refresh is running, so hideLoading stops the swipe spinner only
     * for those and not after a cancel or a page load.
     */
    private boolean isRefreshing = true;

    private int collectType;

    @Override
    protected String getPageName() {
        return "我的收藏分类子项";
    }

    @Override
    protected void initPresenter() {
        presenter = new CollectionChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    protected void initViews() {
        // Arguments must carry an int under collect_key; a missing value throws here when the null
        // is unboxed.
        collectType = (int) getArguments().get("collect_key");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressDialog = new ProgressDialog(context);
        // Touches outside do not dismiss the dialog; hideLoading is what closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mCategoryRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MineCollectionChildTabAdapter();
        adapter.setOnLoadMoreListener(this, mCategoryRv);
        // Paging stays off until showCollections receives a full first page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentId = ((MineCollectionChildBean.ResultDataBean) adapter.getData().get(position)).getContentId();
                String collectionId = ((MineCollectionChildBean.ResultDataBean)adapter.getData().get(position)).getCollectionId();
                // The data list is left unchanged here; the dialog stays up until hideLoading
                // dismisses it.
                presenter.cancelCollection(contentId,collectionId);
                progressDialog.show();
            }
        });

        mCategoryRv.setAdapter(adapter);

        presenter.loadMineCollections(collectType);

        // The spinner is started by hand because setRefreshing does not call onRefresh, so no
        // second request is sent.
        mSwipeRefreshLayout.setRefreshing(true);
        isRefreshing = true;
    }

    @Override
    public void onRefresh() {
        presenter.loadMineCollections(collectType);
        isRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreCollections(collectType);
    }

    @Override
    public void showCollections(List<MineCollectionChildBean.ResultDataBean> data) {
        adapter.replaceData(data);
        // A first page of exactly 10 is taken to mean more may follow. A shorter page disables
        // load-more.
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreCollections(List<MineCollectionChildBean.ResultDataBean> data) {
        adapter.addData(data);
        // A page shorter than 10 marks the end: loadMoreEnd(false) stops further requests and
        // keeps the end footer shown, while a full page leaves paging open.
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showCollectionError(String contentId) {
        //前往答案详情
        Intent intent = new Intent(context, ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", contentId);
        // Collection type 1 opens the page with data type 1 and type 2 with data type 3; any other
        // type sends no data type extra.
        if (collectType == 1) {
            intent.putExtra("key_data_type", 1);
        } else if (collectType == 2) {
            intent.putExtra("key_data_type", 3);
        }
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
        progressDialog.dismiss();
        // The empty view is installed only on the first hideLoading; later calls find it already
        // set.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无收藏内容");
        }
    }
}
