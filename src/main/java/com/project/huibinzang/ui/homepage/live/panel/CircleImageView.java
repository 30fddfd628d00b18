/*
 * Subclass of the library's round image view with its two plain constructors, so layouts can name
 * it from this package.
 */
package com.project.huibinzang.ui.homepage.live.panel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round portrait of a live room's host.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
