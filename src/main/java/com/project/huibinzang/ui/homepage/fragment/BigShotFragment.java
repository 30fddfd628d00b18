/*
 * Builds the celebrity home tab: a fixed grid of category shortcuts, a horizontal list of popular
 * celebrities and a report carousel, all reloaded by pull-to-refresh. initViews wires the three
 * views and then asks the presenter to load data. The CelebrityReportContract.View callbacks
 * showReports, showBaseInfo and showMenu receive what was loaded, and hideLoading stops the
 * refresh spinner. categoryList is built once and then changed in place by showMenu, which
 * attaches the specialty codes that later category clicks pass on. Activity results chain a
 * request coded 25841 into a QR scan whose text goes to presenter.submitReport.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.project.huibinzang.ui.celebrity.activity.CelebrityHotActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebrityReportActivity;
import com.project.huibinzang.ui.celebrity.activity.CelebritySearchActivity;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityBaseAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.ui.common.adapter.CategoryRootAdapter;
import com.project.huibinzang.util.SharedPreUtils;
import com.youth.banner.threeDBanner.library.BigShortBannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 大咖首页页面
 */
public class BigShotFragment extends BaseFragment<CelebrityReportContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, CelebrityReportContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView mCategoryRv;
    @BindView(R.id.rv_hot)
    RecyclerView mHotRv;
    @BindView(R.id.fresh_title_layout)
    RelativeLayout mFreshTitleRl;
    @BindView(R.id.hot_title_layout)
    RelativeLayout mHotTitleRl;
    @BindView(R.id.banner_header)
    BigShortBannerViewPager bannerHeader;

    private CelebrityBaseAdapter hotAdapter;
    /**
     * Built once in initViews, so its index matches the grid position. showMenu fills in specialty
     * codes in place, and the category click reads them at click time.
     */
    private List<UiCategoryBean> categoryList;

    @Override
    protected String getPageName() {
        return "首页-大咖";
    }

    @Override
    protected void initPresenter() {
        presenter = new CelebrityHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bigshot;
    }

    @Override
    protected void initViews() {
        // All three colors are the same, so the spinner shows a single color while it cycles.
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //设置分类列表
        mCategoryRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categoryList = new ArrayList<>();
        // The loop is bounded by categoryIcons.length and also reads categoryNames[i], so
        // categoryNames must be at least as long as categoryIcons.
        for (int i = 0; i < HomeMenuConfig.categoryIcons.length; i++) {
            UiCategoryBean bean = new UiCategoryBean();
            bean.setImageResouce(HomeMenuConfig.categoryIcons[i]);
            bean.setCategoryName(HomeMenuConfig.categoryNames[i]);
            categoryList.add(bean);
        }
        CategoryRootAdapter adapter = new CategoryRootAdapter(categoryList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //第8项进入搜索
                if (position == 7) {
                    Intent searchIntent = new Intent(context, CelebritySearchActivity.class);
                    startActivity(searchIntent);
                } else {
                    Intent categoryIntent = new Intent(getActivity(), CelebrityCategoryActivity.class);
                    categoryIntent.putExtra("stair_type", 3);
                    // The code is whatever showMenu stored for this name. If no menu entry has
                    // matched yet, this passes the bean's unset value.
                    categoryIntent.putExtra("category_type", categoryList.get(position).getSpecialtyCode());
                    categoryIntent.putExtra("category_name", categoryList.get(position).getCategoryName());
                    startActivity(categoryIntent);
                }
            }
        });
        mCategoryRv.setAdapter(adapter);

        //设置最热榜数据
        mHotRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotAdapter = new CelebrityBaseAdapter();
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the adapter's own data, so it always matches the
                // list most recently passed to replaceData.
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                // The int account id is sent as a String extra.
                intent.putExtra("accountId", String.valueOf(accountId));
                startActivity(intent);
            }
        });
        mHotRv.setAdapter(hotAdapter);

        // The spinner is turned on by hand because the first load does not come from a swipe.
        // hideLoading turns it off again.
        presenter.loadMoreReports();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 报道轮播
     */
    private void bindReportBanner(final List<CelebrityReportBean> reports) {
        // The three lists are filled in step, so index i of each list describes reports.get(i).
        List<String> reportImages = new ArrayList<String>();
        List<String> names = new ArrayList<String>();
        List<String> titles = new ArrayList<String>();
        // Both branches add the field's own value. For example, a report with an empty title adds
        // "" to titles, keeping the lists aligned with reports.
        for (int i = 0; i < reports.size(); i++) {
            if (reports.get(i).getReporImageAddr().equals("")) {
                reportImages.add("");
            } else {
                reportImages.add(reports.get(i).getReporImageAddr());
            }

            if (reports.get(i).getPositionName().equals("")) {
                names.add("");
            } else {
                names.add(reports.get(i).getPositionName());
            }
            if (reports.get(i).getReportTitle().equals("")) {
                titles.add("");
            } else {
                titles.add(reports.get(i).getReportTitle());
            }
        }

        // Configures the carousel and shows it. The click listener is attached to the object that
        // show() returns.
        bannerHeader.setData(reportImages, names, titles, false)
                .setPageMargins(0, 0)
                .startAutoPlay(6)
                .setSelectedPosition(2)
                .createIndicators(7)
                .setIndicatorPadding(12)
                .show()
                .setClickListener(new BigShortBannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(final int position) {
                        Log.i("test", "--------------00x1");
                        // The page position is used directly as an index into reports. This relies
                        // on the banner having one page per report, in the same order.
                        String reportId = reports.get(position).getReportId();
                        Intent toWebPageIntent = new Intent(context, ReplyWebViewActivity.class);
                        toWebPageIntent.putExtra("key_content_id", reportId);
                        toWebPageIntent.putExtra("key_data_type", 1);
                        startActivity(toWebPageIntent);
                    }
                });
    }

    /**
     * Both "more" links open a full list screen; which one is chosen by the clicked view's id.
     */
    @OnClick({R.id.tv_fresh_more, R.id.tv_hot_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_more:
                startActivity(new Intent(context, CelebrityHotActivity.class));
                break;
            case R.id.tv_fresh_more:
                startActivity(new Intent(context, CelebrityReportActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the same load that initViews starts. The spinner shown by the swipe stays
        // on until hideLoading.
        presenter.loadMoreReports();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.i("BigShotFragment", "onFragmentResume: 333333333333333333");
    }

    @Override
    public void showReportError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReports(List<CelebrityReportBean> list) {
        bindReportBanner(list);
    }

    @Override
    public void showBaseInfo(List<CelebrityBaseInfoBean> list) {
        // A null or empty list hides both the hot section title and its list, so no empty header
        // is shown.
        if (list == null || list.size() == 0) {
            mHotTitleRl.setVisibility(View.GONE);
            mHotRv.setVisibility(View.GONE);
            return;
        }
        mHotTitleRl.setVisibility(View.VISIBLE);
        mHotRv.setVisibility(View.VISIBLE);
        // replaceData swaps the adapter's data for the new list; the notify call then redraws
        // every row.
        hotAdapter.replaceData(list);
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMenu(List<CategoryMenuBean> list) {
        // A null menu leaves the existing codes as they are.
        if (list == null) {
            return;
        }
        // Categories are matched by display name. Every category whose name matches gets the code,
        // and a later menu entry with the same value overwrites an earlier one. The grid is not
        // redrawn, because the codes are only read when a category is clicked.
        for (CategoryMenuBean menuBean : list) {
            for (UiCategoryBean dataBean : categoryList) {
                if (dataBean.getCategoryName().equals(menuBean.getSpecialtyValue())) {
                    dataBean.setSpecialtyCode(menuBean.getSpecialtyCode());
                }
            }
        }
    }

    @Override
    public void showReportCount(int count) {

    }

    @Override
    public void hideLoading() {
        // Stops the spinner for both the first load and a swipe refresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without data are ignored for both request codes.
        if (requestCode == 25841 && data != null) {
            boolean isCheck = data.getBooleanExtra("is_never_show", false);
            // The saved flag is the inverse of the checkbox: is_never_show true stores false under
            // "scanGuide".
            SharedPreUtils.getInstance().saveValue("scanGuide", !isCheck);
            Intent mIntent = new Intent(context, CaptureActivity.class);
            mIntent.putExtra("perfix_url", "https://api.sample-host.example:8443/");
            // The scanner's result returns here with request code 0x1528 and is handled by the
            // branch below.
            startActivityForResult(mIntent, 0x1528);
        } else if (requestCode == 0x1528 && data != null) {
            String qrcodeResult = data.getStringExtra("qrcode_result");
            // The scanned text goes to the presenter unchanged; this fragment does no parsing.
            presenter.submitReport(qrcodeResult);
        }
    }

    @Override
    public void showRelatedBaseInfo(List<CelebrityBaseInfoBean> list) {

    }

    @Override
    public void showNewsList(List<CelebrityNewsBean> list) {

    }
}
