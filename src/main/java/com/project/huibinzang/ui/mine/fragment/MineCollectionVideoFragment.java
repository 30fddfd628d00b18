/*
 * Shows the user's collected videos in a pull-to-refresh list whose data comes from a presenter. A
 * full reload (on first show or on pull) ends in showClassRoomVideos, and a scroll to the bottom
 * ends in showMoreClassRoomVideos; hideLoading follows each request and stops the spinner and
 * dialog. Taps on an item, or on its praise box, send a request whose answer later changes that
 * row through updateFabulous. Two pieces of state carry across calls: refreshing, which blocks
 * child taps during a reload, and clickedPosition, which links a tapped row to the activity result
 * that comes back for it.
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
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.mine.ClassRoomVideoMoreContract;
import com.project.huibinzang.model.bean.classroom.ClassRoomVideoMoreBean.ResultData;
import com.project.huibinzang.presenter.mine.ClassRoomCollectionPresenter;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomVideoMoreAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.ShareUtils;

import java.util.List;

public class MineCollectionVideoFragment extends BaseFragment<ClassRoomVideoMoreContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ClassRoomVideoMoreContract.View {

    /**
     * Owns the list of ResultData rows; updateFabulous edits these rows in place rather than
     * reloading them.
     */
    private ClassRoomVideoMoreAdapter adapter;
    /**
     * Set on every item tap and read in onActivityResult, so it always refers to the most recently
     * tapped row.
     */
    private int clickedPosition;
    /**
     * True from the start of a full reload until hideLoading; while it is true, share and praise
     * taps are ignored.
     */
    private boolean refreshing = false;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_find)
    RecyclerView mRv;

    /**
     * Shown for per-item requests and dismissed in every hideLoading call.
     */
    private ProgressDialog progressDialog;

    @Override
    protected String getPageName() {
        return "我的收藏-视频";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Built before the listeners below are installed, because they call show() on it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomVideoMoreAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Load-more stays off until the first page shows whether more data exists.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = ((ResultData) adapter.getData().get(position)).getContentId();
                String collectionId = ((ResultData) adapter.getData().get(position)).getCollectionId();
                // Both the content id and the collection id of the tapped row go to the presenter;
                // its answer can arrive at showClassRoomError.
                presenter.searchClassRoomVideos(id, collectionId);
                progressDialog.show();
                // Saved so that onActivityResult can update this same row later.
                clickedPosition = position;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // During a reload, replaceData is about to swap the list, so a position taken now
                // could point at a different row.
                if (refreshing) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.box_share:
                        ResultData.ShareModelBean shareModel = ((ResultData) MineCollectionVideoFragment.this.adapter.getData().get(position)).getShareModel();
                        // Rows without a share model simply ignore the share tap.
                        if (shareModel != null) {
                            ShareUtils.getInstance(getActivity()).share(
                                    shareModel.getShareURL(),
                                    shareModel.getShareTitle(),
                                    shareModel.getShareMessge(),
                                    shareModel.getShareImage());
                        }
                        break;
                    case R.id.box_praise:
                        String id = ((ResultData) MineCollectionVideoFragment.this.adapter.getData().get(position)).getContentId();
                        // The position travels with the request and comes back in
                        // showClassRoomState, which then updates that row.
                        presenter.loadClassRoomVideosByType(id, position);
                        progressDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        mRv.setAdapter(adapter);
        // Starts the first load with the argument 4, the same value refresh and load-more use.
        // Raising the spinner and the flag here lets hideLoading stop both.
        presenter.loadClassRoomVideos(4);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomCollectionPresenter();
    }

    @Override
    public void onRefresh() {
        // The layout raises its own spinner on a pull, so only the flag is set here.
        presenter.loadClassRoomVideos(4);
        refreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Its result is appended by showMoreClassRoomVideos.
        presenter.loadMoreClassRoomVideos(4);
    }

    @Override
    public void showClassRoomVideos(List<ResultData> data) {
        // Replaces every row, so positions held from before the reload no longer apply.
        adapter.replaceData(data);
        // Only a full page of 10 turns load-more on; 7 items turn it off, so the list ends there.
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreClassRoomVideos(List<ResultData> data) {
        adapter.addData(data);
        // A short page ends paging. For example, 6 rows mark the end of the list, while a full 10
        // mark this page done and allow the next request.
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showClassRoomState(boolean isPraise, int position) {
        // The position is the one handed to loadClassRoomVideosByType.
        updateFabulous(position, isPraise);
    }

    @Override
    public void showClassRoomError(String id) {
        // Opens the web view for the content id with data type 4. The result comes back through
        // onActivityResult.
        Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
        intent.putExtra("key_content_id", id);
        intent.putExtra("key_data_type", 4);
        startActivityForResult(intent, 21555);
    }

    @Override
    public void hideLoading() {
        // The spinner is stopped only for a full reload. Clearing the flag here lets share and
        // praise taps work again.
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
        progressDialog.dismiss();
        // The empty view is installed on the first hideLoading only; after that getEmptyView is
        // non-null and this block is skipped.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无收藏内容");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 21555) {
            // The string "1" counts as praised; any other value counts as not praised.
            boolean isPraise = data.getExtras().getString("result_fabulous_status").equals("1");
            updateFabulous(clickedPosition, isPraise);
        }
    }

    /**
     * Flips a row's praise state and adjusts its count and avatar list. For example, a total of 5
     * with isPraise true becomes 6, with the current user added at the front of the list. With
     * isPraise false it becomes 4, and the first entry with the user's account id is removed. If
     * no entry matches, the list stays the same but the count still drops.
     */
    private void updateFabulous(int clickedPosition, boolean isPraise) {
        ResultData bean = (ResultData) adapter.getData().get(clickedPosition);
        bean.setIsPraise(isPraise ? 1 : 0);
        bean.setFabulousTotal(isPraise ? (bean.getFabulousTotal() + 1) : (bean.getFabulousTotal() - 1));
        List<ResultData.FabulousListBean> fabulousList = bean.getFabulousList();
        // The current user's head image, name and account id are read from the application object
        // on every call.
        String headImage = ((App) getActivity().getApplication()).getUserInfo().getHeadImage();
        String userName = ((App) getActivity().getApplication()).getUserInfo().getUserName();
        int accountId = ((App) getActivity().getApplication()).getUserInfo().getAccountId();
        if (isPraise) {//点赞
            fabulousList.add(0, new ResultData.FabulousListBean(headImage, userName, accountId));
            bean.setFabulousList(fabulousList);
        } else {
            // Only the first entry whose account id matches is removed, and then the loop stops.
            for (int i = 0; i < fabulousList.size(); i++) {
                if (accountId == fabulousList.get(i).getAccountId()) {
                    fabulousList.remove(i);
                    bean.setFabulousList(fabulousList);
                    break;
                }
            }
        }
        // The row's fields changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }

}
