/*
 * Builds the company home page: a fixed three-entry service grid, an activity banner, and
 * horizontal lists of recommended organizations and people, with each item opening its own detail
 * screen. The presenter's loadHome fills the page by calling back showBanners, showOrgs and
 * showCelebrities, and hideLoading stops the pull-to-refresh spinner. The first load starts from
 * onVisible, which runs from the base class or from onHiddenChanged when the fragment is shown
 * again. The firstLoad flag lets that happen only once, and later reloads come only from pulling
 * to refresh. Views must be bound before initViews creates the adapters that these callbacks fill.
 */
package com.project.huibinzang.ui.company.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.app.HomeMenuConfig;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.company.CompanyHomeContract;
import com.project.huibinzang.model.bean.celebrity.CelebrityBaseInfoBean;
import com.project.huibinzang.model.bean.common.UiCategoryBean;
import com.project.huibinzang.model.bean.company.CompanyBannerBean;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;
import com.project.huibinzang.presenter.company.CompanySummaryPresenter;
import com.project.huibinzang.ui.celebrity.activity.CelebrityJoinListActivity;
import com.project.huibinzang.ui.celebrity.adapter.CelebrityBaseAdapter;
import com.project.huibinzang.ui.common.activity.PersonalHomePageActivity;
import com.project.huibinzang.ui.company.activity.CompanySearchActivity;
import com.project.huibinzang.ui.company.activity.OrganizationActivity;
import com.project.huibinzang.ui.company.activity.RecruitHomeActivity;
import com.project.huibinzang.ui.company.activity.RequirementActivity;
import com.project.huibinzang.ui.company.adapter.CompanyHomeOrgAdapter;
import com.project.huibinzang.ui.company.adapter.CompanyServerAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.GlideImageLoader;
import com.youth.banner.CustomThreeBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：企业黄页-主页
 */

public class CompanyFragment extends BaseFragment<CompanyHomeContract.CompanyHomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        CompanyHomeContract.CompanyHomeView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.banner1)
    CustomThreeBanner banner;
    @BindView(R.id.rv_server)
    RecyclerView mServerRv;
    @BindView(R.id.organization_title_layout)
    RelativeLayout mOrganizationTitle;
    @BindView(R.id.rv_organization)
    RecyclerView mOrganizationRv;
    @BindView(R.id.celebrity_title_layout)
    RelativeLayout mCelebrityTitle;
    @BindView(R.id.rv_celebrity)
    RecyclerView mCelebrityRv;

    private CompanyServerAdapter serverAdapter;
    private CompanyHomeOrgAdapter orgAdapter;
    private CelebrityBaseAdapter celebrityAdapter;

    /**
     * True until the first call to onVisible starts loading, so showing the tab again does not
     * reload the page each time.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected String getPageName() {
        return "企业-主页";
    }

    @Override
    protected void initPresenter() {
        presenter = new CompanySummaryPresenter();
    }

    @Override
    protected void initViews() {
        // Passing the same color three times keeps the refresh spinner red through its whole color
        // cycle.
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        /** 设置服务适配器 **/
        mServerRv.setLayoutManager(new GridLayoutManager(context, 3));
        // Takes the first three icon and name pairs from HomeMenuConfig, so both arrays need at
        // least three entries. The order of this list is the position that the click handler below
        // switches on.
        List<UiCategoryBean> categoryBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            UiCategoryBean categoryBean = new UiCategoryBean();
            categoryBean.setImageResouce(HomeMenuConfig.serverIcons[i]);
            categoryBean.setCategoryName(HomeMenuConfig.serverNames[i]);
            categoryBeans.add(categoryBean);
        }
        serverAdapter = new CompanyServerAdapter(categoryBeans);
        serverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1 and 2 open the search, requirement and recruiting screens, in the
                // same order as the grid entries built above.
                switch (position) {
                    case 0:
                        Intent searchIntent = new Intent(getActivity(), CompanySearchActivity.class);
                        startActivity(searchIntent);
                        break;
                    case 1:
                        Intent requirementIntent = new Intent(getActivity(), RequirementActivity.class);
                        startActivity(requirementIntent);
                        break;
                    case 2:
                        Intent recruitIntent = new Intent(getActivity(), RecruitHomeActivity.class);
                        startActivity(recruitIntent);
                        break;
                    case 3:
                        Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
        mServerRv.setAdapter(serverAdapter);
        /** 机构推荐适配器 **/
        mOrganizationRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        orgAdapter = new CompanyHomeOrgAdapter();
        orgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's detail URL and content id go to the shared web-view launcher
                // with the title 机构详情.
                String detailURL = ((CompanyOrgBean) adapter.getData().get(position)).getDetailURL();
                String companyId = ((CompanyOrgBean) adapter.getData().get(position)).getContentId();
                ActivityHelper.startWebViewActivity(activity, detailURL, companyId, "机构详情", 4);
            }
        });
        mOrganizationRv.setAdapter(orgAdapter);
        /** 人脉推荐适配器 **/
        mCelebrityRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        celebrityAdapter = new CelebrityBaseAdapter();
        celebrityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The int account id is sent as a String extra under accountId.
                int accountId = ((CelebrityBaseInfoBean) adapter.getData().get(position)).getAccountId();
                Intent personHomeIntent = new Intent(context, PersonalHomePageActivity.class);
                personHomeIntent.putExtra("accountId", String.valueOf(accountId));
                startActivity(personHomeIntent);
            }
        });
        mCelebrityRv.setAdapter(celebrityAdapter);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts the first load and turns the spinner on by hand, because no pull gesture started
        // it. hideLoading turns it off again.
        if (firstLoad) {
            presenter.loadHome();
            mSwipeRefreshLayout.setRefreshing(true);
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs by show/hide, which never calls setUserVisibleHint.
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole page. The spinner is stopped in hideLoading.
        presenter.loadHome();
    }

    /**
     * 设置banner
     */
    @Override
    public void showBanners(final List<CompanyBannerBean> banners) {
        // Splits each banner into three parallel lists of image, title and time, so index i in
        // each list comes from banners.get(i). The click callback below uses the position it
        // receives to look up the same banners list.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).getActivityBanner());
            titles.add(banners.get(i).getActivityTitle());
            contents.add(banners.get(i).getActivityTime());
        }
        banner.a(new GlideImageLoader());
        banner.b(images);
        banner.setContents(contents);
        banner.a(titles);
        banner.a(true);
        banner.c(1500);
        banner.d(6);
        banner.a();
        banner.a(new com.youth.banner.b.a_2() {
            @Override
            public void a(int position) {
                // Reads the list passed to this call, so each call installs a listener over its
                // own banners.
                ActivityHelper.startWebViewActivity(getActivity(), banners.get(position).getDetailURL(),
                        banners.get(position).getActivityId(), "活动详情", 5);
            }
        });
    }

    /**
     * 机构推荐
     */
    @Override
    public void showOrgs(List<CompanyOrgBean> data) {
        // Null or empty data hides both the section header and its list; the adapter keeps its old
        // items, but they are not shown. Non-empty data makes the section visible again, so a
        // later refresh can bring back a hidden section.
        if (data == null || data.size() == 0) {
            mOrganizationTitle.setVisibility(View.GONE);
            mOrganizationRv.setVisibility(View.GONE);
        } else {
            mOrganizationTitle.setVisibility(View.VISIBLE);
            mOrganizationRv.setVisibility(View.VISIBLE);
            orgAdapter.replaceData(data);
        }
    }

    /**
     * 名人推荐
     */
    @Override
    public void showCelebrities(List<CelebrityBaseInfoBean> data) {
        // Uses the same rule as showOrgs, applied to the people section.
        if (data == null || data.size() == 0) {
            mCelebrityTitle.setVisibility(View.GONE);
            mCelebrityRv.setVisibility(View.GONE);
        } else {
            mCelebrityTitle.setVisibility(View.VISIBLE);
            mCelebrityRv.setVisibility(View.VISIBLE);
            celebrityAdapter.replaceData(data);
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the spinner, whether onVisible or a pull gesture started it.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.tv_organization_more, R.id.tv_celebrity_more})
    void onClick(View view) {
        // Routes the two "more" links; each opens the full list for its section.
        switch (view.getId()) {
            case R.id.tv_organization_more:
                startActivity(new Intent(getActivity(), OrganizationActivity.class));
                break;
            case R.id.tv_celebrity_more:
                startActivity(new Intent(getActivity(), CelebrityJoinListActivity.class));
                break;
            default:
                break;
        }
    }
}
