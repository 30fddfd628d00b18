/*
 * Supplies pages to a banner pager. Each position gets a new DesignBannerFragment built from the
 * banner at that index, and the page count is the list size. The adapter keeps the list the caller
 * passes in, not a copy.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.ui.classroom.fragment.DesignBannerFragment;
import com.fenveto.zbannerlibrary.BannerAdapter;

import java.util.List;

public class DesignBannerPagerAdapter extends BannerAdapter {

    /**
     * It must be non-null before the pager asks for a count or an item, or getCount and getItem
     * throw.
     */
    private List<ClassRoomCategoryDesignBean.DesignBannerListBean> banners;

    public DesignBannerPagerAdapter(FragmentManager fm, List<ClassRoomCategoryDesignBean.DesignBannerListBean> banners) {
        super(fm);
        this.banners = banners;
    }

    /**
     * Only replaces the held reference; this method sends no change notification itself.
     */
    public void setBanners(List<ClassRoomCategoryDesignBean.DesignBannerListBean> banners) {
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to banners.size()-1. A new fragment is created for each call.
        return DesignBannerFragment.newInstance(banners.get(position));
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
