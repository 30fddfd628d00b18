/*
 * Replacement for the ZBanner library's BannerAdapter (library not served): only the members
 * that the held ZBannerRaw and the app's adapters use. Each page is a Fragment from getItem,
 * added to the banner's container through the given FragmentManager. The pages leave with the
 * banner's window, since their container goes with it (ZBanner builds them again on return).
 */
package com.fenveto.zbannerlibrary;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter {

    private final FragmentManager fragmentManager;
    private final DataSetObservable observable = new DataSetObservable();
    private FragmentTransaction transaction;
    private final List<Fragment> pages = new ArrayList<>();

    public BannerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Adds the fragment for this position to the container; shown after finishUpdate. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        Fragment fragment = getItem(position);
        pages.add(fragment);
        beginTransaction().add(container.getId(), fragment);
        return fragment;
    }

    /** A page that has left the kept range. */
    public void destroyItem(Fragment fragment) {
        if (pages.remove(fragment)) {
            beginTransaction().remove(fragment);
        }
    }

    /** Removes every page, once the manager is free: the banner has left its window. */
    void dropPages() {
        FragmentTransaction drop = fragmentManager.beginTransaction();
        for (Fragment page : pages) {
            drop.remove(page);
        }
        pages.clear();
        drop.commitAllowingStateLoss();
    }

    /** A page dropped because the data changed. */
    public void removeItem(Fragment fragment) {
        destroyItem(fragment);
    }

    public void finishUpdate() {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    public boolean isViewFromObject(View view, Fragment fragment) {
        return fragment.getView() == view;
    }

    private FragmentTransaction beginTransaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
