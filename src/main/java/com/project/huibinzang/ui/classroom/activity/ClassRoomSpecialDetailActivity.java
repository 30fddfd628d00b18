/*
 * Shows one special session's detail: a header with an image and introduction above a list of its
 * reports, loaded for the content_id passed in the Intent. initViews builds the header and list
 * and asks the presenter for the detail, and pull-to-refresh repeats the same request. The
 * presenter answers through showSpecialState, which fills the header, and showSpecialReports,
 * which replaces the rows, and hideLoading then stops the spinner. Tapping a report opens it in
 * ReplyWebViewActivity.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassSpecialDetailContract;
import com.project.huibinzang.classroom.ClassRoomSpecialDetailPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomSpecialDetailBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomSpecialDetailAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 精选专场/其他专场  通用详情界面
 */
public class ClassRoomSpecialDetailActivity extends BaseActivity<ClassSpecialDetailContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, ClassSpecialDetailContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.title_bar)
    TopBar mTopBar;

    private ClassRoomSpecialDetailAdapter adapter;
    private View headView;
    private ImageView headImage;
    private TextView introText;
    private TextView typeText;
    private String contentId; // 当前专场ID
    private String detailTitle; // 当前专场类型（即标题）
    /**
     * Set whenever a load starts and cleared by hideLoading, so the spinner is stopped only for a
     * load this screen began.
     */
    private boolean refreshPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initViews() {
        detailTitle = getIntent().getStringExtra("detail_title");
        contentId = getIntent().getStringExtra("content_id");

        mTopBar.setTitle(detailTitle);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The header is inflated without a parent and kept, together with its image and two text
        // views, so showSpecialState can fill it later without new lookups.
        headView = View.inflate(activity, R.layout.item_classroom_special_head, null);
        headImage = (ImageView) headView.findViewById(R.id.img_addr);
        introText = (TextView) headView.findViewById(R.id.tv_introduction);
        typeText = (TextView) headView.findViewById(R.id.tv_type);
        // The label under the header depends only on the title extra: exactly "精选专场" gives "--
        // 热门报告 --", and any other title, null included, gives "-- 为您推荐 --".
        if("精选专场".equals(detailTitle)) {
            typeText.setText("-- 热门报告 --");
        }else {
            typeText.setText("-- 为您推荐 --");
        }

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomSpecialDetailAdapter();
        // The header goes in before the adapter is attached, so it sits above the reports even
        // while the list is empty.
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentId = ((ClassRoomSpecialDetailBean.ReportListBean) adapter.getData().get(position)).getContentId();
                Intent intent = new Intent(activity,ReplyWebViewActivity.class);
                intent.putExtra("key_content_id",contentId);
                intent.putExtra("key_data_type",1);
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);

        presenter.loadSpecialDetail(contentId);
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;
    }

    @Override
    protected String getPageName() {
        // The page name is the top bar title, which initViews set from the detail_title extra.
        return mTopBar.getTitle();
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomSpecialDetailPresenter();
    }

    @Override
    public void onRefresh() {
        presenter.loadSpecialDetail(contentId);
        refreshPending = true;
    }

    @Override
    public void showSpecialState(String imgAddr, String introduction) {
        ImageLoader.getInstance().showWithContentDefault(activity, imgAddr, headImage);
        introText.setText(introduction);
    }

    @Override
    public void showSpecialReports(List<ClassRoomSpecialDetailBean.ReportListBean> rows) {
        // Each reply replaces every report, so a refresh leaves no old rows behind; this screen
        // has no paging.
        adapter.replaceData(rows);
    }

    @Override
    public void hideLoading() {
        // This hideLoading does not call the base one; it only stops the spinner, once per pending
        // load.
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
    }
}
