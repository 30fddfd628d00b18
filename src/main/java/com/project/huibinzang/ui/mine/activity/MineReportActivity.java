/*
 * Shows the user's own reports in a pull-to-refresh list, with paging, praise toggling and a QR
 * scan entry in the title bar. initViews wires the views and asks the presenter for the list, and
 * the presenter answers through showMineReports, showMoreMineReports, showReportResult,
 * showReportError and hideLoading. mIsRefreshing is shared between the full-load path and the
 * praise click: it is set when a full load starts, cleared in hideLoading, and praise taps are
 * ignored while it is set. Results from the article view, the scan guide and the scanner come back
 * through onActivityResult.
 */
package com.project.huibinzang.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineReportContract;
import com.project.huibinzang.model.bean.mine.MineReportBean;
import com.project.huibinzang.presenter.mine.ReportPresenter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.ScanGuideActivity;
import com.project.huibinzang.ui.mine.adapter.MineReportAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class MineReportActivity extends BaseActivity<MineReportContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, MineReportContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.title_bar)
    TopBar mTopBar;
    private MineReportAdapter mAdapter;
    /**
     * True from the start of a full load until hideLoading runs; while set, praise taps are
     * ignored, since the pending load replaces the list and a stored position could then point at
     * a different item.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected void initPresenter() {
        presenter = new ReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        mTopBar.setTitle("我的文章");
        mTopBar.setRightIconAndText("", R.mipmap.icon_scan_white);
        mTopBar.setRightButtonVisibility(true);
        mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The camera permission is requested before either screen opens; on denial
                // PermissionDeniedAction handles the response and no screen is started.
                com.yanzhenjie.permission.AndPermission.with(MineReportActivity.this)
                        .permission("android.permission.CAMERA")
                        .onGranted(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 首次扫码先进入扫码引导页
                                if (SharedPreUtils.getInstance().getValue("scanGuide", true)) {
                                    Intent intent = new Intent(activity, ScanGuideActivity.class);
                                    // Request code 25841 is matched in onActivityResult, which
                                    // stores the guide choice and then opens the scanner itself.
                                    startActivityForResult(intent, 25841);
                                } else {
                                    Intent intent = new Intent(activity, CaptureActivity.class);
                                    // Same extra and request code 5416 as the path after the
                                    // guide, so both ways of scanning end in the same
                                    // onActivityResult branch.
                                    intent.putExtra("perfix_url", "https://api.service.example:8443/");
                                    startActivityForResult(intent, 5416);
                                }
                            }
                        })
                        .onDenied(new PermissionDeniedAction(MineReportActivity.this))
                        .start();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MineReportAdapter();
        mAdapter.setOnLoadMoreListener(this, mRv);
        // Load-more is attached but kept off until showMineReports sees a full page, so an empty
        // or short first page never triggers a paging request.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's content id opens the reply web view with data type 1 under
                // request code 21555.
                String contentId = ((MineReportBean.ResultDataBean) adapter.getData().get(position)).getContentId();
                Intent intent = new Intent(activity, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                startActivityForResult(intent, 21555);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsRefreshing) return;
                if (view.getId() == R.id.box_praise) {
                    String contentId = mAdapter.getData().get(position).getContentId();
                    // The row position travels with the request so showReportResult can update the
                    // same row when the presenter answers.
                    presenter.reportByReason(contentId, position);
                }
            }
        });
        mRv.setAdapter(mAdapter);
        // The first load starts here and the spinner is turned on by hand, because setting
        // refreshing in code does not call onRefresh; the flag is set so hideLoading will stop the
        // spinner.
        presenter.loadMineReports();
        mSwipeRefreshLayout.setRefreshing(true);
        mIsRefreshing = true;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole list; the layout already shows its own spinner, so only the
        // flag is set.
        presenter.loadMineReports();
        mIsRefreshing = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list scrolls to its end while load-more is on; paging is
        // left to the presenter's refreshMineReports.
        presenter.refreshMineReports();
    }


    @Override
    protected String getPageName() {
        return "我-我的文章列表";
    }

    /**
     * 显示文章列表
     *
     * @param data 返回的数据
     */
    @Override
    public void showMineReports(List<MineReportBean.ResultDataBean> data) {
        // A null result is treated as an empty page, which clears the list and leaves load-more
        // off.
        if (data == null) data = new ArrayList<MineReportBean.ResultDataBean>();
        mAdapter.replaceData(data);
        // Page size is taken as 10: exactly 10 rows means more may follow, so load-more is turned
        // on; 7 rows, for example, means the list is complete and paging stays off.
        if (data.size() == 10) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 显示更多的文章
     *
     * @param data 返回的数据
     */
    @Override
    public void showMoreMineReports(List<MineReportBean.ResultDataBean> data) {
        mAdapter.addData(data);
        // A page of fewer than 10 rows ends paging, and passing false leaves the end-of-list
        // footer shown; a full page resets the footer for the next request.
        if (data.size() < 10) mAdapter.loadMoreEnd(false);
        else mAdapter.loadMoreComplete();
    }

    /**
     * 显示点赞结果
     *
     * @param praised 点赞与否
     * @param pos     点赞对象的位置
     */
    @Override
    public void showReportResult(boolean praised, int pos) {
        // 更新文章点赞标志与点赞总数
        MineReportBean.ResultDataBean bean = mAdapter.getData().get(pos);
        bean.setIsPraise(praised ? 1 : 0);
        // The count moves by one toward the new state, e.g. a total of 4 becomes 5 on praise and 3
        // on unpraise.
        bean.setFabulousTotal(praised ? bean.getFabulousTotal() + 1 : bean.getFabulousTotal() - 1);
        // 刷新列表
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示错误信息
     *
     * @param error 错误内容
     */
    @Override
    public void showReportError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Only a full load stops the spinner and clears the flag; calls after paging or praise
        // find it false and leave it alone.
        if (mIsRefreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            mIsRefreshing = false;
        }
        // The empty view is built once, on the first hideLoading; later calls find it set and skip
        // this block. Its button opens the help page whose address is read from the stored
        // explainURL value.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(getDefaultView());
            showEmptyState(R.mipmap.report_empty, true, "使用帮助", "暂未发布任何报告");
            setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = SharedPreUtils.getInstance().getValue("explainURL", "");
                    ActivityHelper.startWebViewActivity(MineReportActivity.this, url, "", "使用帮助", 8);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 21555) {   // 浏览文章后返回点赞结果
            String contentId = data.getExtras().getString("result_content_id");
            boolean praise = data.getExtras().getString("result_fabulous_status").equals("1");
            // Finds the first row with the returned content id, applies the returned status (the
            // string "1" means praised), moves its count by one and redraws only that row.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MineReportBean.ResultDataBean b = mAdapter.getData().get(i);
                if (b.getContentId().equals(contentId)) {
                    b.setIsPraise(praise ? 1 : 0);
                    b.setFabulousTotal(praise ? b.getFabulousTotal() + 1 : b.getFabulousTotal() - 1);
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else if (requestCode == 5416 && data != null) {
            String eid = data.getStringExtra("qrcode_result");
            // The scanned text is passed to the presenter unchanged.
            presenter.reportUser(eid);
        } else if (requestCode == 25841 && data != null) {
            boolean isNeverShow = data.getBooleanExtra("is_never_show", false);
            // Ticking never-show stores false under scanGuide, so the next scan tap goes straight
            // to the scanner; the scanner is then opened with the same extra and request code as
            // that path.
            SharedPreUtils.getInstance().saveValue("scanGuide", !isNeverShow);
            Intent scanIntent = new Intent(activity, CaptureActivity.class);
            scanIntent.putExtra("perfix_url", "https://api.service.example:8443/");
            startActivityForResult(scanIntent, 5416);
        }
    }
}
