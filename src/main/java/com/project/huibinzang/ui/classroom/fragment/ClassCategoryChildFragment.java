/*
 * Shows one category as a tab strip over a swipeable pager of three pages, each an instance of the
 * same list fragment. The factory method packs the category name and type into the arguments, and
 * onCreate reads them back. initViews then gives every page that type plus its own sort value, and
 * wires the pager to the tab strip. Tab titles and pages sit in two parallel collections indexed
 * by the same pager position.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
* <p>描述：子级分类</p>
*/
public class ClassCategoryChildFragment extends LazyFragment {
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    private String [] tabTitles;

    private String categoryName;
    private int categoryType;

    /**
     * The keys written here must match the ones read in onCreate. A fragment built with the plain
     * constructor has no arguments, which leaves the name null and the type 0.
     */
    public static ClassCategoryChildFragment newInstance(String categoryName, int categoryType) {
        ClassCategoryChildFragment fragment = new ClassCategoryChildFragment();

        Bundle args = new Bundle();
        args.putString("category_child_name", categoryName);
        args.putInt("category_child_type",categoryType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryName = getArguments().getString("category_child_name");
            categoryType = getArguments().getInt("category_child_type",0);
        }
    }

    @Override
    protected void initViews() {
        // Titles are indexed by pager position, so their order must match the order the pages are
        // added below. The first page gets sort value 1, the second 2 and the third 3.
        tabTitles = new String[]{"发布时间", "热门评论", "热门阅读"};
        fragments = new ArrayList<>();
        ClassRoomCategoryChildTabFragment timeFragment=new ClassRoomCategoryChildTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category_type_key",categoryType);
        bundle.putInt("soft_key",1);
        timeFragment.setArguments(bundle);

        ClassRoomCategoryChildTabFragment commentFragment=new ClassRoomCategoryChildTabFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("category_type_key",categoryType);
        bundle2.putInt("soft_key",2);
        commentFragment.setArguments(bundle2);

        ClassRoomCategoryChildTabFragment readFragment=new ClassRoomCategoryChildTabFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("category_type_key",categoryType);
        bundle3.putInt("soft_key",3);
        readFragment.setArguments(bundle3);
        fragments.add(timeFragment);
        fragments.add(commentFragment);
        fragments.add(readFragment);
        // Pages come from the child fragment manager, so they are nested under this fragment.
        // getCount and getItem read the prebuilt list and getPageTitle reads the title array, so
        // both must hold the same number of entries.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabMode(1);
        // Called after the adapter is set, so the tabs are built from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected String getPageName() {
        return "讲堂-讲堂分类列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_child;
    }
}
