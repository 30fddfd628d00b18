/*
 * Shows a vertical, paged list of CelebrityInfoBean search results for a keyword. A row tap opens
 * the person's page, a tap on one of up to three link views opens that content, and a tap on
 * tv_follow_state calls presenter.loadCelebrityInfo with the row's account id. search and
 * onRefresh call presenter.followCelebrity with the stored keyword, and onLoadMoreRequested calls
 * presenter.unfollowCelebrity. The presenter answers through showCelebrityInfo (replace),
 * showMoreCelebrityInfo (append), showFollowState and hideLoading, and these share the keyword,
 * the refreshing flag and the progress dialog.
 */
package com.project.huibinzang.ui.homepage.fragment.searchhomepage;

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
import com.project.huibinzang.base.contract.CelebrityInfoContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityInfoBean;
import com.project.huibinzang.celebrity.CelebritySearchPresenter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityCategoryAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchBigShortFragment extends BaseFragment<CelebrityInfoContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CelebrityInfoContract.View {
    /**
     * Starts with an empty list; showCelebrityInfo replaces its data and showMoreCelebrityInfo
     * appends to it.
     */
    private CelebrityCategoryAdapter adapter;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mCategoryRv;
    /**
     * Modal dialog shown right after a tv_follow_state request and dismissed by hideLoading.
     */
    private ProgressDialog progressDialog;
    /**
     * Keyword from the last search call, reused by refresh and load-more and copied into every
     * result bean; null until search runs.
     */
    private String keyword;
    /**
     * True from onRefresh until the next hideLoading, which stops the swipe spinner only while
     * this is set.
     */
    private boolean refreshing = false;

    @Override
    protected void initPresenter() {
        presenter = new CelebritySearchPresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(activity);
        // Touching outside does not close the dialog, so it stays up until hideLoading dismisses
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");

        mCategoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        List<CelebrityInfoBean> list = new ArrayList<>();
        adapter = new CelebrityCategoryAdapter(list);
        mCategoryRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mCategoryRv);
        // Load-more stays off until showCelebrityInfo receives a full first page of 10.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so the row is read at click time.
                CelebrityInfoBean celebrityInfo = (CelebrityInfoBean) adapter.getData().get(position);
                Intent intent;
                switch (view.getId()) {
                    // The three link views share this path and differ only in which getContents
                    // entry they read, 0, 1 or 2; the list must hold that index or get throws
                    // IndexOutOfBoundsException.
                    case R.id.link_layout:
                    case R.id.ll_link_two:
                    case R.id.ll_link_three:
                        String id = null;
                        String title = null;
                        if (view.getId() == R.id.link_layout) {
                            id = celebrityInfo.getContents().get(0).getContentId();
                            title = celebrityInfo.getContents().get(0).getDataType() + "详情";
                        } else if (view.getId() == R.id.ll_link_two) {
                            id = celebrityInfo.getContents().get(1).getContentId();
                            title = celebrityInfo.getContents().get(1).getDataType() + "详情";
                        } else if (view.getId() == R.id.ll_link_three) {
                            id = celebrityInfo.getContents().get(2).getContentId();
                            title = celebrityInfo.getContents().get(2).getDataType() + "详情";
                        }
                        // Opens ReplyWebViewActivity with the entry's content id, data type 1 and
                        // a title built from the entry's data type plus the fixed suffix.
                        intent = new Intent(activity, ReplyWebViewActivity.class);
                        intent.putExtra("key_content_id", id);
                        intent.putExtra("key_data_type", 1);
                        intent.putExtra("key_title", title);
                        startActivity(intent);
                        break;
                    case R.id.tv_follow_state:
                        // Follow clicks are ignored while the list is refreshing
                        if (refreshing) {
                            return;
                        }
                        // The request is sent first and the dialog is then held open until
                        // hideLoading closes it.
                        presenter.loadCelebrityInfo(celebrityInfo.getAccountId());
                        progressDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CelebrityInfoBean celebrityInfo = (CelebrityInfoBean) adapter.getData().get(position);
                // The account id goes out as a String extra, and request code 0 brings the
                // profile's result back through onActivityResult.
                int accountId = celebrityInfo.getAccountId();
                Intent intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Stores the keyword before calling the presenter, so later refresh, load-more and result
     * tagging all use the same value.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        presenter.followCelebrity(0, null, this.keyword);
    }

    @Override
    public void onRefresh() {
        // Marks that hideLoading must stop this pull's spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshing = true;
        presenter.followCelebrity(0, null, keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page; its rows arrive in showMoreCelebrityInfo.
        presenter.unfollowCelebrity(0, null, keyword);
    }

    @Override
    public void showCelebrityInfo(List<CelebrityInfoBean> celebrityInfo) {
        // Each bean gets setBigShort(1) and the current keyword before the adapter sees it.
        for (int i = 0; i < celebrityInfo.size(); i++) {
            celebrityInfo.get(i).setBigShort(1);
            celebrityInfo.get(i).setBigShortName(keyword);
        }
        adapter.replaceData(celebrityInfo);
        // A page of exactly 10 turns load-more on; 7 rows, for example, turn it off.
        if (celebrityInfo.size() == 10) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMoreCelebrityInfo(List<CelebrityInfoBean> celebrityInfo) {
        for (int i = 0; i < celebrityInfo.size(); i++) {
            celebrityInfo.get(i).setBigShort(1);
            celebrityInfo.get(i).setBigShortName(keyword);
        }
        adapter.addData(celebrityInfo);
        // A short page ends paging: 4 new rows call loadMoreEnd(false), while 10 reset the footer
        // for another request.
        if (celebrityInfo.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowState(int accountId, boolean follow) {
        // Updates only the first row whose account id matches: isFollow becomes 1 or 0 and
        // followTotal moves by one. For example, 5 becomes 6 on follow and 4 on unfollow, and with
        // no match the list is left as is.
        List<CelebrityInfoBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CelebrityInfoBean celebrityInfo = data.get(i);
            if (celebrityInfo.getAccountId() == accountId) {
                celebrityInfo.setIsFollow(follow ? 1 : 0);
                celebrityInfo.setFollowTotal(follow ? celebrityInfo.getFollowTotal() + 1 : celebrityInfo.getFollowTotal() - 1);
                // Redraws only the changed row.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
        if (refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
        progressDialog.dismiss();
        // The empty view is installed once, on the first hideLoading, and stays set afterwards.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(getDefaultView());
            showEmptyState(0, false, "暂无内容");
        }
    }

    @Override
    protected String getPageName() {
        return "首页-搜索-大咖";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 25651 is handled. The account id arrives as a String and
        // Integer.parseInt throws NumberFormatException on non-numeric text, while the follow flag
        // arrives as a boolean.
        if (resultCode == 25651) {
            showFollowState(Integer.parseInt(data.getExtras().getString("result_account_id")), data.getExtras().getBoolean("result_follow_status"));
        }
    }
}
