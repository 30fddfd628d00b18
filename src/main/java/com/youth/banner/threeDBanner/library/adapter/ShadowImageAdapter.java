/*
 * Supplies pages for a banner ViewPager, each showing a ShadowImageView, a title and an optional
 * tag label. instantiateItem folds the pager position into the lists by modulo and sizes the inner
 * image from the "width23" and "width" entries in pref. It then loads the picture with Glide and
 * forwards taps to the listener with the folded index. imageUrls, titles and keshi are read by the
 * same index. pageOffset is public and is written by BannerViewPager's auto-play task.
 */
package com.youth.banner.threeDBanner.library.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.AppResources;
import com.youth.banner.img.ShadowImageView;

import java.util.List;

public class ShadowImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private List<String> titles;
    private List<String> keshi;
    private Context context;
    private OnItemClickListener listener;
    private int loadMode;
    public int pageOffset;
    private ViewGroup.LayoutParams params;
    private SharedPreferences pref;
    private RequestOptions mRquestOptions;

    @Override
    public int getCount() {
        // The near-endless count works with the modulo below, so the banner can keep advancing
        // without reaching an end.
        return 500000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.banner_img_layout, container, false);
        ShadowImageView imageView = view.findViewById(AppResources.IdRes.img);
        params = imageView.imageView.getLayoutParams();
        // A missing preference key yields 0, which gives the image a zero height or width.
        params.height = pref.getInt("width23",0);
        params.width = pref.getInt("width",0);
        imageView.imageView.setLayoutParams(params);
        TextView textView1 = view.findViewById(AppResources.IdRes.tv_title);
        TextView textView2 = view.findViewById(AppResources.IdRes.tv_gg);
        // With 5 URLs, position 12 maps to index 2; every list must hold at least imageUrls.size()
        // entries.
        final int index = position % imageUrls.size();
        // An empty tag hides the label with INVISIBLE, so it still keeps its space in the layout.
        // A non-empty tag gets the banner_bq background.
        if (keshi.get(index).equals("")){
            textView2.setText("");
            textView2.setVisibility(View.INVISIBLE);
        }else {
            textView2.setText(keshi.get(index));
            textView2.setBackgroundResource(AppResources.DrawableRes.banner_bq);
        }
        loadImage(imageUrls.get(index), imageView);
        textView1.setText(titles.get(index));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(index);

            }
        });
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void loadImage(String url, ShadowImageView imageView) {
        // The shared options object is set again on every load with the same placeholder, error
        // image and full disk caching.
        mRquestOptions.placeholder(AppResources.DrawableRes.ic_banner_error);
        mRquestOptions.error(AppResources.DrawableRes.ic_banner_error);
        mRquestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        if (loadMode == -1) {
            Glide.with(context).load(url).apply(mRquestOptions).into(imageView.imageView);
        } else {
            Glide.with(context).load(url).apply(mRquestOptions).into(imageView.imageView);
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
