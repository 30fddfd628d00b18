/*
 * Supplies one banner fragment per news bean, each made by CelebrityNewsBannerFragment.newInstance
 * with the bean at that position. The page count is the size of the current list.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.ui.celebrity.fragment.CelebrityNewsBannerFragment;
import com.fenveto.zbannerlibrary.BannerAdapter;

import java.util.List;

/**
 * 新闻轮播图适配器
 *
 */

public class CelebrityNewsPagerAdapter extends BannerAdapter {

    private List<CelebrityNewsBean> newsList;

    public CelebrityNewsPagerAdapter(FragmentManager fm, List<CelebrityNewsBean> newsList) {
        super(fm);
        this.newsList = newsList;
    }

    /**
     * This only replaces the reference and notifies nothing. The caller must refresh the banner
     * for the count and pages to follow the new list.
     */
    public void setNewsList(List<CelebrityNewsBean> newsList) {
        this.newsList = newsList;
    }

    @Override
    public Fragment getItem(int position) {
        return CelebrityNewsBannerFragment.newInstance(newsList.get(position));
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

}
