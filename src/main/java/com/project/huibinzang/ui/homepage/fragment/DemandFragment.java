/*
 * Hosts the home-page demand list as a swipeable set of DemandRequirementFragment pages: one
 * leading page with an empty category code, followed by one page per category code fetched from
 * the server. loadCategories feeds handleResult, which fills tabTitles. setupViewPager then builds
 * the matching page list, the radio-button tab strip and the pager adapter, so none of these exist
 * until that request succeeds. The address popup and the two filter chips keep statusId and
 * districtId. Each tab switch, chip tap or popup selection passes those values, with the current
 * page's category code, into that page's refreshData.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.PublishRequireBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.ui.company.activity.MineRequirementActivity;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.util.TextViewUtil;
import com.project.huibinzang.widget.AddressPopupWindow;
import com.project.huibinzang.ui.homepage.adapter.FragmentHolderPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DemandFragment extends LazyFragment {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ib_fbxq)
    ImageButton mIbFbxq;
    @BindView(R.id.ib_wdxq)
    ImageButton mIbWdxq;
    @BindView(R.id.tv_dq)
    TextView tvDq;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tl_choice)
    TableLayout tlChoice;
    @BindView(R.id.view_lines)
    View mVline;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Created in setupViewPager and null until the category request succeeds, which is why the
     * popup listener returns early while it is null.
     */
    private DemandPagerAdapter pagerAdapter;
    /**
     * Titles in page order: index 0 is the fixed leading title and index i > 0 is the value of
     * categories.get(i - 1), so title, page and button indexes line up.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Pages in the same order as tabTitles; the page at index 0 carries an empty category code.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Server categories in the order returned; a pager position p > 0 maps to categories.get(p -
     * 1).
     */
    private List<CodeValuePair> categories;

    /**
     * Set when a tab button click selects a tab, and cleared when a second click on the
     * already-current tab sends the pager back to page 0.
     */
    private boolean tabToggled = false;
    /**
     * Last selected page index, 0 until a tab is chosen; setupViewPager and buildTabButtons read
     * it for the initial page and the checked button.
     */
    private int currentTab;
    AddressPopupWindow addressPopup;
    /**
     * Current status and district filters, null once that filter is cleared; every page refresh
     * passes them on unchanged.
     */
    Integer statusId;
    Integer districtId;

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    protected void initViews() {
        mIbFbxq.setImageResource(R.mipmap.icon_fbxq);
        mIbWdxq.setImageResource(R.mipmap.icon_wdxq);
        loadCategories();
        SharedPreUtils.getInstance().saveValue("Cooperation", true);

        // The popup must exist before setupFilterListener runs, because that method registers the
        // selection callback on it.
        addressPopup = new AddressPopupWindow(getActivity(), 0);
        setupFilterListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Registers the callback that turns a popup selection into chip visibility changes and a
     * reload of the page currently shown.
     */
    private void setupFilterListener() {
        addressPopup.setOnSelectedListener(new AddressPopupWindow.OnAddressSelectedListener() {
            @Override
            public void onSelected(Integer status, String status_n, Integer district, String district_n) {
                // Before the categories arrive there are no pages to filter.
                if (pagerAdapter == null) return;

                int currentPosition = mViewPager.getCurrentItem();
                DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(currentPosition);

                // Four cases by which ids are non-null. Both shows both chips and the divider; one
                // alone shows only its chip, clears the other's text and hides the divider;
                // neither hides the whole chip row. The chip text set here is later read by the
                // chip tap handlers to decide whether the row stays visible.
                if (status != null && district != null) {

                    tlChoice.setVisibility(View.VISIBLE);
                    mVline.setVisibility(View.VISIBLE);
                    tvDq.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvDq.setText(district_n);
                    tvStatus.setText(status_n);
                    TextViewUtil.setCompoundDrawableTextViewRight(activity, tvStatus);
                    TextViewUtil.setCompoundDrawableTextViewRight(activity, tvDq);
                } else if ((status != null) && (district == null)) {
                    tlChoice.setVisibility(View.VISIBLE);
                    mVline.setVisibility(View.INVISIBLE);
                    tvDq.setText("");
                    tvDq.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(status_n);
                    TextViewUtil.setCompoundDrawableTextViewRight(activity, tvStatus);

                } else if ((status == null) && (district != null)) {
                    mVline.setVisibility(View.INVISIBLE);
                    tlChoice.setVisibility(View.VISIBLE);
                    tvDq.setVisibility(View.VISIBLE);
                    tvDq.setText(district_n);
                    tvStatus.setText("");
                    tvStatus.setVisibility(View.GONE);
                    TextViewUtil.setCompoundDrawableTextViewRight(activity, tvDq);
                } else if ((status == null) && (district == null)) {
                    tlChoice.setVisibility(View.GONE);
                    tvDq.setText("");
                    tvStatus.setText("");
                }

                // Stored so that later swipes and tab clicks, through refreshTab, apply the same
                // filters to other pages.
                districtId = district;
                statusId = status;

                try {
                    // Same mapping as refreshTab: page 0 asks for an empty category code, and page
                    // p asks for categories.get(p - 1), so page 2 uses the second category's code.
                    if (currentPosition == 0) {
                        demandRequirementFragment.refreshData(status, "", district);
                    } else {
                        demandRequirementFragment.refreshData(status, categories.get(currentPosition - 1).getCode(), district);
                    }
                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * Fetches the category list on an IO thread and delivers it on the main thread, where
     * handleResult can safely build views.
     */
    private void loadCategories() {
        RetrofitClient.createService(CommonApi.class)
                .getMasterDataCodes(16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ArrayCountResp<CodeValuePair>>(getActivity()) {
                    @Override
                    public void onSuccess(ArrayCountResp<CodeValuePair> resp) {
                        DemandFragment.this.handleResult(resp);
                    }
                });
    }


    /**
     * Rebuilds tabTitles from the response: with categories A, B and C the titles become the fixed
     * first title, A, B, C, which gives four entries for four pages.
     */
    private void handleResult(ArrayCountResp<CodeValuePair> resp) {
        categories = resp.getRespData().getResultData();
        tabTitles.clear();
        tabTitles.add("全部");
        for (int i = 0; i < categories.size(); i++) {
            tabTitles.add(categories.get(i).getValue());
        }
        setupViewPager();
    }

    /**
     * Builds one page per title, then the tab buttons and the adapter, and selects currentTab;
     * categories must already be set, since both the loop and the argument codes read it.
     */
    private void setupViewPager() {
        tabFragments.clear();
        DemandRequirementFragment cooperationFragment = new DemandRequirementFragment();
        Bundle bundle = new Bundle();
        // Each page receives its category code under the "DemandRequirement" argument key, which
        // DemandRequirementFragment reads in its initViews.
        bundle.putString("DemandRequirement", "");
        cooperationFragment.setArguments(bundle);
        tabFragments.add(cooperationFragment);

        for (int i = 0; i < categories.size(); i++) {

            DemandRequirementFragment tabFragment = new DemandRequirementFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("DemandRequirement", categories.get(i).getCode());
            tabFragment.setArguments(bundle1);
            tabFragments.add(tabFragment);
        }

        // Buttons are built from tabFragments, so the page list must be filled first.
        buildTabButtons();
        pagerAdapter = new DemandPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentTab);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab button ids equal their indexes (see buildTabButtons), so checking the id for
                // position highlights the matching button when the user swipes.
                radioGroup.check(position);
                scrollToTab(position);
                currentTab = position;

                int currentPosition = mViewPager.getCurrentItem();
                DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(currentPosition);
                // Reloads the newly shown page with the filters held here, so a filter set on one
                // page also applies after a swipe.
                refreshTab(demandRequirementFragment, position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * Reloads one page with statusId, districtId and the category code for its index: index 0 gets
     * an empty code, and index i gets categories.get(i - 1). With status 3, no district and index
     * 1, the call is refreshData(3, first category's code, null).
     */
    private void refreshTab(DemandRequirementFragment demandRequirementFragment, int currentTab) {
        if (currentTab == 0) {
            demandRequirementFragment.refreshData(statusId, "", districtId);
        } else {
            demandRequirementFragment.refreshData(statusId, categories.get(currentTab - 1).getCode(), districtId);
        }
    }

    /**
     * Reads this fragment's lists directly, so its count and pages follow tabTitles and
     * tabFragments, which setupViewPager fills to the same length.
     */
    class DemandPagerAdapter extends FragmentHolderPagerAdapter<String> {

        public DemandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public String getItemAt(int index) {
            // Returns null for an index past the end instead of throwing.
            return tabTitles.size() > index ? tabTitles.get(index) : null;
        }

        @Override
        public int findItemPosition(String s) {
            // Finds a page by its title; a missing title gives -1, and duplicate titles resolve to
            // the first match.
            return tabTitles.indexOf(s);
        }

        @Override
        public boolean isSameItem(String s, String t1) {
            // Null-safe comparison, so two null titles count as the same item.
            return TextUtils.equals(s, t1);
        }
    }

    /**
     * Adds one radio button per page to radioGroup; each button's id is its index and its tag is
     * its page fragment, which lets onPageSelected check a button by position.
     */
    private void buildTabButtons() {
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment fragment = tabFragments.get(i);
            RadioButton button = (RadioButton) LayoutInflater.from(activity)
                    .inflate(R.layout.item_rb_for_orders, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, 10 on the left and right.
            params.setMargins(10, 0, 10, 0);
            button.setLayoutParams(params);
            button.setId(i);
            button.setTag(fragment);
            // handleResult always puts the fixed title first, so the buttons get two tabs of
            // padding on each side.
            if (tabTitles.get(0).equals("全部")) {
                button.setText("\t\t" + tabTitles.get(i) + "\t\t");
            } else {
                button.setText("\t" + tabTitles.get(i) + "\t");
            }

            button.setBackgroundResource(R.drawable.radiobutton_bg_selector);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button id doubles as the page index.
                    int current = v.getId();
                    int currentPosition = mViewPager.getCurrentItem();
                    // 再次点击已选中的标签时回到第一页
                    if (tabToggled) {
                        // For example, from page 0 a tap on tab 2 takes the outer else branch,
                        // moves to page 2 and sets tabToggled. A second tap on tab 2 matches the
                        // pager position, returns to page 0 and clears the flag. A tap on tab 3
                        // instead moves to page 3 and keeps the flag set.
                        if (current == currentPosition) {
                            mViewPager.setCurrentItem(0, true);
                            currentTab = 0;
                            tabToggled = false;
                            DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(0);
                            refreshTab(demandRequirementFragment, 0);
                        } else {
                            mViewPager.setCurrentItem(current, true);
                            currentTab = current;
                            tabToggled = true;
                            DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(current);
                            refreshTab(demandRequirementFragment, current);
                        }
                    } else {
                        mViewPager.setCurrentItem(current, true);
                        currentTab = current;
                        tabToggled = true;
                        DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(current);
                        refreshTab(demandRequirementFragment, current);
                    }
                }
            });

            // Pre-checks the button for the page that setupViewPager selects.
            if (i == currentTab) {
                button.setChecked(true);
            }
            radioGroup.addView(button);
        }
    }

    /**
     * Scrolls the tab strip so the chosen button sits about one button-width from the left edge.
     * The width is an average: for a 1000-pixel group of 5 buttons, itemWidth is 200, and a button
     * whose left edge is at 600 scrolls the view to 400.
     */
    private void scrollToTab(final int tabIndex) {
        final int itemWidth = radioGroup.getWidth() / radioGroup.getChildCount();
        // The scroll runs 5 milliseconds later through a new Handler, which is bound to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hScrollView.smoothScrollTo(((RadioButton) radioGroup.getChildAt(tabIndex))
                        .getLeft() - itemWidth, 0);
            }
        }, 5);
    }

    /**
     * Single handler for the two action buttons, the address row and the two filter chips.
     */
    @OnClick({R.id.ib_wdxq, R.id.ib_fbxq, R.id.ll_address, R.id.tv_dq, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_wdxq:
                // Shows the pressed icon; after 500 ms it opens MineRequirementActivity and
                // restores the normal icon.
                mIbWdxq.setImageResource(R.mipmap.icon_wdxq_check);
                mIbFbxq.setImageResource(R.mipmap.icon_fbxq);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), MineRequirementActivity.class));
                        mIbWdxq.setImageResource(R.mipmap.icon_wdxq);
                    }
                }, 500);
                break;
            case R.id.ib_fbxq:
                // Shows the pressed icon; after 500 ms it restores the icon and asks the server
                // for the publish page URL.
                mIbFbxq.setImageResource(R.mipmap.icon_fbxq_chek);
                mIbWdxq.setImageResource(R.mipmap.icon_wdxq);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIbFbxq.setImageResource(R.mipmap.icon_fbxq);
                        RetrofitClient.createService(CompanyService.class)
                                .getPublishUrl()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ProgressObserver<ObjectResp<PublishRequireBean>>(activity) {
                                    @Override
                                    public void onSuccess(ObjectResp<PublishRequireBean> resp) {
                                        // An empty URL leaves the user on this screen; any other
                                        // value is opened in the web view.
                                        if (resp.getRespData().getPublishUrl().equals("")) {
                                            return;
                                        }
                                        ActivityHelper.startWebViewActivity(DemandFragment.this.getActivity(),
                                                resp.getRespData().getPublishUrl(), "发布需求");
                                    }
                                });
                    }
                }, 500);
                break;
            case R.id.ll_address:
                // Each tap on the address row toggles the popup between shown and dismissed.
                if (addressPopup.isShowing()) {
                    addressPopup.dismiss();
                } else {
                    addressPopup.setAnimationStyle(R.style.RightAnimation);
                    addressPopup.show();
                }
                break;
            case R.id.tv_dq:

                // A tap on the district chip clears only the district filter and leaves the status
                // chip in place.
                districtId = null;
                tvDq.setVisibility(View.GONE);
                mVline.setVisibility(View.GONE);
                tvDq.setText("");

                // The chip row stays visible only while the status chip still has text.
                if (tvStatus.getText().toString().equals("")) {
                    tlChoice.setVisibility(View.GONE);
                } else if (!tvStatus.getText().toString().equals("")) {
                    tlChoice.setVisibility(View.VISIBLE);
                }
                int currentPosition = mViewPager.getCurrentItem();
                DemandRequirementFragment demandRequirementFragment = (DemandRequirementFragment) pagerAdapter.getFragment(currentPosition);
                // Syncs the popup with the remaining filter so reopening it shows the same state,
                // then reloads the current page with that filter.
                addressPopup.restoreSelection(statusId, districtId);
                refreshTab(demandRequirementFragment, currentPosition);
                break;
            case R.id.tv_status:
                // Mirror of the district chip: clears the status filter and keeps the row only if
                // the district chip has text.
                statusId = null;
                mVline.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText("");
                if (tvDq.getText().toString().equals("")) {
                    tlChoice.setVisibility(View.GONE);
                } else if (!tvDq.getText().toString().equals("")) {
                    tlChoice.setVisibility(View.VISIBLE);
                }
                int current = mViewPager.getCurrentItem();
                DemandRequirementFragment demandRequirementFragmentTwo = (DemandRequirementFragment) pagerAdapter.getFragment(current);
                addressPopup.restoreSelection(statusId, districtId);
                refreshTab(demandRequirementFragmentTwo, current);
                break;

        }
    }

    @Override
    protected String getPageName() {
        return "首页-需求";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_demand;
    }

}
