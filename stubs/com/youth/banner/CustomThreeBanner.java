/*
 * Replacement for the banner fork's CustomThreeBanner (missing): called exactly as the
 * CustomBanner (images, titles, contents), so it is one.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

public class CustomThreeBanner extends CustomBanner {

    public CustomThreeBanner(Context context) {
        super(context);
    }

    public CustomThreeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
