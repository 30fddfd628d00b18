/*
 * Recommendation tab of the design section. It shows classic cases under a header that holds a
 * banner carousel and two images; these open the trend page with date_type 0 or 1.
 * loadDesignCategoryList is answered through showCategoryBanners and showCategoryCases, then
 * hideLoading. The banner adapter is built on the first banner data, reused on later refreshes and
 * dropped when the banners are empty. Its presence decides whether onResume starts autoplay. There
 * is no paging: each load replaces the whole case list.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.classroom.ClassDesignCategoryListContract;
import com.project.huibinzang.classroom.ClassRoomDesignPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.ui.classroom.activity.ClassRoomDesignTrendActivity;
import com.project.huibinzang.ui.classroom.adapter.ClassRoomCategoryDesignAdapter;
import com.project.huibinzang.ui.classroom.adapter.DesignBannerPagerAdapter;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomDesignRecommendFragment extends BaseFragment<ClassDesignCategoryListContract
        .Presenter> implements SwipeRefreshLayout.OnRefreshListener, ClassDesignCategoryListContract
        .View
{
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView mRv;
    /**
     * This view lives in the header, so it is looked up in initViews rather than bound.
     */
    BannerView bannerView;
    private ImageView mouthHotImage;
    private ImageView yearHotImage;
    /**
     * Null means no banner is showing, and onResume will not start autoplay.
     */
    private DesignBannerPagerAdapter bannerAdapter;
    private ClassRoomCategoryDesignAdapter adapter;
    /**
     * Starts false and is set when a load begins.
     */
    private boolean refreshPending = false;
    private View headerView;

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomDesignPresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Inflated with no parent, then attached to the list through addHeaderView.
        headerView = View.inflate(context, R.layout.item_classroom_design_head, null);
        bannerView = (BannerView) headerView.findViewById(R.id.banner);
        // 5 dp is converted to pixels for the indicator's bottom margin.
        bannerView.setIndicatorMarginBottom(CommonUtils.dp2Px(context, 5.0F));
        mouthHotImage = (ImageView) headerView.findViewById(R.id.img_mouth_hot);
        yearHotImage = (ImageView) headerView.findViewById(R.id.img_year_hot);

        mouthHotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClassRoomDesignTrendActivity.class);
                // date_type 0 is sent from the month image; the year image sends 1.
                intent.putExtra("date_type", 0);
                startActivity(intent);
            }
        });

        yearHotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ClassRoomDesignTrendActivity.class);
                intent.putExtra("date_type", 1);
                startActivity(intent);
            }
        });

        //初始化分类列表
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassRoomCategoryDesignAdapter();
        // The header scrolls with the list, above the cases.
        adapter.addHeaderView(headerView);

        //进入内容详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The clicked case opens the detail page with data type 2.
                ClassRoomCategoryDesignBean.ClassicCaseListBean bean =
                        (ClassRoomCategoryDesignBean.ClassicCaseListBean)
                                baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", bean.getContentId());
                intent.putExtra("key_data_type", 2);
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);
        // The first load starts here; the spinner is switched on by hand because setRefreshing
        // does not call onRefresh.
        presenter.loadDesignCategoryList();
        mSwipeRefreshLayout.setRefreshing(true);
        refreshPending = true;
    }

    @Override
    public void onRefresh() {
        presenter.loadDesignCategoryList();
        refreshPending = true;
    }

    @Override
    public void showCategoryBanners(List<ClassRoomCategoryDesignBean.DesignBannerListBean>
                                            designBannerListBeans,
                                    ClassRoomCategoryDesignBean.IndustryTrendBean industryTrendBean
    )
    {
        // Both header images are reloaded from bundled resources on every banner callback.
        ImageLoader.getInstance().showWithContentDefault(context, R.mipmap.domain_month,
                mouthHotImage);
        ImageLoader.getInstance().showWithContentDefault(context, R.mipmap.domain_year,
                yearHotImage);

        // For a null or empty list, autoplay is stopped, the pager is emptied, the adapter is
        // dropped and the banner hidden. The next non-empty list builds a new adapter.
        if (designBannerListBeans == null || designBannerListBeans.size() == 0) {
            if (bannerAdapter != null) {
                bannerView.stopAutoPlay();
                bannerAdapter.setBanners(new ArrayList<ClassRoomCategoryDesignBean
                        .DesignBannerListBean>());
                bannerAdapter.notifyDataSetChanged();
            }
            bannerAdapter = null;
            bannerView.setVisibility(View.GONE);
        } else {
            // The first non-empty list creates the adapter; later lists stop autoplay and swap
            // their data into it.
            if (bannerAdapter == null) {
                bannerAdapter = new DesignBannerPagerAdapter(getFragmentManager(),
                        designBannerListBeans);
                bannerView.setAdapter(bannerAdapter);
            } else {
                bannerView.stopAutoPlay();
                bannerAdapter.setBanners(designBannerListBeans);
                bannerAdapter.notifyDataSetChanged();
            }
            bannerView.setVisibility(View.VISIBLE);
            // Autoplay restarts after every non-empty update.
            bannerView.startAutoPlay();
        }
    }

    @Override
    public void showCategoryCases(List<ClassRoomCategoryDesignBean.ClassicCaseListBean>
                                          classicCaseListBeans) {
        // Replaces every case at once; this tab has no load-more.
        adapter.replaceData(classicCaseListBeans);
    }

    @Override
    public void hideLoading() {
        // Unlike the list tabs, this only stops the spinner and shows no empty view.
        if (refreshPending) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshPending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay resumes only when a banner adapter exists.
        if (bannerAdapter != null) {
            bannerView.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay and drops the adapter; the next non-empty showCategoryBanners builds a
        // new one.
        if (bannerAdapter != null) {
            bannerView.stopAutoPlay();
            bannerAdapter = null;
        }
    }

    @Override
    protected String getPageName() {
        return "设计推荐页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom_design_tab;
    }
}
