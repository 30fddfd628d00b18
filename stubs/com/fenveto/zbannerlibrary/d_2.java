/*
 * Replacement for the ZBanner library: BannerAdapter under the obfuscated name and member
 * names that CelebrityNewsPagerAdapter writes (a(int) = getItem, a() = getCount).
 */
package com.fenveto.zbannerlibrary;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class d_2 extends BannerAdapter {

    public d_2(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    public abstract int a();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return a();
    }
}
