/*
 * Wraps Glide image loading behind one shared instance. Each show method loads a URL or other
 * Glide model into an ImageView with a preset option set; the presets differ only in placeholder
 * and error drawable, and they cache all data on disk. The two transform methods build options on
 * each call. These options crop the image into a rounded rectangle through the inner
 * GlideRoundTransform, which draws the decoded bitmap through a shader onto a bitmap of the same
 * size.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;

import java.security.MessageDigest;

public class ImageLoader {
    /**
     * volatile so that a thread seeing a non-null reference in getInstance also sees the
     * instance's fully built fields.
     */
    private volatile static ImageLoader instance = null;
    /**
     * default_img
     */
    private int common_default = R.mipmap.no_banner;
    private int head_default = R.mipmap.icon_invite_head;
    private int content_default = R.mipmap.no_banner;
    private int company_defalut = R.mipmap.company_default;
    private int splash_defalut = R.mipmap.bg_splash;
    /**
     * lock() freezes each preset, so a later attempt to change it throws instead of altering every
     * load that shares it.
     */
    RequestOptions headOptions = new RequestOptions()
            .placeholder(head_default)
            .error(head_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL).lock();
    RequestOptions contentOptions = new RequestOptions()
            .placeholder(content_default)
            .error(content_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL).lock();
    RequestOptions companyOptions = new RequestOptions()
            .placeholder(company_defalut)
            .error(company_defalut)
            .diskCacheStrategy(DiskCacheStrategy.ALL).lock();
    /**
     * Splash loads get disk caching but no placeholder or error image.
     */
    RequestOptions splash = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL).lock();

    /**
     * Double-checked locking: the unsynchronized check keeps later calls free of the lock, and the
     * second check inside the lock stops two racing first callers from each creating an instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Uses Glide's default options: no placeholder, no error image and no preset disk cache
     * strategy.
     */
    public void show(Context context, Object url, ImageView mImgPhoto) {
        Glide.with(context)
                .load(url)
                .into(mImgPhoto);
    }

    public void showSplash(Context context, Object url, ImageView mImgPhoto) {
        Glide.with(context)
                .load(url)
                .apply(splash)
                .into(mImgPhoto);
    }

    public void showWithHeadDefault(Context context, Object url, ImageView mImgPhoto) {
        Glide.with(context)
                .load(url)
                .apply(headOptions)
                .into(mImgPhoto);
    }

    public void showWithContentDefault(Context context, Object url, ImageView mImgPhoto) {
        Glide.with(context)
                .load(url)
                .apply(contentOptions)
                .into(mImgPhoto);
    }

    public void showWithCompanyDefault(Context context, Object url, ImageView mImgPhoto) {
        Glide.with(context)
                .load(url)
                .apply(companyOptions)
                .into(mImgPhoto);
    }

    /**
     * Builds fresh options each call with a 13 dp corner radius and the common default drawable as
     * placeholder and error image.
     */
    public void disPlayImageWithRoundTransform(Context context, Object url, ImageView mImgPhoto) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 13))
                .placeholder(common_default)
                .error(common_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .lock();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(mImgPhoto);
    }


    /**
     * Uses the same 13 dp rounded-corner transform and defaults as disPlayImageWithRoundTransform,
     * so both produce the same output.
     */
    public void disPlayImageWithBlurTransform(Context context, Object url, ImageView mImgPhoto) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 13))
                .placeholder(common_default)
                .error(common_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .lock();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(mImgPhoto);
    }

    /**
     * glide第三方图形库，图片圆角处理
     */
    public class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, computed once from dp in the constructor; this inner class can
         * only be created through an ImageLoader instance.
         */
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            // Defaults to a 4 dp radius.
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            super();
            // Uses the system display density, not the passed context; e.g. 13 dp at density 3.0
            // gives a 39 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the result keeps the source bitmap's own
            // size.
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null source is passed back as null.
            if (source == null) return null;

            // Reuses a same-size ARGB_8888 bitmap from Glide's pool and allocates a new one only
            // when the pool returns null.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling on the source's own bounds paints the bitmap one-to-one into the
            // rectangle, and anti-aliasing smooths the curved edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Filling the rounded rectangle with the shader copies the source inside the curve and
            // leaves the corner areas unpainted.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }
}
