/*
 * Replacement for the com.ms.banner library's page transformers (obfuscated name c_2; library
 * not served): only the one the app uses, m, which shrinks and fades pages as they leave the
 * centre.
 */
package com.ms.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class c_2 {

    public static final ViewPager.PageTransformer m = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float distance = Math.min(Math.abs(position), 1f);
            page.setScaleX(1f - 0.15f * distance);
            page.setScaleY(1f - 0.15f * distance);
            page.setAlpha(1f - 0.5f * distance);
        }
    };
}
