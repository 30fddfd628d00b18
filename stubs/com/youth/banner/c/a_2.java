/*
 * Replacement for the banner fork's image loader (obfuscated name a_2): the banner hands each
 * page's image path and ImageView to displayImage.
 */
package com.youth.banner.c;

import android.content.Context;
import android.widget.ImageView;

public abstract class a_2 {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
