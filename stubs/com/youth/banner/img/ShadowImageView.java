/*
 * Replacement for the banner fork's ShadowImageView (missing): an ImageView, reached through
 * the public field imageView, that casts a shadow inside a small margin.
 */
package com.youth.banner.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ShadowImageView extends FrameLayout {

    public ImageView imageView;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        setPadding(margin, margin, margin, margin);
        setClipToPadding(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        imageView.setElevation(margin);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
