/*
 * Replacement for the lzy ninegrid library's NineGridViewClickAdapter (library not served),
 * with the app's added detail screen: given one, a tap on an image starts it with the image
 * list (extra IMAGE_INFO, an ArrayList of ImageInfo) and the tapped index (extra CURRENT_ITEM,
 * an int). Without one the images take no taps, which go to what holds the grid.
 */
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private final Context context;
    private final List<ImageInfo> imageInfo;
    private final Class<?> detailActivity;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this(context, imageInfo, null);
    }

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo, Class<?> detailActivity) {
        this.context = context;
        this.imageInfo = imageInfo;
        this.detailActivity = detailActivity;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Makes a tap on the image at index open the detail screen, when there is one. */
    public void bindClick(ImageView imageView, final int index) {
        if (detailActivity == null) {
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, detailActivity);
                intent.putExtra(IMAGE_INFO, new ArrayList<>(imageInfo));
                intent.putExtra(CURRENT_ITEM, index);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }
}
