/*
 * Shows a video list with pull-to-refresh, paging, and praise and share buttons. initViews wires
 * the list and calls loadMoreVideos for the first load; onRefresh also calls loadMoreVideos, and
 * reaching the end calls refreshVideos. Replies arrive through showVideoList, which replaces rows,
 * and showMoreVideos, which appends them; showVideoState applies a praise answer to one row
 * through updatePraise. Opening a video records its position so onActivityResult can apply a
 * praise change made there, and pausing the screen releases every player.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassVideoMoreContract;
import com.project.huibinzang.classroom.ClassRoomVideoMorePresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomVideoMoreAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 行业视频的更多分页
 */
public class ClassRoomVideoMoreActivity extends BaseActivity<ClassVideoMoreContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassVideoMoreContract.View {
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private ClassRoomVideoMoreAdapter adapter;
    /**
     * Row index of the last video opened for a result, read back in onActivityResult to find the
     * row to update.
     */
    private int clickedPosition;
    /**
     * True from the start of a full load until hideLoading; load-more does not set it.
     */
    private boolean refreshPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("行业视频");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomVideoMoreAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                String contentId = ((ClassRoomVideoMoreBean.ResultData) ada.getData().get(position)).getContentId();
                Intent intent = new Intent(ClassRoomVideoMoreActivity.this, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 4);
                // Request code 21555 starts the detail screen for a result; onActivityResult
                // checks the result code, not the request code, for that same value.
                startActivityForResult(intent, 21555);
                // The result arrives only after this handler returns, so storing the position
                // after the launch still comes before onActivityResult.
                clickedPosition = position;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                // Button taps are ignored while a full load is pending, since the reply may
                // replace the rows they point at.
                if (refreshPending) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.box_praise:
                        String contentId = ((ClassRoomVideoMoreBean.ResultData) adapter.getData().get(position)).getContentId();
                        // The row position is passed along with the content id; showVideoState
                        // later receives a position to update.
                        presenter.loadVideos(contentId, position);
                        break;
                    case R.id.box_share:
                        ClassRoomVideoMoreBean.ResultData.ShareModelBean shareModelBean = ((ClassRoomVideoMoreBean.ResultData) adapter.getData().get(position)).getShareModel();
                        if (null != shareModelBean) {
                            ShareUtils.getInstance(activity).share(shareModelBean.getShareURL(), shareModelBean.getShareTitle(), shareModelBean.getShareMessge(), shareModelBean.getShareImage());
                        }
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);

        presenter.loadMoreVideos();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomVideoMorePresenter();
    }

    @Override
    public void onRefresh() {
        presenter.loadMoreVideos();
        refreshPending = true;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.refreshVideos();
    }

    @Override
    public void showVideoList(List<ClassRoomVideoMoreBean.ResultData> rows) {
        adapter.replaceData(rows);
        // A full page of 10 turns paging on; any shorter page, including an empty one, turns it
        // off.
        if (rows.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreVideos(List<ClassRoomVideoMoreBean.ResultData> rows) {
        adapter.addData(rows);
        // A short page, for example 3 rows, ends paging and shows the end footer; a full page of
        // 10 lets the footer fire again.
        if (rows.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void showVideoState(boolean isPraise, int position) {
        updatePraise(position, isPraise);
    }

    @Override
    public void hideLoading() {
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
        // The empty view is set once, on the first hideLoading, and the adapter shows it only
        // while it has no rows.
        if (null == adapter.getEmptyView()) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "讲堂-更多视频";
    }

    /**
     * Updates one row locally without a reload. For example, a row with 5 praises and isPraise
     * true becomes flagged 1 with 6 praises and the current user first in its praise list; false
     * gives 0 and 4 and removes the first entry with the user's account id. If no entry matches,
     * the list is unchanged but the count still drops. notifyDataSetChanged then redraws every
     * row.
     */
    private void updatePraise(int position, boolean isPraise) {
        ClassRoomVideoMoreBean.ResultData result = adapter.getData().get(position);
        result.setIsPraise(isPraise ? 1 : 0);
        result.setFabulousTotal(isPraise ? result.getFabulousTotal() + 1 : result.getFabulousTotal() - 1);
        List<ClassRoomVideoMoreBean.ResultData.FabulousListBean> fabulousListBeans = result.getFabulousList();
        String head = ((App) getApplication()).getUserInfo().getHeadImage();
        String name = ((App) getApplication()).getUserInfo().getUserName();
        int id = ((App) getApplication()).getUserInfo().getAccountId();
        if (isPraise) {//点赞
            fabulousListBeans.add(0, new ClassRoomVideoMoreBean.ResultData.FabulousListBean(head, name, id));
            result.setFabulousList(fabulousListBeans);
        } else {//取消点赞
            for (int i = 0; i < fabulousListBeans.size(); i++) {
                if (id == fabulousListBeans.get(i).getAccountId()) {
                    fabulousListBeans.remove(i);
                    result.setFabulousList(fabulousListBeans);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 21555) {//点赞
            String result = data.getExtras().getString("result_fabulous_status");
            boolean isPraise = result.equals("1") ? true : false;//是否点赞
            // == and != bind left to right, so this compares the row's shown state with the
            // returned one and updates only when they differ; the count never moves twice for the
            // same praise.
            if (adapter.getData().get(clickedPosition).getIsPraise() == 1 != isPraise) {
                updatePraise(clickedPosition, isPraise);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player takes the back press, for example to leave full screen, the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when another screen, such as the opened
        // detail page, covers this one.
        JZVideoPlayer.releaseAllVideos();
    }
}
