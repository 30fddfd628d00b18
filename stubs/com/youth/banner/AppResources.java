/*
 * Replacement for the banner fork's AppResources (missing): the resource ids that the held
 * threeDBanner code uses, taken from this app's R under the same names.
 */
package com.youth.banner;

import com.project.huibinzang.R;

public final class AppResources {

    public static final class DrawableRes {
        public static final int banner_bq = R.drawable.banner_bq;
        public static final int ic_banner_error = R.drawable.ic_banner_error;
        public static final int ic_banner_point = R.drawable.ic_banner_point;
    }

    public static final class ShapeRes {
        public static final int shape_bigshort_check_radius = R.drawable.shape_bigshort_check_radius;
        public static final int shape_bigshort_uncheck_radius = R.drawable.shape_bigshort_uncheck_radius;
        public static final int shape_recommnet_check_line = R.drawable.shape_recommnet_check_line;
    }

    public static final class IdRes {
        public static final int img = R.id.img;
        public static final int lineIndicator = R.id.lineIndicator;
        public static final int rl_top = R.id.rl_top;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_gg = R.id.tv_gg;
        public static final int tv_title = R.id.tv_title;
        public static final int viewPager = R.id.viewPager;
    }

    public static final class LayoutRes {
        public static final int banner_bigshort_img_layout = R.layout.banner_bigshort_img_layout;
        public static final int banner_bigshrort_view_layout = R.layout.banner_bigshrort_view_layout;
        public static final int banner_img_layout = R.layout.banner_img_layout;
    }

    public static final class StyleableRes {
        public static final int[] Banner = R.styleable.Banner;
        public static final int Banner_indicator_selected_width = R.styleable.Banner_indicator_selected_width;
        public static final int Banner_indicator_selected_height = R.styleable.Banner_indicator_selected_height;
    }
}
