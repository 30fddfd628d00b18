/*
 * Replacement for the lzy ninegrid library's NineGridView (library not served): shows up to
 * nine thumbnails through the app's image loader, one large square for a single image, two
 * columns for two or four, three columns otherwise.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class NineGridView extends ViewGroup {

    private static final int MAX_IMAGES = 9;

    private static a_2 imageLoader;

    private final int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setImageLoader(a_2 loader) {
        imageLoader = loader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        for (int i = 0; i < Math.min(MAX_IMAGES, images.size()); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.a(getContext(), imageView, images.get(i).getThumbnailUrl());
            }
            adapter.bindClick(imageView, i);
            addView(imageView);
        }
    }

    private int getColumns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // A single image takes two of the three columns.
        int cell = count == 1 ? (inner - spacing) * 2 / 3 : (inner - 2 * spacing) / 3;
        int rows = (count + getColumns() - 1) / getColumns();
        for (int i = 0; i < count; i++) {
            int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
            getChildAt(i).measure(spec, spec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (size + spacing);
            int top = getPaddingTop() + (i / columns) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    /** The image loader, under the obfuscated names the app writes. */
    public interface a_2 {

        /** Shows the image at url in the view. */
        void a(Context context, ImageView imageView, String url);

        /** The cached bitmap for url, or null. */
        Bitmap a(String url);
    }
}
