/*
 * Supplies a banner carousel's pages: getCount reports the list size, and getItem builds a new
 * FindBannerFragment from the bean at each index.
 */
package com.project.huibinzang.ui.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.ui.find.fragment.FindBannerFragment;
import com.fenveto.zbannerlibrary.BannerAdapter;

import java.util.List;

public class FindBusinessBannerPagerAdapter extends BannerAdapter {
    private List<FindBusinessBannerBean> banners;

    public FindBusinessBannerPagerAdapter(FragmentManager fm, List<FindBusinessBannerBean> banners) {
        super(fm);
        this.banners = banners;
    }

    /**
     * Only swaps the list reference, so later getItem and getCount calls read the new list. The
     * list must be non-null, since getCount calls size on it.
     */
    public void setBanners(List<FindBusinessBannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public Fragment getItem(int position) {
        FindBannerFragment bannerFragment = FindBannerFragment.newInstance(banners.get(position));
        return bannerFragment;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
