/*
 * Shows one account's posts in a pull-to-refresh list with paged loading, liking, deletion and
 * video playback, and keeps the rows in step with a detail screen. initViews reads the accountId
 * argument and compares it with the logged-in user to decide whether the adapter shows owner
 * controls. It then wires the click handlers and starts the first load. The presenter answers
 * through the view callbacks: showDynamics replaces the list, appendDynamics adds a page,
 * onLikeChanged and onDynamicCountLoaded patch single rows, and hideLoading ends the spinner.
 * onActivityResult handles what the detail screen returns, removing a row by id or syncing its
 * like state through the position saved when the row was opened.
 */
package com.project.huibinzang.ui.common.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract2.HomeTopicContract;
import com.project.huibinzang.model.bean.common.HomePageTopicBean.DynamicResultBean.DynamicListBean;
import com.project.huibinzang.model.bean.common.HomePageTopicBean.FabulousListBean;
import com.project.huibinzang.presenter.TopicPresenter;
import com.project.huibinzang.ui.common.activity.VideoDetailActivity;
import com.project.huibinzang.ui.common.adapter.HomePageTopicAdapter;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageTopicFragment extends BaseFragment
        <HomeTopicContract.HomeTopicPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HomeTopicContract.HomeTopicView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_find)
    RecyclerView mFindRv;

    private HomePageTopicAdapter mAdapter;
    /**
     * True while a first load or a pull is showing the spinner; hideLoading stops the spinner and
     * resets this only when it is set, so load-more completions leave the spinner alone.
     */
    private boolean mNeedRefresh = true;
    /**
     * Position of the row last opened in the detail screen, read back in onActivityResult to find
     * the row whose like state came back.
     */
    private int mClickedPosition;
    private boolean mIsSelf = false;
    private int accountId;

    @Override
    protected void initViews() {
        // The argument must be present: a missing key gives null, and unboxing it throws
        // NullPointerException.
        accountId = (Integer) getArguments().get("accountId");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        int mAccountId = ((App) getActivity().getApplication()).getUserInfo().getAccountId();
        // mIsSelf goes into the adapter's constructor, so this check has to come before the
        // adapter is built.
        if (accountId == mAccountId) mIsSelf = true;

        mFindRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomePageTopicAdapter(mIsSelf);
        mAdapter.setOnLoadMoreListener(this, mFindRv);
        // Load-more stays off until showDynamics sees a full first page.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String dynamicId = ((DynamicListBean) adapter.getData().get(position)).getId();
                Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                intent.putExtra("key", dynamicId);
                startActivityForResult(intent, 1);
                mClickedPosition = position;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.box_admire:
                        String dynamicId = ((DynamicListBean) adapter.getData().get(position)).getId();
                        // The presenter's reply goes to onLikeChanged with this position, which
                        // patches the row in place.
                        presenter.likeDynamic(dynamicId, position);
                        break;
                    case R.id.box_del:
                        new AlertDialog.Builder(getActivity())
                                .setCancelable(true)
                                .setTitle("是否删除该条动态")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Passes the row's getDynamicId value and its position;
                                        // onDynamicCountLoaded later removes the row at that
                                        // position.
                                        presenter.unlikeDynamic(((DynamicListBean) adapter.getData().get(position))
                                                .getDynamicId(), position);
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case R.id.video_layout:
                        String videoUrl = ((DynamicListBean) adapter.getData().get(position)).getVideoPath();
                        // The first image is used as the video's first frame. Without images it
                        // falls back to the video path.
                        String[] images = ((DynamicListBean) adapter.getData().get(position)).getImageAddr();
                        // Example: images ["a.jpg","b.jpg"] gives "a.jpg"; null or an empty array
                        // gives the video path itself.
                        String imgUrl = images != null && images.length > 0 ? images[0] : videoUrl;
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("video_url", videoUrl);
                        intent.putExtra("first_frame", imgUrl);
                        // The tapped view is animated into the new screen under the transition
                        // name "videoView".
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "videoView");
                        startActivity(intent, options.toBundle());
                        break;
                }
            }
        });
        mFindRv.setAdapter(mAdapter);
        // The first load shows the spinner by hand, since no pull started it; mNeedRefresh lets
        // hideLoading stop it.
        this.presenter.loadDynamics(accountId);
        mSwipeRefreshLayout.setRefreshing(true);
        this.mNeedRefresh = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new TopicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    protected String getPageName() {
        return "个人主页-动态";
    }

    @Override
    public void onRefresh() {
        // A pull reloads from the start; showDynamics then replaces every row.
        presenter.loadDynamics(accountId);
        mNeedRefresh = true;
    }


    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreDynamics(accountId);
    }

    @Override
    public void showDynamics(List<DynamicListBean> data) {
        // A null result counts as empty, which clears the list and keeps load-more off.
        if (null == data) data = new ArrayList<>();
        mAdapter.replaceData(data);
        // Only exactly 10 rows turn paging on: 10 rows enables load-more, while 7 or 11 rows
        // disable it.
        if (data.size() == 10) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void appendDynamics(List<DynamicListBean> data) {
        mAdapter.addData(data);
        // A short page ends paging: 4 rows calls loadMoreEnd, so no further requests are made,
        // while 10 rows completes this load and waits for the next scroll.
        if (data.size() < 10)
            mAdapter.loadMoreEnd(false);
        else
            mAdapter.loadMoreComplete();
    }

    @Override
    public void onLikeChanged(int adapterPosition, boolean isLike) {
        updateFabulous(adapterPosition, isLike);
    }

    @Override
    public void onDynamicCountLoaded(int adapterPosition) {
        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        mAdapter.remove(adapterPosition);
        // Redraws all rows, so rows after the removed one rebind with their new positions.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        if (mNeedRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
            mNeedRefresh = false;
        }

        // The empty view is set up once, when the first load finishes; later calls skip this
        // block.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2441: the dynamic was deleted on the detail page; 1945: its like state is returned
        if (resultCode == 2441) {
            String id = data.getExtras().getString("result_reply");
            // The row is found by id rather than by the saved position, so a shifted list still
            // removes the right entry.
            removeDynamicById(id);

        } else if (resultCode == 1945) {
            boolean isLike = data.getExtras().getBoolean("result_admire");
            // isNotChanged holds the row's current like state, where getIsFabulous 1 means liked.
            // updateFabulous runs only when the returned state differs, so the count is not moved
            // twice. Example: the row is liked (1) and the detail screen returns false, so the row
            // becomes unliked and its count drops by one.
            boolean isNotChanged = ((DynamicListBean) mAdapter.getData().get(mClickedPosition)).getIsFabulous() == 1 ? true : false;
            if (isLike != isNotChanged) updateFabulous(mClickedPosition, isLike);
        }
    }

    private void removeDynamicById(String id) {
        // Linear scan by id that stops at the first match; if no row has the id, nothing happens
        // and no toast is shown.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (id.equals(((DynamicListBean) mAdapter.getData().get(i)).getId())) {
                mAdapter.notifyItemRemoved(i);
                mAdapter.getData().remove(i);
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Changes a row's like flag, like count and liker list locally, without a reload, then redraws
     * the list.
     */
    private void updateFabulous(int adapterPosition, boolean isLike) {
        DynamicListBean tempBean = (DynamicListBean) mAdapter.getData().get(adapterPosition);
        int fabulousCount = tempBean.getFabulousTotal();
        tempBean.setIsFabulous(isLike ? 1 : 0);
        // The count moves by one: 5 becomes 6 when liked and 4 when unliked.
        tempBean.setFabulousTotal(isLike ? ++fabulousCount : --fabulousCount);

        List<FabulousListBean> fabulousList = tempBean.getFabulousList();
        String headImage = ((App) getActivity().getApplication()).getUserInfo().getHeadImage();
        String userName = ((App) getActivity().getApplication()).getUserInfo().getUserName();
        // This local hides the field: it is the logged-in user's id, not the page owner's, so the
        // liker entry matches whoever tapped.
        int accountId = ((App) getActivity().getApplication()).getUserInfo().getAccountId();
        if (!isLike) {
            // Removes only the first liker entry carrying the user's id.
            for (int i = 0; i < fabulousList.size(); i++) {
                if (accountId == fabulousList.get(i).getAccountId()) {
                    fabulousList.remove(i);
                    tempBean.setFabulousList(fabulousList);
                    break;
                }
            }
        } else {
            FabulousListBean fb = new FabulousListBean(headImage, userName, accountId);
            // The new liker goes to the front of the list.
            fabulousList.add(0, fb);
            tempBean.setFabulousList(fabulousList);
        }
        mAdapter.notifyDataSetChanged();
    }
}
