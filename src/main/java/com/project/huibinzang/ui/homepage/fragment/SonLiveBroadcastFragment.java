/*
 * Lists the live broadcasts of one category in a two-column grid with pull-to-refresh and paging.
 * The category comes from the "SonLiveBroadcast" argument and is passed to every presenter
 * request. Results come back through showLiveCategory for the first page and showMoreLiveCategory
 * for later pages. A tap opens a details screen when the item has a destination path; otherwise it
 * joins the live room once RECORD_AUDIO is granted. Either way, an item with a non-empty password
 * first needs that password typed into the shared PasswordDialog.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.mvp.contract.LiveFollowContract;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.presenter2.LiveSearchPresenter;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.adapter.LiveListAdapter;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.mine.activity.RecordAndBroadcastDetailsActivity;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.widget.DividerItemDecoration;
import com.project.huibinzang.widget.PasswordDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class SonLiveBroadcastFragment extends BaseFragment<LiveFollowContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, LiveFollowContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected LiveListAdapter adapter;
    private String liveCategory;
    private ProgressDialog progressDialog;
    /**
     * A single dialog is shared by all taps, and each tap replaces its listener, so only the last
     * tapped item's password is checked.
     */
    private PasswordDialog passwordDialog;

    @Override
    protected void initPresenter() {
        presenter = new LiveSearchPresenter();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments the category stays null and is still passed to the presenter.
            liveCategory = bundle.getString("SonLiveBroadcast");
        } else {
            liveCategory = null;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");
        passwordDialog = new PasswordDialog(activity, 0);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        recyclerview.setLayoutManager(manager);
        adapter = new LiveListAdapter(getActivity());
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // The first request goes out before the spinner is shown, and hideLoading turns the
        // spinner off.
        presenter.loadMoreLiveCategory(liveCategory);
        mSwipeRefreshLayout.setRefreshing(true);

    }

    /**
     * Every item is marked as item type 2 before the list is replaced. Exactly 10 items counts as
     * a full page and turns paging on.
     */
    @Override
    public void showLiveCategory(List<LiveList.RespDataBean> data) {
        //设置为直播的布局
        if (!data.equals("[]")) {
            for (int i = 0; i < data.size(); i++) {
                //直播
                data.get(i).setItemType(2);
            }
        }
        adapter.replaceData(data);
        if (data.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * Appends the items as type 2. A batch of fewer than 10 ends paging.
     */
    @Override
    public void showMoreLiveCategory(List<LiveList.RespDataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            //直播
            data.get(i).setItemType(2);
        }
        adapter.addData(data);
        if (data.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLiveCategoryFollow(String followsource, boolean isFollow) {
        //关注直播

    }

    @Override
    public void showLiveCategoryError(String err) {

    }

    /**
     * Builds the chat user from the app's current user: the account id as a string, the user name,
     * and the head image URI, or null when there is no head image. ChatroomManager gets this user
     * before HbzLiveActivity starts as a viewer with isPublish set to false.
     */
    private void enterLive(String mLiveId) {
        UserInfoBean userInfoBean = ((App) activity.getApplication()).getUserInfo();
        Uri headUri = null;
        if (userInfoBean.getHeadImage() != null) {
            headUri = Uri.parse(userInfoBean.getHeadImage());
        }
        UserInfo info = new UserInfo(String.valueOf(userInfoBean.getAccountId()), userInfoBean.getUserName(), headUri);
        ChatroomManager.setCurrentUser(info);
        Intent intent = new Intent(activity, HbzLiveActivity.class);
        intent.putExtra("isPublish", false);
        intent.putExtra("LiveId", mLiveId);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final LiveList.RespDataBean mLiveBean = (LiveList.RespDataBean) adapter.getData().get(position);
        // An empty destination path leads to the live room branch; a non-empty one opens the
        // details screen.
        if (!mLiveBean.getDestinationPath().equals("")) {
            if (mLiveBean.getPassword().equals("")) {
                //不需要直播密码
                openDetails(mLiveBean.getLiveId(), view);
            } else {
                //需要直播密码
                passwordDialog.show();
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordConfirmed(EditText editText) {
                        // The typed text must equal the password exactly. A wrong entry shows a
                        // toast and leaves the dialog open.
                        if (mLiveBean.getPassword().equals(editText.getText().toString())) {
                            passwordDialog.dismiss();
                            // Clearing the field means the next use of the shared dialog starts
                            // empty.
                            editText.setText("");
                            //密码验证成功
                            openDetails(mLiveBean.getLiveId(), view);
                        } else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        } else {
            //直播
            AndPermission.with(activity).permission(Manifest.permission.RECORD_AUDIO)
                    .onGranted(new Action() {
                        // Runs only after RECORD_AUDIO is granted, and any password prompt comes
                        // after that; a denial is handled by PermissionDeniedAction.
                        @Override
                        public void onAction(List<String> permissions) {
                            if (mLiveBean.getPassword().equals("")) {
                                //不需要直播密码----进入直播
                                enterLive(mLiveBean.getLiveId());
                            } else {
                                //需要直播密码
                                passwordDialog.show();
                                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                                    @Override
                                    public void onPasswordConfirmed(EditText editText) {
                                        if (mLiveBean.getPassword().equals(editText.getText().toString())) {
                                            passwordDialog.dismiss();
                                            editText.setText("");
                                            //密码验证成功----进入直播
                                            enterLive(mLiveBean.getLiveId());
                                        } else {
                                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    }).onDenied(new PermissionDeniedAction(activity)).start();
        }
    }

    private void openDetails(String mLiveId, View sharedElementView) {
        Intent intent = new Intent(getActivity(), RecordAndBroadcastDetailsActivity.class);
        intent.putExtra("liveId", mLiveId);
        // The tapped grid cell is the shared element of the scene transition, under the name
        // "videoView".
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElementView, "videoView").toBundle());
    }

    /**
     * Load-more calls loadLiveByCategory, while refresh and the first load call
     * loadMoreLiveCategory.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载
        presenter.loadLiveByCategory(liveCategory);
    }

    @Override
    public void onRefresh() {
        presenter.loadMoreLiveCategory(liveCategory);
    }

    /**
     * The empty view and background are set only on the first call: grey when there are no items,
     * white otherwise. Later calls only stop the spinner.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if (adapter.getData()!=null){
                if (adapter.getData().size()>0){
                    recyclerview.setBackgroundResource(R.color.white);
                }else if (adapter.getData().size()==0){
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            }else {
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
        }
    }

    @Override
    protected String getPageName() {
        return "首页-直播子页面";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_son_live_list;
    }
}
