/*
 * Lists design-category classic cases below a header that holds a banner carousel and two trend
 * images. Data is loaded through a presenter and reloaded by pull-to-refresh. initViews inflates
 * the header, wires the clicks and starts the first loadDesignCategory. The presenter answers
 * through showDesignBanners, showClassicCases and hideLoading. isLoading ties the refresh spinner
 * to those answers. A non-null bannerAdapter marks that the carousel has content, which onResume
 * and onStop check before starting or stopping auto-play.
 */
package com.project.huibinzang.ui.classroom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.classroom.ClassDesignCategoryContract;
import com.project.huibinzang.classroom.ClassRoomCategoryDesignPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomCategoryDesignAdapter;
import com.project.huibinzang.ui.classroom.adapter.DesignBannerPagerAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲堂-分类-设计
 */
public class ClassRoomCategoryDesignActivity extends BaseActivity<ClassDesignCategoryContract.Presenter>
                        implements SwipeRefreshLayout.OnRefreshListener, ClassDesignCategoryContract.View{

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.title_bar)
    TopBar mTopBar;

    private View headerView;
    private ClassRoomCategoryDesignAdapter designAdapter;
    private DesignBannerPagerAdapter bannerAdapter;

    private ImageView mouthHotImage;
    private BannerView bannerView;
    private ImageView yearHotImage;

    private String title;

    /**
     * True from a load request until hideLoading runs, so the spinner is switched off once per
     * request.
     */
    private boolean isLoading = false;

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("detail_title");
        mTopBar.setTitle(title);

        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated without a parent because the list adapter attaches it as a header row.
        headerView = View.inflate(activity, R.layout.item_classroom_design_head, null);
        bannerView = (BannerView) headerView.findViewById(R.id.banner);

        bannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(activity,5));
        mouthHotImage = (ImageView)headerView.findViewById(R.id.img_mouth_hot);
        yearHotImage = (ImageView)headerView.findViewById(R.id.img_year_hot);
        // Both images open the trend screen. date_type 0 (month image) and 1 (year image) become
        // that screen's initial tab index.
        mouthHotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassRoomCategoryDesignActivity.this, ClassRoomDesignTrendActivity.class);
                intent.putExtra("date_type",0);
                startActivity(intent);
            }
        });
        yearHotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassRoomCategoryDesignActivity.this, ClassRoomDesignTrendActivity.class);
                intent.putExtra("date_type",1);
                startActivity(intent);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        designAdapter = new ClassRoomCategoryDesignAdapter();
        designAdapter.addHeaderView(headerView);
        mRv.setAdapter(designAdapter);
        designAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every data item is a ClassicCaseListBean, which holds as long
                // as only showClassicCases fills the adapter.
                ClassRoomCategoryDesignBean.ClassicCaseListBean bean = (ClassRoomCategoryDesignBean.ClassicCaseListBean) adapter.getData().get(position);
                Intent intent = new Intent(ClassRoomCategoryDesignActivity.this, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id",bean.getContentId());
                // The web view screen gets the case's content id together with data type 2.
                intent.putExtra("key_data_type",2);
                startActivity(intent);
            }
        });
        presenter.loadDesignCategory();
        // The spinner is switched on by hand for the first load, because SwipeRefreshLayout shows
        // it by itself only after a user swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        isLoading = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomCategoryDesignPresenter();
    }

    @Override
    public void onRefresh() {
        // A swipe has already shown the spinner, so only the flag is set here.
        presenter.loadDesignCategory();
        isLoading = true;
    }


    @Override
    public void showDesignBanners(List<ClassRoomCategoryDesignBean.DesignBannerListBean> banners,
                                  ClassRoomCategoryDesignBean.IndustryTrendBean industryTrend) {
        ImageLoader.getInstance().showWithContentDefault(activity,R.mipmap.domain_month,mouthHotImage);
        ImageLoader.getInstance().showWithContentDefault(activity,R.mipmap.domain_year,yearHotImage);
        // For a null or empty list, an existing adapter is stopped and emptied, then dropped.
        // onResume and onStop then skip auto-play, and the next non-empty list builds a fresh
        // adapter.
        if(banners == null || banners.size() == 0){
            if(bannerAdapter != null){
                bannerView.stopAutoPlay();
                bannerAdapter.setBanners(new ArrayList<ClassRoomCategoryDesignBean.DesignBannerListBean>());
                bannerAdapter.notifyDataSetChanged();
            }
            bannerAdapter = null;
        }else {
            // The first non-empty list creates the adapter. Later lists stop auto-play, swap the
            // data and notify before play restarts below.
            if(bannerAdapter == null){
                bannerAdapter = new DesignBannerPagerAdapter(getSupportFragmentManager(),banners);
                bannerView.setAdapter(bannerAdapter);
            } else{
                bannerView.stopAutoPlay();
                bannerAdapter.setBanners(banners);
                bannerAdapter.notifyDataSetChanged();
            }
            bannerView.startAutoPlay();
        }
    }

    @Override
    public void showClassicCases(List<ClassRoomCategoryDesignBean.ClassicCaseListBean> cases) {
        // Replaces the whole case list; the header row is untouched.
        designAdapter.replaceData(cases);
    }

    @Override
    public void hideLoading() {
        // Only clears the spinner when a request set the flag, so extra calls do nothing.
        if(isLoading){
            mSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play restarts on return only when banners are present; onStop pauses it while the
        // screen is hidden.
        if(bannerAdapter != null)
            bannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(bannerAdapter != null)
            bannerView.stopAutoPlay();
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold swipeLayout, recyclerView and title_bar for the binding to succeed.
        return R.layout.common_simple_list;
    }

    @Override
    protected String getPageName() {
        return "讲堂-分类-设计";
    }
}
