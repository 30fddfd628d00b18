/*
 * Drives the search page for either companies or products, chosen by the int passed as the "key"
 * argument, where 1 means companies. initViews reads that type, sets the hint, wires the list and
 * the Enter key, and asks the presenter for adverts. The presenter answers through
 * showAdvertCategories, which turns categories into tags, and showAdverts, which fills the list.
 * Pull-to-refresh reloads the adverts, and hideLoading stops the spinner. Both a typed search and
 * a tapped tag open another screen with the search type attached as operateType.
 */
package com.project.huibinzang.ui.company.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.company.CompanyAdvertContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.company.CompanyAdvertBean;
import com.project.huibinzang.presenter.company.CompanySearchTypePresenter;
import com.project.huibinzang.ui.company.activity.CompanyListActivity;
import com.project.huibinzang.ui.company.activity.CompanySelectRegionActivity;
import com.project.huibinzang.ui.company.adapter.CompanySearchAdvAdapter;
import com.project.huibinzang.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：企业黄页查询
 */

public class CompanySearchFragment extends BaseFragment<CompanyAdvertContract.CompanyAdvertPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        CompanyAdvertContract.CompanyAdvertView {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.rv_advert)
    RecyclerView mRecyclerView;

    /**
     * 查询类型
     **/
    private int searchType;
    /**
     * 广告和最新企业页面适配器
     **/
    private CompanySearchAdvAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_search;
    }


    @Override
    protected String getPageName() {
        return "企业黄页-查询";
    }


    @Override
    protected void initPresenter() {
        presenter = new CompanySearchTypePresenter();
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // get returns an Object, so this cast unboxes it. The fragment must be created with an int
        // under "key"; a missing key gives null, and unboxing null throws.
        searchType = (int) getArguments().get("key");
        if (searchType == 1) {
            mSearchEt.setHint("搜索您要找的企业");
        } else {
            mSearchEt.setHint("搜索您要找的产品");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        searchAdapter = new CompanySearchAdvAdapter();
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyAdvertBean bean = (CompanyAdvertBean) adapter.getData().get(position);
                // Only items with no local advert image (advertResId 0) open a company page. The
                // placeholder adverts built in showAdverts carry a resource id, so tapping them
                // does nothing.
                if (bean.getAdvertResId() == 0) {
                    ActivityHelper.startWebViewActivity(getActivity(), bean.getCompanyDetailURL(), bean.getCompanyId(), "公司详情",
                            1);
                }
            }
        });
        mRecyclerView.setAdapter(searchAdapter);
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press from launching the list twice, once
                // for the down event and once for the up event. The text is sent as typed, even
                // when it is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Intent intent = new Intent(activity, CompanyListActivity.class);
                    intent.putExtra("inputValue", mSearchEt.getText().toString());
                    intent.putExtra("operateType", searchType);
                    startActivity(intent);
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        presenter.loadAdverts(searchType);
    }

    @Override
    public void onRefresh() {
        presenter.loadAdverts(searchType);
    }

    /**
     * 企业搜索分类
     */
    @Override
    public void showAdvertCategories(final List<CodeValuePair> data) {
        // Clears the old tags first so a refresh does not duplicate them. Tags are added in list
        // order, so a tag's position is its index in data.
        mTagLayout.cleanTags();
        for (CodeValuePair item : data) {
            mTagLayout.addTag(item.getValue());
        }
        // The listener is replaced on each call, so it always reads the list from the latest call.
        mTagLayout.setTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text, int tagMode) {
                // A company search on a category whose dataType is 1 goes to region selection
                // first; every other case opens the list directly. The code must be numeric text,
                // because parseInt throws otherwise; for example, "12" is sent as productType 12.
                if (searchType == 1 && data.get(position).getDataType() == 1) {
                    Intent intent = new Intent(activity, CompanySelectRegionActivity.class);
                    intent.putExtra("operateType", searchType);
                    intent.putExtra("productType", Integer.parseInt(data.get(position).getCode()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CompanyListActivity.class);
                    intent.putExtra("operateType", searchType);
                    intent.putExtra("productType", Integer.parseInt(data.get(position).getCode()));
                    startActivity(intent);
                }
                // Unchecks the tapped tag so it is not still highlighted when the user comes back.
                mTagLayout.getTagViews().get(position).setChecked(false);
            }
        });
    }

    /**
     * 最新企业和广告
     */
    @Override
    public void showAdverts(List<CompanyAdvertBean> products) {
        // Non-empty results replace the list. When there are none, a company search shows two
        // local placeholder adverts, and a product search leaves the list as it was.
        if (products != null && products.size() > 0) {
            searchAdapter.replaceData(products);
        } else {
            if (searchType == 1) {
                List<CompanyAdvertBean> bean = new ArrayList<>();
                CompanyAdvertBean bean1 = new CompanyAdvertBean();
                CompanyAdvertBean bean2 = new CompanyAdvertBean();
                bean1.setAdvertResId(R.mipmap.company_advertise_01);
                bean2.setAdvertResId(R.mipmap.company_advertise_02);
                bean.add(bean1);
                bean.add(bean2);
                searchAdapter.replaceData(bean);
            }
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
