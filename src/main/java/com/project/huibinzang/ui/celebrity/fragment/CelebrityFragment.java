/*
 * Runs the celebrity home screen. It builds a category grid from HomeMenuConfig, three horizontal
 * lists (reports, hot and fresh) and a news banner, and fills them as the presenter calls back
 * through the CelebrityReportContract.View methods. Lifecycle and user events go to the presenter
 * through refreshReports, loadMoreReports and submitReport, and the presenter answers with show
 * and loading callbacks. The loading flag, the bannerAdapter reference and the category list are
 * shared between those callbacks and the click handlers. The bound views are set in onCreateView
 * and set to null again by unbind in onDestroyView.
 */
package com.project.huibinzang.ui.celebrity.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.project.huibinzang.R;
import com.project.huibinzang.app.HomeMenuConfig;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.CelebrityReportContract;
import com.project.huibinzang.celebrity.CelebrityHomePresenter;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityReportBean;
import com.project.huibinzang.model.bean.common.CategoryMenuBean;
import com.project.huibinzang.model.bean.common.UiCategoryBean;
import com.project.huibinzang.ui.celebrity.activity.CelebrityCategoryActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebrityFreshActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebrityHotActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebrityReportActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebritySearchActivity;
import com.project.huibinzang.ui.celebrity.activity.DomainNewsActivity;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityBaseAdapter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityNewsPagerAdapter;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityReportAdapter;
import com.project.huibinzang.ui.common.activity.MessageActivity;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.activity.ScanGuideActivity;
import com.project.huibinzang.ui.common.adapter.CategoryRootAdapter;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.BannerView;
import com.project.huibinzang.widget.TopBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class CelebrityFragment extends BaseFragment<CelebrityReportContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, CelebrityReportContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.rv_category)
    RecyclerView mCategoryRv;
    @BindView(R.id.report_title_layout)
    RelativeLayout mReportTitleRl;
    @BindView(R.id.rv_report)
    RecyclerView mReportRv;
    @BindView(R.id.news_title_layout)
    RelativeLayout mNewsTitleRl;
    @BindView(R.id.banner)
    BannerView mBanner;
    @BindView(R.id.hot_title_layout)
    RelativeLayout mHotTitleRl;
    @BindView(R.id.rv_hot)
    RecyclerView mHotRv;
    @BindView(R.id.fresh_title_layout)
    RelativeLayout mFreshTitleRl;
    @BindView(R.id.rv_fresh)
    RecyclerView mFreshRv;

    /**
     * Null means no banner is showing. showNewsList creates it on the first non-empty list and
     * drops it on an empty one, and onPageStart and onPageEnd touch autoplay only while it is
     * non-null.
     */
    private CelebrityNewsPagerAdapter bannerAdapter;
    /**
     * Filled once in initViews with names and icons. showMenu later adds specialty codes, which
     * the category click handler reads.
     */
    private List<UiCategoryBean> categories;
    private CelebrityReportAdapter reportAdapter;
    private CelebrityBaseAdapter hotAdapter;
    private CelebrityBaseAdapter freshAdapter;

    /**
     * True from showLoading until hideLoading. Only the category grid checks it, and it ignores
     * taps while it is set.
     */
    private boolean loading;
    /**
     * Picks the branch onPageStart takes and decides whether onPageEnd stops the banner.
     * onPageStart resets it to false after using it.
     */
    private boolean needRefresh;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder2;

    @Override
    protected void initViews() {
        // The left button opens messages. The right button starts the QR scan flow, and only after
        // the camera permission is granted.
        mTitleBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {

            @Override
            public void onLeftClick() {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRightClick() {
                AndPermission.with(activity)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // "scanGuide" defaults to true, so the guide shows until a guide
                                // result stores false. Request code 25841 sends the guide's result
                                // to the second branch of onActivityResult.
                                if (SharedPreUtils.getInstance().getValue("scanGuide", true)) {
                                    Intent intent = new Intent(context, ScanGuideActivity.class);
                                    startActivityForResult(intent,
                                            25841);
                                } else {
                                    // Skips the guide and opens the scanner directly. Request code
                                    // 5416 makes onActivityResult pass the scanned text to
                                    // submitReport.
                                    Intent intent = new Intent(context, CaptureActivity.class);
                                    intent.putExtra("perfix_url", "https://api.service.example:8443/");
                                    startActivityForResult(intent,
                                            5416);
                                }
                            }
                        })
                        .onDenied(new PermissionDeniedAction(activity))
                        .start();

            }

        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED,
                Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Four columns means categories at indexes 0 to 3 fill the first row and 4 to 7 fill the
        // second.
        mCategoryRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categories = new ArrayList<>();
        // The loop runs over categoryIcons' length but also indexes categoryNames. The names array
        // must be at least as long as the icons array, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < HomeMenuConfig.categoryIcons.length; i++) {
            UiCategoryBean category = new UiCategoryBean();
            category.setImageResouce(HomeMenuConfig.categoryIcons[i]);
            category.setCategoryName(HomeMenuConfig.categoryNames[i]);
            categories.add(category);
        }
        CategoryRootAdapter categoryAdapter = new CategoryRootAdapter(categories);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (loading) {
                    return;
                }
                // The cell at index 7, the eighth one, opens search. Every other cell opens the
                // category list with the specialty code that showMenu attached to it. If showMenu
                // never matched that cell's name, the extra carries whatever getSpecialtyCode
                // returns unset.
                if (position == 7) {
                    Intent intent = new Intent(context, CelebritySearchActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CelebrityCategoryActivity.class);
                    intent.putExtra("stair_type", 3);
                    intent.putExtra("category_type", categories.get(position).getSpecialtyCode());
                    intent.putExtra("category_name", categories.get(position).getCategoryName());
                    startActivity(intent);
                }
            }
        });
        mCategoryRv.setAdapter(categoryAdapter);

        mReportRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data. showReports supplies the list through replaceData.
        reportAdapter = new CelebrityReportAdapter(null);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String contentId = ((CelebrityReportBean) adapter.getData().get(position)).getReportId();
                Intent intent = new Intent(context, ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", contentId);
                intent.putExtra("key_data_type", 1);
                startActivity(intent);
            }
        });
        // A tap on a child view inside an item opens the author's home page rather than the
        // report. The tapped view is the shared element named "headImg" for the transition, and
        // the int account id is sent as a String.
        reportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int accountId = ((CelebrityReportBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),view,"headImg");
                startActivity(intent, options.toBundle());
            }
        });
        mReportRv.setAdapter(reportAdapter);

        mHotRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotAdapter = new CelebrityBaseAdapter();
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });
        mHotRv.setAdapter(hotAdapter);

        // Converts 16dp to pixels for the banner indicator's bottom margin.
        mBanner.setIndicatorMarginBottom(CommonUtils.dp2Px(context, 16.0F));

        mFreshRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        freshAdapter = new CelebrityBaseAdapter();
        freshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });
        mFreshRv.setAdapter(freshAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_celebrity;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new CelebrityHomePresenter();
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        if (needRefresh) {
            presenter.loadMoreReports();
            mSwipeRefreshLayout.setRefreshing(true);
            needRefresh = false;
        } else {
            if (null != bannerAdapter) {
                mBanner.startAutoPlay();
            }
            presenter.refreshReports();
        }
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // Autoplay stops only when a banner exists. While needRefresh is set it is left running.
        if (!needRefresh && null != bannerAdapter) {
            mBanner.stopAutoPlay();
        }
    }

    @OnClick({R.id.rl_search_bar, R.id.tv_fresh_more, R.id.tv_hot_more, R.id.tv_news_more, R.id.tv_report_more, R.id.search_bar_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report_more:
                startActivity(new Intent(context, CelebrityReportActivity.class));
                break;
            case R.id.tv_news_more:
                startActivity(new Intent(context, DomainNewsActivity.class));
                break;
            case R.id.tv_fresh_more:
                startActivity(new Intent(context, CelebrityFreshActivity.class));
                break;
            case R.id.tv_hot_more:
                startActivity(new Intent(context, CelebrityHotActivity.class));
                break;
            case R.id.rl_search_bar:
            case R.id.search_bar_layout:
                startActivity(new Intent(context, CelebritySearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadMoreReports();
    }

    @Override
    protected String getPageName() {
        return "大咖-主页";
    }

    @Override
    public void showReportError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReportCount(int effectiveReportCount) {
        // Only 1 and 0 change the dot. Any other count, for example 2, leaves it as it was.
        if (1 == effectiveReportCount) {
            mTitleBar.setLeftDotVisibility(true);
        } else if (0 == effectiveReportCount) {
            mTitleBar.setLeftDotVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showReports(List<CelebrityReportBean> reports) {
        // A null or empty list hides the title and the list together. The adapter's old data
        // stays, but it is not visible.
        if (reports == null || reports.size() == 0) {
            mReportTitleRl.setVisibility(View.GONE);
            mReportRv.setVisibility(View.GONE);
        } else {
            mReportTitleRl.setVisibility(View.VISIBLE);
            mReportRv.setVisibility(View.VISIBLE);
            // Replaces the whole list, then redraws it.
            reportAdapter.replaceData(reports);
            reportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNewsList(List<CelebrityNewsBean> newsList) {
        if (newsList == null || newsList.size() == 0) {
            // An empty list clears and refreshes the existing banner, then drops the adapter. The
            // next non-empty list builds a new adapter, and until then onPageStart and onPageEnd
            // skip autoplay.
            if (null != bannerAdapter) {
                mBanner.stopAutoPlay();
                bannerAdapter.setNewsList(new ArrayList<CelebrityNewsBean>());
                bannerAdapter.refresh();
            }
            bannerAdapter = null;
            mNewsTitleRl.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
        } else {
            if (bannerAdapter == null) {
                // The pager adapter uses the activity's fragment manager, not this fragment's
                // child manager.
                bannerAdapter = new CelebrityNewsPagerAdapter(getActivity().getSupportFragmentManager(), newsList);
                mBanner.setAdapter(bannerAdapter);
            } else {
                mBanner.stopAutoPlay();
                bannerAdapter.setNewsList(newsList);
                bannerAdapter.refresh();
            }
            mBanner.startAutoPlay();
            mNewsTitleRl.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBaseInfo(List<CelebrityBaseInfoBean> resultList) {
        if (resultList == null || resultList.size() == 0) {
            mHotTitleRl.setVisibility(View.GONE);
            mHotRv.setVisibility(View.GONE);
        } else {
            mHotTitleRl.setVisibility(View.VISIBLE);
            mHotRv.setVisibility(View.VISIBLE);
            hotAdapter.replaceData(resultList);
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRelatedBaseInfo(List<CelebrityBaseInfoBean> resultList) {
        if (resultList == null || resultList.size() == 0) {
            mFreshTitleRl.setVisibility(View.GONE);
            mFreshRv.setVisibility(View.GONE);
        } else {
            mFreshTitleRl.setVisibility(View.VISIBLE);
            mFreshRv.setVisibility(View.VISIBLE);
            freshAdapter.replaceData(resultList);
            freshAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showMenu(List<CategoryMenuBean> menuItems) {
        // A null list is ignored. An empty list changes no codes.
        if (menuItems == null) {
            return;
        }
        for (CategoryMenuBean menuItem : menuItems) {
            for (UiCategoryBean categoryName : categories) {
                // Matches on the displayed name equalling specialtyValue. If several menu items
                // share a name, the last one's code wins.
                if (categoryName.getCategoryName().equals(menuItem.getSpecialtyValue())) {
                    categoryName.setSpecialtyCode(menuItem.getSpecialtyCode());
                }
            }
        }
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh spinner, both for the swipe gesture and for the spinner
        // started in onPageStart.
        loading = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // The scanner's text goes straight to the presenter. A null intent skips it.
        if (requestCode == 5416 && returnIntent != null) {
            String result = returnIntent.getStringExtra("qrcode_result");
            presenter.submitReport(result);
        } else if (requestCode == 25841 && returnIntent != null) {
            boolean isNeverShow = returnIntent.getBooleanExtra("is_never_show", false);
            SharedPreUtils.getInstance().saveValue("scanGuide", !isNeverShow);
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("perfix_url", "https://api.service.example:8443/");
            startActivityForResult(intent, 5416);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null and detaches the click listeners.
        unbinder2.unbind();
    }
}
