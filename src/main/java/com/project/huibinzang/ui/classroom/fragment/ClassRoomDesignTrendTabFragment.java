/*
 * Shows one date type's list of design trend cases in a pull-to-refresh RecyclerView that loads
 * further pages as the user scrolls, and opens a tapped case in ReplyWebViewActivity. The
 * presenter fetches the first page on setup and on every pull, which arrives through
 * showTrendList, while scroll-triggered loads arrive through showMoreTrendList. Load-more stays
 * switched off until a first page of exactly 10 items arrives. The refreshPending flag, set
 * whenever a first-page request starts, lets hideLoading stop the swipe spinner once per request.
 */
package com.project.huibinzang.ui.classroom.fragment;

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
import com.project.huibinzang.base.contract.classroom.ClassDesignTrendListContract;
import com.project.huibinzang.classroom.ClassRoomDesignTrendMorePresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomDesignTrendBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomDesignTrendAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

import java.util.List;

public class ClassRoomDesignTrendTabFragment extends BaseFragment<ClassDesignTrendListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassDesignTrendListContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_find)
    RecyclerView mRv;
    private ClassRoomDesignTrendAdapter adapter;
    /**
     * True while a first-page request is outstanding, so hideLoading knows the swipe spinner needs
     * stopping.
     */
    private boolean refreshPending = true;
    private ProgressDialog progressDialog;
    private int dateType;

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomDesignTrendMorePresenter();
    }

    @Override
    protected void initViews() {
        // The fragment must be given an int under "date_type_key" in its arguments, or this
        // unboxing cast throws; the value is passed to every presenter request.
        dateType = (int) getArguments().get("date_type_key");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");


        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomDesignTrendAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Kept off until showTrendList sees a full first page, so an empty or short list never
        // shows a load-more footer.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which showTrendList replaces
                // and showMoreTrendList extends.
                ClassRoomDesignTrendBean.ClassicCaseListBean bean = (ClassRoomDesignTrendBean.ClassicCaseListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", bean.getContentId());
                intent.putExtra("key_data_type", 2);
                startActivity(intent);

            }
        });
        mRv.setAdapter(adapter);
        // The first request starts before the spinner and flag are set; the flag still ends up
        // true whenever hideLoading runs.
        presenter.selectTrendList(dateType);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;
    }

    @Override
    public void onRefresh() {
        presenter.selectTrendList(dateType);
        refreshPending = true;
    }

    @Override
    public void showTrendList(List<ClassRoomDesignTrendBean.ClassicCaseListBean> dataBeans) {
        adapter.replaceData(dataBeans);
        // A first page of exactly 10 items allows further pages; 9 items, or any count other than
        // 10, leaves load-more off.
        if (dataBeans.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreTrendList(List<ClassRoomDesignTrendBean.ClassicCaseListBean> dataBeans) {
        adapter.addData(dataBeans);
        // A batch under 10, say 4, ends paging with the end footer hidden (false); a batch of 10
        // or more keeps it open for the next scroll.
        if (dataBeans.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadTrendList(dateType);
    }

    @Override
    public void hideLoading() {
        // Only a first-page request stops the spinner, so a load-more finishing does not touch it.
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
        progressDialog.dismiss();

        // The empty view is attached only on the first call, since afterwards getEmptyView is no
        // longer null.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false,"暂无内容");
        }

    }

    @Override
    protected String getPageName() {
        return "讲堂分类设计-行业趋势";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }
}
