/*
 * Shows a looping banner of image URLs, with titles and descriptions, in a ViewPager inflated into
 * this RelativeLayout, with an optional row of dot indicators. Callers chain setData first,
 * because it inflates the layout, builds the BigShortImageAdapter and assigns pager, view and
 * indicatorLayout. After that come any of setPageMargins, createIndicators and
 * setIndicatorPadding, then show, which attaches the inflated view. The pager's item index runs
 * far past the list size and is reduced modulo the list size into currentPosition, which
 * onPageSelected and AutoPlayTask both use to restyle the indicators. An optional Handler-driven
 * task advances pages, is paused on detach and is re-posted on attach.
 */
package com.youth.banner.threeDBanner.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youth.banner.AppResources;
import com.youth.banner.threeDBanner.library.adapter.BigShortImageAdapter;
import com.youth.banner.threeDBanner.library.transformer.ScalePageTransformer;

import java.util.List;

public class BigShortBannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private View view;
    private ViewPager pager;
    private LinearLayout indicatorLayout;
    private Activity activity;
    private DisplayMetrics displayMetrics;
    public BigShortImageAdapter adapter;
    private OnPageClickListener clickListener;
    private int indicatorSelectedWidth,indicatorSelectedHeight,indicatorDefaultSize;
    private ImageView[] indicators;
    private int currentPosition = 0;
    /**
     * Initial pager item. It is reduced modulo the image count, so with 3 images the first
     * highlighted indicator is 2000 % 3 = 2.
     */
    private int startPosition = 2000;
    private List<String> imageUrls,titles,descriptions;
    private long startTime = 0,endTime = 0;
    private Handler handler = null;
    private AutoPlayTask autoPlayTask = null;
    /**
     * Interval in seconds, because every post multiplies it by 1000. startAutoPlay overwrites it.
     */
    private int delay= 5000;
    private int uncheckedIndicatorRes = AppResources.ShapeRes.shape_bigshort_uncheck_radius;
    private int checkedIndicatorRes = AppResources.ShapeRes.shape_bigshort_check_radius;
    /**
     * Set only by createIndicators. It keeps setImageBackground from reading indicators while the
     * array is still null.
     */
    private boolean indicatorsShown = false;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BigShortBannerViewPager setClickListener(OnPageClickListener listener){
        this.clickListener = listener;
        return this;
    }

    public BigShortBannerViewPager(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public BigShortBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor sets activity, since setData and dipToPx need it. The context must
        // be an Activity or the cast throws.
        activity = (Activity) context;
    }

    public BigShortBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    public BigShortBannerViewPager setData(List<String> imageUrls, List<String> titles, List<String> descriptions, boolean isHasScale){
        this.imageUrls = imageUrls;
        this.titles = titles;
        this.descriptions = descriptions;
        displayMetrics = activity.getResources().getDisplayMetrics();
        // Fallback dot size is 1/80 of the screen width: 1080 px gives 13 px. It is used when the
        // theme's Banner style has no selected width or height.
        indicatorDefaultSize = displayMetrics.widthPixels / 80;

        // With a null AttributeSet, the values come only from the activity theme.
        TypedArray typedArray = activity.obtainStyledAttributes(null,AppResources.StyleableRes.Banner);
        indicatorSelectedWidth = typedArray.getDimensionPixelSize(AppResources.StyleableRes.Banner_indicator_selected_width,indicatorDefaultSize);
        indicatorSelectedHeight = typedArray.getDimensionPixelSize(AppResources.StyleableRes.Banner_indicator_selected_height,indicatorDefaultSize);
        typedArray.recycle();

        view = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.banner_bigshrort_view_layout,null);
        pager = view.findViewById(AppResources.IdRes.viewPager);
        indicatorLayout = view.findViewById(AppResources.IdRes.lineIndicator);
        // An empty imageUrls list throws ArithmeticException here, and again in onPageSelected and
        // AutoPlayTask.
        currentPosition = startPosition % this.imageUrls.size();

        adapter = new BigShortImageAdapter(this.imageUrls, this.titles, this.descriptions, activity);
        // The listener field is read at click time, so setClickListener works whether it is called
        // before or after setData.
        adapter.setListener(new BigShortImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(clickListener!=null)
                    clickListener.onPageClick(position);
            }
        });
        pager.setAdapter(adapter);
        if (isHasScale){
            pager.setPageTransformer(true, new ScalePageTransformer());
        }
        // The start item is set before this view is registered as page-change listener.
        // currentPosition is therefore computed directly above rather than in onPageSelected.
        pager.setCurrentItem(startPosition);
        // Keeps two pages on each side of the current item created.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(this);
        return this;
    }

    /**
     * Truncates instead of rounding: 3 dp at density 2.625 gives 7.875, so 7 px, where the
     * instance dipToPx gives 8.
     */
    public static int dipToPx(Context context,int dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Passes the position straight to the adapter's setLoadMode. It needs setData first, because
     * adapter is null before.
     */
    public BigShortBannerViewPager setSelectedPosition(int position){
        adapter.setLoadMode(position);
        return this;
    }

    /**
     * pageMargins is the gap between pages. pagePadding becomes equal left and right margins on
     * the pager. Both are in dp, and pager must already exist.
     */
    public BigShortBannerViewPager setPageMargins(int pageMargins,int pagePadding){
        pager.setPageMargin(dipToPx(pageMargins));
        RelativeLayout.LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dipToPx(activity,pagePadding),0,dipToPx(activity,pagePadding),0);
        pager.setLayoutParams(params);
        return this;
    }

    /**
     * Adds one ImageView per image URL, sized to the selected width and height. Each gets half of
     * indicatorMargin on both sides, so neighbouring dots end up a full indicatorMargin apart.
     */
    public BigShortBannerViewPager createIndicators(int indicatorMargin){
        indicatorsShown = true;
        indicators = new ImageView[imageUrls.size()];
        for (int i = 0;i < imageUrls.size();i++){
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSelectedWidth,indicatorSelectedHeight);
            params.setMargins(dipToPx(indicatorMargin)/2,0,dipToPx(indicatorMargin)/2,0);
            imageView.setLayoutParams(params);
            // Uses the same resource mapping as setImageBackground, so the dot at currentPosition
            // matches what later page changes produce.
            if (i == currentPosition){
                imageView.setImageResource(uncheckedIndicatorRes);
            }else {
                imageView.setImageResource(checkedIndicatorRes);
            }
            indicators[i] = imageView;
            indicatorLayout.addView(imageView);
        }
        return this;
    }

    public BigShortBannerViewPager setIndicatorPadding(int indicatorPadding){
        indicatorLayout.setPadding(0,0,0,dipToPx(indicatorPadding));
        return this;
    }

    /**
     * view is assigned only in setData, so this must come after it.
     */
    public BigShortBannerViewPager show(){
        addView(view);
        return this;
    }

    public BigShortBannerViewPager startAutoPlay(int delay){
        this.delay = delay;
        if (handler==null){
            handler = new Handler();
        }
        if (autoPlayTask==null){
            autoPlayTask = new AutoPlayTask();
        }
        // start posts only while not yet running, so repeated calls never queue two loops. A new
        // delay takes effect at the next repost.
        autoPlayTask.start();
        return this;
    }

    // Moves the pager one page forward every delay seconds while running.
    private class AutoPlayTask implements Runnable {
        boolean running = false;
        @Override
        public void run() {
            if (running){
                // Steps one item past the current index rather than wrapping it. The modulo below
                // maps it back to an indicator.
                int position = pager.getCurrentItem() + 1;
                pager.setCurrentItem(position);
                currentPosition = position % imageUrls.size();
                // Sets the adapter's delay field to three past the new item, e.g. item 2001 gives
                // 2004, and then has the adapter rebind its pages.
                adapter.delay = position + 3;
                adapter.notifyDataSetChanged();
                setImageBackground(currentPosition);
                // Reschedules itself. The loop ends only when the callbacks are removed in
                // onDetachedFromWindow.
                handler.postDelayed(this, delay*1000);
            }
        }

        public void start() {
            if (!running) {
                this.running = true;
                handler.removeCallbacks(this);
                handler.postDelayed(this, delay*1000);
            }
        }
    }

    public int dipToPx(float dip) {
        return (int) (dip * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running stays true across detach, so reattaching resumes auto-play after one full delay
        // instead of immediately.
        if (handler != null && autoPlayTask != null && autoPlayTask.running) {
            handler.removeCallbacks(autoPlayTask);
            handler.postDelayed(autoPlayTask, delay*1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null && autoPlayTask != null) {
            // Drops the pending run so the handler does not keep advancing a pager that is off
            // screen.
            handler.removeCallbacks(autoPlayTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("BannerViewPager","onPageScrolled: ");
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the unbounded item index to an indicator, e.g. item 2005 with 3 images gives 2.
        currentPosition =  position % imageUrls.size();
        setImageBackground(currentPosition);
    }

    private void setImageBackground(int selectItems){
        if (!indicatorsShown){
            return;
        }
        // Restyles every dot: only the index equal to selectItems gets uncheckedIndicatorRes.
        for(int i = 0; i< indicators.length; i++){
            if (i == selectItems){
                indicators[i].setImageResource(uncheckedIndicatorRes);
            }else {
                indicators[i].setImageResource(checkedIndicatorRes);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
