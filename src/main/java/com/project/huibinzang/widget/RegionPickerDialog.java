/*
 * Wraps a RegionPicker and turns each of its SelectionListener calls into the matching
 * OnRegionPickListener call, passing the county on as the district. show goes straight to the
 * picker, which loads its regions first.
 */
package com.project.huibinzang.widget;

import android.app.Activity;

import cn.qqtheme.framework.a.b_2;
import cn.qqtheme.framework.a.c_2;
import cn.qqtheme.framework.a.i;

/**
 * The region picker under the listener that the publishing screens use.
 */
public class RegionPickerDialog {

    public interface OnRegionPickListener {
        void onRegionPicked(i province, b_2 city, c_2 district);

        void onPickFailed();
    }

    private final RegionPicker picker;

    public RegionPickerDialog(Activity activity, int selectedProvince) {
        picker = new RegionPicker(activity, selectedProvince);
    }

    /**
     * Passing null makes the first callback throw. With no listener set before show, a failed load
     * is reported to nobody.
     */
    public void setOnRegionPickListener(final OnRegionPickListener listener) {
        picker.setSelectionListener(new RegionPicker.SelectionListener() {
            @Override
            public void onRegionSelected(i province, b_2 city, c_2 county) {
                listener.onRegionPicked(province, city, county);
            }

            @Override
            public void onInitFailed() {
                listener.onPickFailed();
            }
        });
    }

    public void show() {
        picker.show();
    }
}
