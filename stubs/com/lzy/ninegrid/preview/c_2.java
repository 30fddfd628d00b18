/*
 * Replacement for the lzy ninegrid library: NineGridViewClickAdapter under the obfuscated name
 * that FindDetailActivity writes.
 */
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;

import java.util.List;

public class c_2 extends NineGridViewClickAdapter {

    public c_2(Context context, List<ImageInfo> imageInfo, Class<?> detailActivity) {
        super(context, imageInfo, detailActivity);
    }
}
