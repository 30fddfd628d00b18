/*
 * Replacement for the com.ms.banner library's Banner (library not served): a looping ViewPager
 * whose pages the holder builds from the data list; a tap reports the list and the index, and
 * it plays on by itself after a delay. Members under the obfuscated names the app writes.
 */
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class Banner extends FrameLayout {

    /** Page count that stands for an endless loop; page p shows item p % count. */
    private static final int LOOP_PAGES = 500000;

    /** The data list, one page per item. */
    public List a;

    private final ViewPager viewPager;
    private final Handler handler = new Handler();
    private com.ms.banner.a.a_2 holder;
    private com.ms.banner.b.a_2 listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay;
    private boolean playing;
    private int delayTime = 2000;
    private int startIndex;
    private int count;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && count > 0) {
                    pageChangeListener.onPageScrolled(position % count, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && count > 0) {
                    pageChangeListener.onPageSelected(position % count);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Turns auto play on or off. */
    public Banner a(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** How many pages on each side are kept built. */
    public Banner d(int offscreenPageLimit) {
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        return this;
    }

    /** Sets the data and the holder that builds a page from an item. */
    public <T> Banner a(List<T> data, com.ms.banner.a.a_2<T> holder) {
        this.a = data;
        this.holder = holder;
        return this;
    }

    /** The index of the page shown first. */
    public Banner e(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /** Sets the auto play delay in milliseconds. */
    public Banner c(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Sets the page transformer. */
    public Banner a(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Sets the click listener. */
    public Banner a(com.ms.banner.b.a_2 listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /** Builds the pages from the data and starts auto play when it is on. */
    public Banner a() {
        count = a == null ? 0 : a.size();
        viewPager.setAdapter(new PageAdapter());
        if (count > 1) {
            viewPager.setCurrentItem(LOOP_PAGES / 2 - (LOOP_PAGES / 2) % count + startIndex % count, false);
        }
        if (autoPlay) {
            d();
        }
        return this;
    }

    /** Whether auto play is on. */
    public boolean b() {
        return autoPlay;
    }

    /** Whether the pages are moving on by themselves now. */
    public boolean c() {
        return playing;
    }

    /** Starts auto play. */
    public void d() {
        playing = true;
        handler.removeCallbacks(playTask);
        if (count > 1) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    /** Stops auto play. */
    public void e() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds auto play until it lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            d();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            d();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count > 1 ? LOOP_PAGES : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % count;
            View page = holder.a(getContext(), index, a.get(index));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.a(a, index);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
