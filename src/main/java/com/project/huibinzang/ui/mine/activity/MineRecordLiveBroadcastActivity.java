/*
 * Lists the user's recorded broadcasts in a two-column grid, with pull-to-refresh and pages of 10
 * requested through LiveListPresenter. initViews builds the grid and asks for the first page.
 * showLiveList replaces the data and showMoreLiveList appends to it, both marking each item type 2
 * first. A tap opens the item's details page, going through a password dialog when the item has a
 * password. hideLoading stops the spinner and, on its first call, attaches the empty view and
 * picks the background.
 */
package com.project.huibinzang.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.mvp.contract.LiveListContract;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.presenter2.LiveListPresenter;
import com.project.huibinzang.ui.homepage.adapter.MineLiveListAdapter;
import com.project.huibinzang.widget.DividerItemDecoration;
import com.project.huibinzang.widget.PasswordDialog;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 我的录播
 */

public class MineRecordLiveBroadcastActivity extends BaseActivity<LiveListContract.Presenter> implements
        SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, LiveListContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    TopBar topBar;

    protected MineLiveListAdapter adapter;
    /**
     * Created once in initViews and reused for every password-protected item; a new listener is
     * set on it at each such tap.
     */
    private PasswordDialog passwordDialog;

    @Override
    protected void initPresenter() {
        presenter = new LiveListPresenter();
    }

    @Override
    protected void initViews() {
        topBar.setVisibility(View.VISIBLE);
        topBar.setTitle("我的录播");

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        passwordDialog = new PasswordDialog(activity,0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, 1);
        recyclerview.addItemDecoration(itemDecoration);

        adapter = new MineLiveListAdapter(activity);
        // Load-more stays off until a first page of 10 comes back, so the grid cannot ask for a
        // second page early.
        adapter.setEnableLoadMore(false);

        recyclerview.setLayoutManager(gridLayoutManager);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // The first page is requested through the same refreshLiveList call that a pull uses.
        presenter.refreshLiveList();
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }


    @Override
    public void showLiveList(List<LiveList.RespDataBean> liveLists) {
        // Every item is set to type 2 before it reaches the adapter, on the first page and on
        // appended pages alike.
        for (int i = 0; i < liveLists.size(); i++) {
            liveLists.get(i).setItemType(2);
        }

        adapter.replaceData(liveLists);
        // A page of exactly 10 may have more behind it, so load-more is enabled; a page of 6 turns
        // it off.
        if (liveLists.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreLiveList(List<LiveList.RespDataBean> liveLists) {
        for (int i = 0; i < liveLists.size(); i++) {
            liveLists.get(i).setItemType(2);
        }

        adapter.addData(liveLists);
        // A short page, for example 3 items, ends paging with loadMoreEnd(false); a full 10 only
        // completes this load.
        if (liveLists.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        final LiveList.RespDataBean item = (LiveList.RespDataBean) adapter.getData().get(position);

        // Tapping an item with an empty destination path does nothing.
        if (!item.getDestinationPath().equals("")) {
            // An empty password opens the details at once with type 0; otherwise the dialog asks
            // for the password first.
            if (item.getPassword().equals("")) {
                jumpToDetail(item.getLiveId(),view,0);

            } else {
                passwordDialog.show();
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordConfirmed(EditText edtPassword) {
                        // The typed text must equal the item's password exactly. On a match, the
                        // field is cleared so the dialog opens blank next time. On a mismatch, a
                        // toast appears and the dialog stays open.
                        if (item.getPassword().equals(edtPassword.getText().toString())) {
                            passwordDialog.dismiss();
                            edtPassword.setText("");
                            jumpToDetail(item.getLiveId(),view,1);

                        } else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    // type 1: opened after the password was confirmed
    private void jumpToDetail(String liveId, View view,int type) {
        // With type 0 no dialog was shown, so only type 1 dismisses it.
        if(type == 1){
            passwordDialog.dismiss();
        }
        Intent intent = new Intent(activity, RecordAndBroadcastDetailsActivity.class);
        intent.putExtra("liveId", liveId);
        // The tapped item view is the shared element named "videoView" in the transition to the
        // details page.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "videoView").toBundle());
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreLive();
    }

    @Override
    public void onRefresh() {
        presenter.refreshLiveList();
    }



    @Override
    public void hideLoading() {
        super.hideLoading();
        // The spinner is stopped on every call, with no flag guarding it.
        mSwipeRefreshLayout.setRefreshing(false);
        // Only the first hideLoading gets past this check, so the background is chosen once. For
        // example, a first page of 3 items leaves the grid white, while an empty first page leaves
        // it grey.
        if (adapter.getEmptyView() == null) {
            recyclerview.setBackgroundResource(R.color.bg_grey);
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0,false,"暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if(adapter.getData()!=null){
                if(adapter.getData().size()>0){
                    recyclerview.setBackgroundResource(R.color.white);
                }else if(adapter.getData().size()==0){
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            }else{
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
            // Logs how many items the adapter holds when the empty view is first attached.
            Log.i("MineRecordLiveBroadcast", "stateMain: " + adapter.getData().size());
        }

    }

}
