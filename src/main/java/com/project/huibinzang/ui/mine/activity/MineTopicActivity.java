/*
 * Shows the signed-in user's own posts in a pull-to-refresh list that pages in batches of ten.
 * Taps on rows and their child views open the detail, video and profile screens or start like and
 * delete actions. The presenter delivers data through the show* callbacks, and hideLoading stops
 * the spinner and installs the empty view. The loading flag is set when a refresh starts and
 * cleared in hideLoading, and child-view taps are ignored while it is set. clickedPosition
 * remembers which row opened the detail screen, so onActivityResult can patch that row's like
 * state.
 */
package com.project.huibinzang.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineTopicContract;
import com.project.huibinzang.model.bean.mine.MineTopicBean;
import com.project.huibinzang.presenter.mine.TopicPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.VideoDetailActivity;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.ui.mine.adapter.MineTopicAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 我的帖子列表
 */
public class MineTopicActivity extends BaseActivity<MineTopicContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MineTopicContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    private MineTopicAdapter adapter;
    private boolean loading = false;//当前是否是加载中
    /**
     * Row index of the post last opened in the detail screen; only onActivityResult reads it, and
     * nothing here adjusts it when rows are removed or replaced.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "我-我的帖子列表";
    }

    @Override
    protected void initPresenter() {
        presenter = new TopicPresenter();
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的帖子");
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MineTopicAdapter();
        adapter.setOnLoadMoreListener(this, mRv);
        // Paging stays off until showMineTopics receives a full first page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String dynamicId = ((MineTopicBean) adapter.getData().get(position)).getDynamicId();
                Intent intent = new Intent(MineTopicActivity.this, FindDetailActivity.class);
                intent.putExtra("key", dynamicId);
                // onActivityResult checks only the result code; request code 1 is not inspected.
                startActivityForResult(intent, 1);
                clickedPosition = position;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private MineTopicBean bean;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps are dropped while a refresh is in progress, because the list contents
                // may be about to be replaced.
                if (loading)
                    return;
                // Kept in a field so the dialog's positive-button listener, which runs after
                // confirmation, can read the tapped post.
                bean = (MineTopicBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.box_admire:
                        // The like button sends the post id and the row position to the presenter.
                        presenter.loadMineTopics(bean.getDynamicId(), position);
                        break;
                    case R.id.box_del:
                        new AlertDialog.Builder(MineTopicActivity.this)
                                .setCancelable(true)
                                .setTitle("是否删除该条动态")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Runs only after the user confirms, using the row
                                        // position captured when the delete box was tapped.
                                        presenter.loadMoreMineTopics(bean.getDynamicId(), position);
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.video_layout: {
                        String videoPath = ((MineTopicBean) adapter.getData().get(position)).getVideoPath();
                        // The first image address becomes the video's placeholder frame, so this
                        // branch expects the post to carry at least one image.
                        String firstFrame = ((MineTopicBean) adapter.getData().get(position)).getImageAddr()[0];
                        Intent intent = new Intent(activity, VideoDetailActivity.class);
                        intent.putExtra("video_url", videoPath);
                        intent.putExtra("first_frame", firstFrame);
                        // Animates the tapped view into the next screen under the shared-element
                        // name videoView.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MineTopicActivity.this, view, "videoView");
                        startActivity(intent, options.toBundle());
                    }
                    break;
                    case R.id.iv_avatar: {
                        int accountId = ((MineTopicBean) adapter.getData().get(position)).getAccountId();
                        Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                        // The account id is passed to the profile screen as a string extra.
                        intent.putExtra("accountId", String.valueOf(accountId));
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MineTopicActivity.this, view, "headImg");
                        startActivity(intent, options.toBundle());
                    }
                    break;

                }
            }
        });
        mRv.setAdapter(adapter);
        // The first load is started in code, which does not fire onRefresh, so the spinner and the
        // loading flag are set here by hand.
        presenter.refreshMineTopics();
        mSwipeRefreshLayout.setRefreshing(true);
        loading = true;
    }

    @Override
    public void onRefresh() {
        presenter.refreshMineTopics();
        // Lets hideLoading know that a spinner is showing and must be stopped.
        loading = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the user reaches the list end while paging is enabled.
        presenter.deleteMineTopic();
    }

    @Override
    public void showMineTopics(List<MineTopicBean> list) {
        // replaceData discards any earlier pages. A page of 10 rows turns paging on; a page of 7
        // leaves it off.
        adapter.replaceData(list);
        // 满一页（10条）才开启加载更多
        if (list.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreMineTopics(List<MineTopicBean> list) {
        adapter.addData(list);
        // A later page of 4 rows calls loadMoreEnd(false), which stops further requests. A page of
        // 10 calls loadMoreComplete, so scrolling to the end can request another page.
        if (list.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showTopicState(boolean isFabulous, int position) {
        updateFabulous(position, isFabulous);
    }

    @Override
    public void showTopicDeleted(int position) {
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        // After the row is removed, the whole list is redrawn so the remaining rows rebind at
        // their new positions.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // The spinner is cleared only when a refresh set the flag; load-more completions leave it
        // alone.
        if (loading) {
            mSwipeRefreshLayout.setRefreshing(false);
            loading = false;
        }
        // The empty view is attached on the first call only, since every later call finds it
        // already set.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "您尚未发帖");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 详情页删除了帖子
        if (resultCode == 2441) {
            // The extras carry the deleted post's id under result_reply.
            Bundle extras = data.getExtras();
            removeTopicById(extras.getString("result_reply"));
        // 详情页点赞状态可能变化
        } else if (resultCode == 1945) {
            Bundle extras = data.getExtras();
            boolean admired = extras.getBoolean("result_admire");

            // This parses as (stored state == 1) != admired, so the row changes only when the
            // states differ. For example, stored 1 with admired false triggers an unlike.
            if (adapter.getData().get(clickedPosition).getIsFabulous() == 1 != admired) {
                updateFabulous(clickedPosition, admired);
            }
        }
    }

    private void removeTopicById(String id) {
        // The search stops at the first matching id. If no row matches, nothing changes and no
        // toast is shown.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getDynamicId())) {
                adapter.notifyItemRemoved(i);
                adapter.getData().remove(i);
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    private void updateFabulous(int position, boolean isFabulous) {
        // Worked example: liking a post with a total of 5 sets the flag to 1, raises the total to
        // 6 and puts the current user first in the likers list. Unliking moves the total back to
        // 5.
        MineTopicBean bean = adapter.getData().get(position);
        bean.setIsFabulous(isFabulous ? 1 : 0);
        bean.setFabulousTotal(isFabulous ? bean.getFabulousTotal() + 1 : bean.getFabulousTotal() - 1);
        List<MineTopicBean.FabulousListBean> fabulousList = bean.getFabulousList();
        String headImage = ((App) (getApplication())).getUserInfo().getHeadImage();
        String userName = ((App) (getApplication())).getUserInfo().getUserName();
        int accountId = ((App) (getApplication())).getUserInfo().getAccountId();
        // An unlike removes only the first liker entry whose account id matches the current user.
        // If there is no match, the list is left as it is even though the total has already
        // dropped.
        if (!isFabulous) {
            for (int j = 0; j < fabulousList.size(); j++) {
                if (accountId == fabulousList.get(j).getAccountId()) {
                    fabulousList.remove(j);
                    bean.setFabulousList(fabulousList);
                    break;
                }
            }
        } else {
            fabulousList.add(0, new MineTopicBean.FabulousListBean(headImage, userName, accountId));
            bean.setFabulousList(fabulousList);
        }
        // Redraws every row rather than only the changed one.
        adapter.notifyDataSetChanged();
    }
}
