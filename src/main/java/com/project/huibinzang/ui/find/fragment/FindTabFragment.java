/*
 * Shows one list of find posts with pull-to-refresh and paging, driven by a FindPresenter.
 * initViews reads the tab type from the "key" argument, builds the FindTopicAdapter and asks the
 * presenter for the first page. The presenter answers through showFindList, showMoreFind,
 * showFindState and hideLoading. Items are later changed in place: a like toggled here or reported
 * back by FindDetailActivity updates the count and liker list, a delete result removes the item,
 * and an "updateFind" EventBus message reloads the list. needRefresh links a started reload to the
 * hideLoading call that stops the spinner.
 */
package com.project.huibinzang.ui.find.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.find.FindListContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.find.FindBean;
import com.project.huibinzang.presenter.find.FindPresenter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.VideoDetailActivity;
import com.project.huibinzang.ui.find.activity.FindDetailActivity;
import com.project.huibinzang.ui.find.adapter.FindTopicAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One list tab of the find page. Its type comes from the "key" argument, and the presenter's
 * results come back through the View callbacks.
 */
public class FindTabFragment extends BaseFragment<FindListContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, FindListContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv_find)
    RecyclerView mFindRv;

    /**
     * tabType为1代表动态标签，2代表热门标签
     */
    private int tabType;

    /**
     * 上次在第几个列表点击（用来在返回列表时刷新当前列表）
     */
    private int clickedPosition;

    /**
     * Holds the shown FindBean list. Every later change (like, delete, append) edits
     * adapter.getData() directly and then notifies the adapter.
     */
    private FindTopicAdapter adapter;

    //是否需要刷新
    private boolean needRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_tab;
    }

    @Override
    protected void initPresenter() {
        presenter = new FindPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so update receives events for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);   //注册eventBus
    }

    @Override
    protected void initViews() {
        //设置刷新方案
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Requires an int "key" argument. The cast unboxes it, so a missing key throws a
        // NullPointerException.
        tabType = (int) getArguments().get("key");
        mFindRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FindTopicAdapter();
        adapter.setOnLoadMoreListener(this, mFindRv);
        // Load-more starts off and is turned on only by showFindList when a full first page
        // arrives.
        adapter.setEnableLoadMore(false);
        //点击跳到详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = ((FindBean) adapter.getData().get(position)).getId();
                Intent intent = new Intent(getActivity(), FindDetailActivity.class);
                intent.putExtra("key", id);
                // Uses request code 1. clickedPosition records which item the detail page's result
                // will refer to in onActivityResult.
                startActivityForResult(intent, 1);
                clickedPosition = position;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //控件点击事件
                int id = view.getId();
                Intent intent;
                switch (id) {
                    //赞
                    case R.id.box_admire:
                        String topicId = ((FindBean) adapter.getData().get(position)).getId();
                        // The like button goes through the presenter with the item's id and
                        // position. showFindState receives a position back and updates that item.
                        presenter.loadFindListByType(topicId, position);
                        break;
                    case R.id.iv_avatar:
                        int accountId = ((FindBean) adapter.getData().get(position)).getAccountId();
                        intent = new Intent(context, PersonalHomePageActivity.class);
                        intent.putExtra("accountId", String.valueOf(accountId));
                        // The avatar is the shared element "headImg" for the transition into the
                        // profile page.
                        ActivityOptionsCompat optionsCompat1 = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "headImg");
                        startActivity(intent, optionsCompat1.toBundle());
                        break;
                    case R.id.video_layout:
                        String url = ((FindBean) adapter.getData().get(position)).getVideoPath();
                        // The first image address is used as the preview frame. Without images
                        // it falls back to the video path.
                        String[] images = ((FindBean) adapter.getData().get(position)).getImageAddr();
                        // Example: images {a.jpg, b.jpg} gives a.jpg, while a null or empty array
                        // gives the video path.
                        String first_frame = images != null && images.length > 0 ? images[0] : url;
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("video_url", url);
                        intent.putExtra("first_frame", first_frame);
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "videoView");
                        startActivity(intent, optionsCompat.toBundle());

                    default:
                        break;
                }
            }
        });

        mFindRv.setAdapter(adapter);

        // The first load starts here. The spinner is shown by hand because setRefreshing(true)
        // does not call onRefresh, and needRefresh lets hideLoading turn it off.
        presenter.loadFindList(tabType);
        //第一次进入刷新
        mSwipeRefreshLayout.setRefreshing(true);
        needRefresh = true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page, and needRefresh makes the next hideLoading stop
        // the spinner.
        presenter.loadFindList(tabType);
        needRefresh = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page of the same tab type. showMoreFind appends the results.
        presenter.loadMoreFind(tabType);
    }

    @Override
    public void showFindList(List<FindBean> findBeanList) {
        // Replaces the whole list, so a reload discards any pages appended earlier.
        adapter.replaceData(findBeanList);
        // Exactly 10 items counts as a full page and turns load-more on. A shorter page
        // turns it off.
        if (findBeanList.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreFind(List<FindBean> findBeanList) {
        adapter.addData(findBeanList);
        // Example: a page of 10 completes loading and allows another request. A page of 4 calls
        // loadMoreEnd(false), which ends further load-more requests for this list.
        if (findBeanList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFindState(boolean admire, int position) {
        updateFabulous(position, admire);
    }

    @Override
    public void hideLoading() {
        //隐藏loading时停止刷新loading
        if (needRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
            needRefresh = false;
        }
        // The empty view is installed once, on the first hideLoading. After that the adapter shows
        // it whenever its data is empty.
        if (adapter.getEmptyView() == null) {
            //设置空view
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail page's result code chooses the action. One code deletes the post whose id is
        // in "result_reply", and the other syncs its like state from "result_admire".
        if (resultCode == 2441) {   //删除
            //删除列表中该回复
            removeReply(data.getExtras().getString("result_reply"));
        } else if (resultCode == 1945) {    //点赞
            boolean admire = data.getExtras().getBoolean("result_admire");
            //如果两者不同则改变点赞状态
            if (adapter.getData().get(clickedPosition).getIsFabulous() == 1 != admire) {
                updateFabulous(clickedPosition, admire);
            }
        }
    }

    /**
     * 根据id来删除回复并刷新列表
     *
     * @param id 回复id
     */
    private void removeReply(String id) {
        // Stops at the first item whose id matches. With no match nothing changes and no toast is
        // shown.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getId())) {
                adapter.notifyItemRemoved(i);
                adapter.getData().remove(i);
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)      //刷新列表
    public void update(MessageEvent messageEvent) {
        String msg = messageEvent.getMsg();
        int i = -1;
        // The hash switch narrows the message and equals confirms it, so only the exact text
        // "updateFind" sets i to 0. Any other message is ignored.
        switch (msg.hashCode()) {
            case -296348126:
                if (msg.equals("updateFind")) {
                    i = 0;
                }
                break;
        }
        switch (i) {
            case 0:
                // Reloads the first page without setting needRefresh, so the hideLoading that
                // follows does not touch the spinner.
                presenter.loadFindList(tabType);
                break;
            default:
                break;
        }
    }

    /**
     * 根据状态改变列表改变状态并刷新
     *
     * @param position 需刷新的列表
     * @param admire   是否点赞
     */
    private void updateFabulous(int position, boolean admire) {
        // Applies the like in place: the flag goes to 1 or 0, the count goes up or down by one,
        // and the current user is added to or removed from the liker list. Example: unliking with
        // a total of 5 gives 4 and removes the first entry whose accountId equals the user's.
        FindBean findBean = adapter.getData().get(position);
        findBean.setIsFabulous(admire ? 1 : 0);
        findBean.setFabulousTotal(admire ? findBean.getFabulousTotal() + 1 : findBean.getFabulousTotal() - 1);
        List<FindBean.FabulousListBean> fabulousListBeanList = findBean.getFabulousList();
        //获取用户信息和id
        String headImg = ((App) getActivity().getApplication()).getUserInfo().getHeadImage();
        String userName = ((App) getActivity().getApplication()).getUserInfo().getUserName();
        int userId = ((App) getActivity().getApplication()).getUserInfo().getAccountId();
        //如果点赞则加一位用户到上次点赞列表中，刷新界面显示赞过头像
        if (admire) {
            //修改集合
            fabulousListBeanList.add(0, new FindBean.FabulousListBean(headImg, userName, userId));
            findBean.setFabulousList(fabulousListBeanList);
        } else {   //删除
            for (int i = 0; i < fabulousListBeanList.size(); i++) {
                //根据用户Id 判断是否在点赞中
                if (userId == fabulousListBeanList.get(i).getAccountId()) {
                    //修改集合
                    fabulousListBeanList.remove(i);
                    findBean.setFabulousList(fabulousListBeanList);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getPageName() {
        return "发现-动态列表";
    }
}
