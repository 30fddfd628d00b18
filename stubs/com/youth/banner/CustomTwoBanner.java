/*
 * Replacement for the banner fork's CustomTwoBanner (missing): the CustomBanner without titles,
 * where a(List) sets the images.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class CustomTwoBanner extends CustomBanner {

    public CustomTwoBanner(Context context) {
        super(context);
    }

    public CustomTwoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the images, one page each. */
    @Override
    public void a(List<String> images) {
        b(images);
    }
}
