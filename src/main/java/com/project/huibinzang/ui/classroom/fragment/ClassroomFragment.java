/*
 * Builds the classroom home screen: a search bar, two shortcut buttons, and a tab strip over a
 * ViewPager with one page per category. The presenter's category list comes back through
 * showCategories, which rebuilds the shared titles and fragments lists that ClassroomPagerAdapter
 * reads. A fixed recommend tab always comes first, so category i shows on page i + 1. Choosing a
 * category in ClassRoomCategoryActivity stores its index and reloads the categories, and the
 * rebuild then moves to that tab.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseFragment;
import com.project.huibinzang.base.contract.classroom.ClassCategoryContract;
import com.project.huibinzang.classroom.ClassRoomCategoryPresenter;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryBean;
import com.project.huibinzang.ui.classroom.activity.ClassNewestReportActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomCategoryActivity;
import com.project.huibinzang.ui.classroom.activity.ClassRoomSearchActivity;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragment extends BaseFragment<ClassCategoryContract.Presenter> implements ClassCategoryContract.View {


    @BindView(R.id.title_bar)
    TopBar mTitleBar;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    private ClassroomPagerAdapter pagerAdapter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index into the category list, not into the pages; the default -1 plus the recommend tab's
     * offset lands on page 0.
     */
    private int selectedIndex = -1;

    @Override
    protected void initPresenter() {
        presenter = new ClassRoomCategoryPresenter();
    }

    @Override
    protected void initViews() {
        mTitleBar.hideTitleContent();
        presenter.loadCategories();
        pagerAdapter = new ClassroomPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabMode(0);

        mTabLayout.setupWithViewPager(mViewPager);

    }

    @OnClick({R.id.rl_search_bar, R.id.img_all, R.id.img_24})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_bar:
                Intent intent = new Intent(getActivity(), ClassRoomSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.img_all:
                // The category screen is started for a result and is matched in onActivityResult
                // by result code 5171.
                startActivityForResult(new Intent(getActivity(), ClassRoomCategoryActivity.class), 5171);
                break;
            case R.id.img_24:
                startActivity(new Intent(getActivity(), ClassNewestReportActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5171) {
            // The chosen index defaults to -1 when the extra is missing, which selects the
            // recommend page.
            selectedIndex = data.getIntExtra("select_item", -1);
            presenter.loadCategories();
        }
    }

    @Override
    public void showCategories(List<ClassRoomCategoryBean.ResultDataBean> resultBeanList) {

        // A null list leaves the current tabs as they are.
        if (resultBeanList == null) return;
        titles.clear();
        fragments.clear();

        // Added first on every rebuild, so it shifts each category one page to the right.
        titles.add("推荐");
        fragments.add(new ClassCategoryRecommendFragment());

        for (ClassRoomCategoryBean.ResultDataBean bean : resultBeanList) {
            titles.add(bean.getValue());
            // A category whose value is "设计" gets ClassRoomDesignMainFragment; every other one
            // gets a child fragment built from its value and code.
            if ("设计".equals(bean.getValue())) {
                fragments.add(new ClassRoomDesignMainFragment());
            } else {
                fragments.add(ClassCategoryChildFragment.newInstance(bean.getValue(), bean.getCode()));
            }
        }
        pagerAdapter.notifyDataSetChanged();
        // For example selectedIndex 2 opens page 3, the third category, since page 0 holds the
        // recommend tab.
        mViewPager.setCurrentItem(selectedIndex + 1);

    }


    @Override
    protected String getPageName() {
        return "讲堂-主页";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom;
    }

    /**
     * Inner class so it reads the fragment's titles and fragments lists directly; both must stay
     * the same length, and changes show only after notifyDataSetChanged.
     */
    class ClassroomPagerAdapter extends FragmentPagerAdapter {


        public ClassroomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
