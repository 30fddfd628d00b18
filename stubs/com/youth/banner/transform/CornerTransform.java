/*
 * Replacement for the banner fork's CornerTransform (missing): a Glide transformation that
 * centre-crops the image to the target size and rounds the chosen corners.
 */
package com.youth.banner.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.youth.banner.transform.CornerTransform";

    public enum CornerType {
        ALL, LEFT, RIGHT
    }

    private final int radius;
    private final CornerType type;

    public CornerTransform(int radius, CornerType type) {
        this.radius = radius;
        this.type = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The side whose corners stay square is painted again without rounding.
        if (type == CornerType.LEFT) {
            canvas.drawRect(width / 2f, 0, width, height, paint);
        } else if (type == CornerType.RIGHT) {
            canvas.drawRect(0, 0, width / 2f, height, paint);
        }
        canvas.setBitmap(null);
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).type == type;
    }

    @Override
    public int hashCode() {
        return (ID + radius + type).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + type).getBytes(Charset.forName("UTF-8")));
    }
}
