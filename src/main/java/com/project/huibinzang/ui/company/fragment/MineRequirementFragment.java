/*
 * Shows one of two paged requirement lists, picked by the int "key" argument: 1 for requirements
 * the user published, any other value for ones they took part in. initViews hides the title bar,
 * wires the list and starts loading the first page. The presenter answers with showRequirements
 * for a first page or a refresh, and with appendRequirements for each further page; hideLoading
 * ends the spinner. A page is treated as holding 10 items, so a full page enables the next load
 * and a shorter one ends paging.
 */
package com.project.huibinzang.ui.company.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.company.CompanyRequirementListContract;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.presenter.company.CompanyRequirementByTypePresenter;
import com.project.huibinzang.ui.company.adapter.CompanyRequirementAdapter;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.widget.TopBar;

import java.util.List;

/**
 * 描述：我发布的/我参与的需求
 */

public class MineRequirementFragment extends BaseFragment<CompanyRequirementListContract.CompanyRequirementListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        CompanyRequirementListContract.CompanyRequirementListView {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRequirementRv;

    /**
     * 需求类型
     **/
    private int requirementType;
    /**
     * 我发布的/我参与的需求列表适配器
     **/
    private CompanyRequirementAdapter requirementAdapter;

    @Override
    protected String getPageName() {
        return "企业-需求广场-我的需求";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_simple_list;
    }

    @Override
    protected void initPresenter() {
        presenter = new CompanyRequirementByTypePresenter();
    }


    @Override
    protected void initViews() {
        // getInt returns 0 when the key is absent, which selects the participated list.
        requirementType = getArguments().getInt("key");
        mTopBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRequirementRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        requirementAdapter = new CompanyRequirementAdapter();
        requirementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String detailedURL = ((CompanyRequirementBean) adapter.getData().get(position)).getDetailedURL();
                String logid = ((CompanyRequirementBean) adapter.getData().get(position)).getDemandId();
                ActivityHelper.startWebViewActivity(activity, detailedURL, logid, "我的需求", 2);
            }
        });
        requirementAdapter.setOnLoadMoreListener(this, mRequirementRv);
        // Load-more stays off until a full first page arrives, so scrolling cannot request page
        // two before page one has loaded.
        requirementAdapter.setEnableLoadMore(false);
        mRequirementRv.setAdapter(requirementAdapter);
        presenter.loadRequirementPage(requirementType);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadRequirementPage(requirementType);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMoreRequirementPage(requirementType);
    }

    /**
     * 首次加载
     */
    @Override
    public void showRequirements(List<CompanyRequirementBean> requirements) {
        requirementAdapter.replaceData(requirements);
        // Exactly 10 items means more may follow, so paging is turned on; any other count,
        // including 0, turns it off. For example, a first page of 10 followed by a page of 4
        // enables load-more, and appendRequirements then ends it.
        if (requirements.size() == 10) {
            requirementAdapter.loadMoreComplete();
            requirementAdapter.setEnableLoadMore(true);
        } else {
            requirementAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void appendRequirements(List<CompanyRequirementBean> requirements) {
        requirementAdapter.addData(requirements);
        // A short page ends paging. A full page only completes this load, so the next scroll asks
        // for another page. If the total is a multiple of 10, the last request returns 0 items and
        // ends paging.
        if (requirements.size() < 10) {
            requirementAdapter.loadMoreEnd(false);
        } else {
            requirementAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is installed only the first time loading ends, with a message chosen by
        // requirementType; later loads reuse it.
        if (requirementAdapter.getEmptyView() == null) {
            requirementAdapter.setEmptyView(getDefaultView());
            if (requirementType == 1) {
                showEmptyState(0, false, "您尚未发布需求");
            } else {
                showEmptyState(0, false, "您尚未参与需求");
            }
        }
    }
}
