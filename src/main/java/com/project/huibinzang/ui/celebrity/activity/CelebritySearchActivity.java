/*
 * Lets the user find people in two ways: by typing a name, or by checking one tag in condition
 * lists grouped on two pager tabs. At start the presenter is asked to load both condition sets,
 * and it answers through showSearchResults, which fills each tab with title rows and tag rows. Tag
 * checks record the chosen type, value and code in fields that the search button then sends. The
 * presenter replies through showSearchState, which either opens the category screen or switches
 * the loading dialog to its not-found state.
 */
package com.project.huibinzang.ui.celebrity.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.CelebritySearchContract;
import com.project.huibinzang.model.bean.celebrity.CelebritySearchConditionBean;
import com.project.huibinzang.celebrity.CelebritySearchConditionPresenter;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.widget.CelebritySearchDialog;
import com.project.huibinzang.widget.TopSearchBar;

import java.util.ArrayList;
import java.util.List;

public class CelebritySearchActivity extends BaseActivity<CelebritySearchContract.Presenter>
        implements CelebritySearchContract.View {
    @BindView(R.id.topbar)
    TopSearchBar mTopSearchBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.search_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_btn)
    Button mSearchBtn;

    /**
     * These are the content containers of the two pages. They are assigned only in
     * instantiateItem, so results for a type can be added only after that page has been created.
     */
    private LinearLayout domainContainer, abilityContainer;
    //全局标签集合
    private List<TagLayout> tagLayouts;
    private String[] tabTitles;

    /**
     * Holds the current tag choice: the type parsed from the condition bean, the tag text shown in
     * the dialog, and the code of the matching pair. The tag check listener sets all three.
     */
    private Integer selectedType;
    private String selectedValue, selectedCode;
    private CelebritySearchDialog loadingDialog;

    @Override
    protected void initPresenter() {
        presenter = new CelebritySearchConditionPresenter();
    }

    @Override
    protected void initViews() {
        tagLayouts = new ArrayList<>();
        loadingDialog = new CelebritySearchDialog(activity);
        mTopSearchBar.setHint("查找用户");
        mTopSearchBar.setListener(new TopSearchBar.OnSearchListener() {
            @Override
            public void onSearch(String name) {
                loadingDialog.show();
                loadingDialog.setSearchCondition(name);
                // 1: searching
                loadingDialog.setSearchState(1);
                // A name search sends type 0 and no code.
                presenter.searchCelebrities(name, 0, null);
            }
        });
        mSearchBtn.setEnabled(false);

        tabTitles = new String[]{"按领域", "按能力"};
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Both pages inflate the same layout and differ only in which field keeps their
                // content container. The inflated view itself is returned as the page key, which
                // is why isViewFromObject compares by identity.
                View view = null;
                if (position == 0) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_search_domain, null);
                    domainContainer = view.findViewById(R.id.layout_content);
                    container.addView(view);
                } else if (position == 1) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_search_domain, null);
                    abilityContainer = view.findViewById(R.id.layout_content);
                    container.addView(view);
                }
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //清除所有TagLayout的选中状态
                for (TagLayout layout : tagLayouts) {
                    for (TagView tagView : layout.getTagViews()) {
                        tagView.setChecked(false);
                    }
                }
                // Every tag is unchecked and the button is disabled on a tab switch, so nothing
                // can be searched until a tag on the new tab is checked.
                mSearchBtn.setEnabled(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setTabMode(1);
        mTabLayout.setupWithViewPager(mViewPager);

        // 1: by domain, 2: by ability
        presenter.loadSearchPage(1);
        // Both loads start together. Each reply carries its type, so showSearchResults can send it
        // to the right page.
        presenter.loadSearchPage(2);
    }

    @OnClick(R.id.search_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // Only a tag check enables the button, so these fields hold the most recently
                // checked tag.
                presenter.searchCelebrities(null, selectedType, selectedCode);
                loadingDialog.show();
                loadingDialog.setSearchCondition(selectedValue);
                loadingDialog.setSearchState(1);
                break;
        }
    }

    @Override
    public void showSearchState(boolean isFound, String celebrityName, int type, String moldCode) {
        if (isFound) {
            Intent intent = new Intent(CelebritySearchActivity.this, CelebrityCategoryActivity.class);
            intent.putExtra("stair_type", type);
            intent.putExtra("category_type", moldCode);
            intent.putExtra("celebrity_name", celebrityName);
            startActivity(intent);
            loadingDialog.dismiss();
        } else {
            // 2: nothing found
            loadingDialog.setSearchState(2);
        }
    }

    @Override
    public void showSearchResults(int type, List<CelebritySearchConditionBean> conditions) {
        if (type == 1) {
            for (CelebritySearchConditionBean bean : conditions) {
                addConditionRow(domainContainer, bean);
            }
        } else if (type == 2) {
            for (CelebritySearchConditionBean bean : conditions) {
                addConditionRow(abilityContainer, bean);
            }
        }
    }

    /**
     * Builds one condition group: a 12sp title with 10dp padding on the left and top, then a tag
     * row with one tag for each code/value pair.
     */
    private void addConditionRow(ViewGroup parent, CelebritySearchConditionBean conditionBean) {
        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(getResources().getColor(R.color.color5B5C66));
        title.setText(conditionBean.getTitle());
        int padding = CommonUtils.dp2Px(activity, 10);
        title.setPadding(padding, padding, 0, 0);
        parent.addView(title);

        TagLayout tagLayout = (TagLayout) LayoutInflater.from(activity).inflate(R.layout.item_tag_view, null);
        for (CelebritySearchConditionBean.CodeValuePair item : conditionBean.getData()) {
            tagLayout.addTag(item.getValue());
            // The listener closes over conditionBean and tagLayout, so each row knows its own type
            // and pairs when one of its tags is checked.
            tagLayout.setTagCheckListener(new TagView.a_2() {
                @Override
                public void a(int position, String text, boolean isChecked) {
                    if (isChecked) {
                        // Integer.parseInt throws NumberFormatException if the bean's type is not
                        // a decimal integer.
                        selectedType = Integer.parseInt(conditionBean.getType());
                        selectedValue = text;

                        // The code is found by matching the tag text against the pair values. If
                        // two pairs share a value, the first pair's code is used.
                        for (CelebritySearchConditionBean.CodeValuePair pair : conditionBean.getData()) {
                            if (pair.getValue().equals(text)) {
                                selectedCode = pair.getCode();
                                break;
                            }
                        }

                        //实现单选
                        //遍历所有TagLayout，除去选中的其他Tag改为不选中状态
                        for (TagLayout layout : tagLayouts) {
                            for (TagView tagView : layout.getTagViews()) {
                                // Tags are compared by text within this layout; tags in other
                                // layouts are always unchecked.
                                if (layout != tagLayout || !text.equals(tagView.getText())) {
                                    tagView.setChecked(false);
                                }
                            }
                        }
                        mSearchBtn.setEnabled(true);
                    } else {
                        // Unchecking clears only the display value. selectedType and selectedCode
                        // keep their last values, but the disabled button stops them from being
                        // sent.
                        selectedValue = null;
                        mSearchBtn.setEnabled(false);
                    }
                }
            });
            tagLayouts.add(tagLayout);
        }
        parent.addView(tagLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_celebrity_search;
    }

    @Override
    protected String getPageName() {
        return "大咖-查找用户";
    }
}
