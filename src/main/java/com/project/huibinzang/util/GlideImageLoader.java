/*
 * Loads each banner image with Glide into the given ImageView, rounding all four corners by 5 dp
 * converted to pixels and showing the no_banner drawable while loading and when the load fails.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;
import com.youth.banner.transform.CornerTransform;
import com.youth.banner.c.a_2;

public class GlideImageLoader extends a_2 {
    RequestOptions myOptions;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Rebuilt on every call because the pixel radius depends on the context's density.
        myOptions = new RequestOptions()
                .transform(new CornerTransform(DpOrPxUtil.dip2px(context, 5.0F), CornerTransform.CornerType.ALL));

        myOptions.placeholder(R.mipmap.no_banner);
        myOptions.error(R.mipmap.no_banner);
        Glide.with(context)
                .load(path)
                .apply(myOptions)
                .into(imageView);
    }
}
