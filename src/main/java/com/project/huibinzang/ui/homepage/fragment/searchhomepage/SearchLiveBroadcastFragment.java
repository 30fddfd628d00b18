/*
 * Shows live-broadcast search results in a two-column grid and opens the tapped item in either the
 * live room or a details screen. search and onRefresh call presenter.loadMoreSearchLive with the
 * keyword, and onLoadMoreRequested calls presenter.searchLive. The presenter replies through
 * showSearchLive (replace), showMoreSearchLive (append) and hideLoading. A click branches on the
 * item's destination path: an empty path asks for the microphone permission and then starts
 * HbzLiveActivity, and any other path starts RecordAndBroadcastDetailsActivity with a
 * shared-element transition. A non-empty password first goes through the fragment's single
 * PasswordDialog.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.mvp.contract.SearchLiveContract;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.homepage.SearchLive;
import com.project.huibinzang.presenter2.SearchLivePresenter;
import com.project.huibinzang.ui.homepage.activity.HbzLiveActivity;
import com.project.huibinzang.ui.homepage.adapter.LiveAdapter;
import com.project.huibinzang.ui.homepage.live.ChatroomManager;
import com.project.huibinzang.ui.mine.activity.RecordAndBroadcastDetailsActivity;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.widget.GridDividerDecoration;
import com.project.huibinzang.widget.PasswordDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class SearchLiveBroadcastFragment extends BaseFragment<SearchLiveContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SearchLiveContract.View {
    private LiveAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Keyword from the last search, used by refresh and load-more; null until search runs.
     */
    private String keyword;
    /**
     * One dialog serves every item. Each password-protected click replaces its listener, so the
     * dialog checks the password of the last clicked item.
     */
    private PasswordDialog passwordDialog;

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        passwordDialog = new PasswordDialog(activity, 0);

        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2); //创建布局管理
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // Draws dividers between the grid cells.
        recyclerview.addItemDecoration(new GridDividerDecoration(activity, 0));

        //设置Adapter
        adapter = new LiveAdapter(activity);
        // Load-more stays off until showSearchLive receives a full page of 10.
        adapter.setEnableLoadMore(false);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter.setOnLoadMoreListener(this, recyclerview);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Shows the spinner by hand, since no pull gesture started it; hideLoading clears it.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadMoreSearchLive(keyword);
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchLivePresenter();
    }

    @Override
    public void showSearchLive(List<SearchLive.RespDataBean> searchLive) {
        for (int i = 0; i < searchLive.size(); i++) {
            // Every item is given item type 2 before the adapter sees it.
            searchLive.get(i).setItemType(2);
        }
        adapter.replaceData(searchLive);
        // Exactly 10 items enable load-more; 3 items, for example, keep it off.
        if (searchLive.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreSearchLive(List<SearchLive.RespDataBean> searchLive) {
        for (int i = 0; i < searchLive.size(); i++) {
            searchLive.get(i).setItemType(2);
        }
        adapter.addData(searchLive);
        // A page under 10 ends paging with loadMoreEnd(false); a full page resets the footer for
        // the next request.
        if (searchLive.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Builds the chat user from the app's stored UserInfoBean: the account id as a String, the
     * user name, and a Uri of the head image, or null when there is none. The user is set on
     * ChatroomManager through a static call before HbzLiveActivity starts with isPublish false and
     * the live id.
     */
    private void startLive(String liveId) {
        UserInfoBean info = ((App) activity.getApplication()).getUserInfo();
        Uri userChatHead;
        if (info.getHeadImage() != null) {
            userChatHead = Uri.parse(info.getHeadImage());
        } else {
            userChatHead = null;
        }
        ChatroomManager.setCurrentUser(new UserInfo(String.valueOf(info.getAccountId()), info.getUserName(), userChatHead));
        Intent intent = new Intent(activity, HbzLiveActivity.class);
        intent.putExtra("isPublish", false);
        intent.putExtra("LiveId", liveId);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
        // Captured final because the permission and password callbacks read it later.
        final SearchLive.RespDataBean item = (SearchLive.RespDataBean) adapter.getData().get(position);
        if (item.getDestinationPath().equals("")) {
            // No recording yet: joining the live stream needs the microphone permission
            AndPermission.with(activity)
                    .permission("android.permission.RECORD_AUDIO")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Once permission is granted, an empty password starts the live room
                            // at once; any other password opens the dialog first.
                            if (item.getPassword().equals("")) {
                                startLive(item.getLiveId());
                            } else {
                                passwordDialog.show();
                                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                                    @Override
                                    public void onPasswordConfirmed(EditText editText) {
                                        // Compares the typed text with the item's password. On a
                                        // match the dialog closes and the field is cleared so the
                                        // next prompt starts blank; on a mismatch a toast shows
                                        // and the dialog stays open.
                                        if (item.getPassword().equals(editText.getText().toString())) {
                                            passwordDialog.dismiss();
                                            editText.setText("");
                                            startLive(item.getLiveId());
                                        } else {
                                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .onDenied(new PermissionDeniedAction(activity))
                    .start();
        } else {
            // Without a password the details screen opens directly with type 0; with one, type 1
            // is passed after a match.
            if (item.getPassword().equals("")) {
                startDetailsActivity(item.getLiveId(), view, 0);
            } else {
                passwordDialog.show();
                passwordDialog.setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordConfirmed(EditText editText) {
                        if (item.getPassword().equals(editText.getText().toString())) {
                            passwordDialog.dismiss();
                            editText.setText("");
                            startDetailsActivity(item.getLiveId(), view, 1);
                        } else {
                            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Type 1 dismisses the password dialog and type 0 leaves it alone. The clicked view is shared
     * under the transition name videoView, and the details screen needs the same name for the
     * shared-element animation to pair up.
     */
    private void startDetailsActivity(String liveId, View view, int type) {
        if (type == 1) {
            passwordDialog.dismiss();
        }

        Intent detailsIntent = new Intent(activity, RecordAndBroadcastDetailsActivity.class);
        detailsIntent.putExtra("liveId", liveId);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity, view, "videoView");
        startActivity(detailsIntent, options.toBundle());
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.searchLive(keyword);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // Runs only on the first hideLoading, because the empty view stays set afterwards. The
        // background is therefore chosen once: white when the adapter already holds items, grey
        // when it holds none.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
            recyclerview.setBackgroundResource(R.color.bg_grey);
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    recyclerview.setBackgroundResource(R.color.white);
                } else if (adapter.getData().size() == 0) {
                    recyclerview.setBackgroundResource(R.color.bg_grey);
                }
            } else {
                recyclerview.setBackgroundResource(R.color.bg_grey);
            }
            Log.i("SearchLiveBroadcastFrag", "stateMain: " + adapter.getData().size());
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadMoreSearchLive(keyword);
    }

    @Override
    protected String getPageName() {
        return "首页-搜索-直播";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }
}
