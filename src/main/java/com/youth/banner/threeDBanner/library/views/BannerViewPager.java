/*
 * Hosts a ViewPager with a row of dot indicators and drives auto-play from a Handler.
 * onPageSelected folds the pager position into the image list and repaints the dots. AutoPlayTask
 * advances the pager one page, updates the adapter's pageOffset, refreshes the adapter and
 * repaints the dots, then posts itself again after intervalSeconds milliseconds. imageUrls,
 * imageViews, handler and adapter are shared by these paths and have to be set before paging or
 * auto-play begins.
 */
package com.youth.banner.threeDBanner.library.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.youth.banner.AppResources;
import com.youth.banner.threeDBanner.library.adapter.ShadowImageAdapter;

import java.util.List;

public class BannerViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;

    private List<String> imageUrls;

    //滑动图片下面白色 选中原点的集合
    private ImageView[] imageViews;
    //当前选中的原点位置
    private int currentPosition = 0;
    //轮播时间  默认2000
    private int delay = 2000;
    //Activity 上下文
    private Activity activity;
    private long touchDownTime = 0;
    private long touchUpTime = 0;
    //定时器的对象
    private Handler handler = null;
    private AutoPlayTask autoPlayTask = null;
    private int intervalSeconds = 5000;//时间间隔
    private int selectedIndicatorRes = AppResources.ShapeRes.shape_recommnet_check_line;//选中颜色
    private int unselectedIndicatorRes = AppResources.DrawableRes.ic_banner_point;//默认颜色
    private boolean indicatorVisible = false;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor records the Activity; the other two leave activity null.
        activity = (Activity) context;
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.i("BannerViewPager", "onPageScrolled: ");
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 images, pager position 7 selects dot 1.
        currentPosition = position % imageUrls.size();
        setImageBackground(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    //设置白色原点与图片对应的方法
    private void setImageBackground(int selectItems) {
        // When indicators are hidden, the dot array is not touched, so it may be left unset.
        if (indicatorVisible == false) {
            return;
        }
        // Only the dot at selectItems gets the selected drawable. An index beyond the array leaves
        // every dot unselected.
        for (int i = 0; i < imageViews.length; i++) {
            //判断选中位置
            if (i == selectItems) {
                imageViews[i].setImageResource(selectedIndicatorRes);
            } else {
                imageViews[i].setImageResource(unselectedIndicatorRes);
            }
        }
    }

    //轮播操作
    private class AutoPlayTask implements Runnable {
        boolean play;
        BannerViewPager bannerViewPager;

        @Override
        public void run() {
            // Once play is false, the task neither advances nor reposts itself, which ends the
            // loop.
            if (play) {
                //获取当前位置
                int cp = bannerViewPager.viewPager.getCurrentItem();
                //下一页
                cp++;
                //让viewpager加载下一页
                bannerViewPager.viewPager.setCurrentItem(cp);
                // The dot index is folded from the new pager item in the same way as in
                // onPageSelected.
                bannerViewPager.currentPosition = cp % bannerViewPager.imageUrls.size();
                // pageOffset is set three pages ahead of the new current item before the adapter
                // is told to refresh.
                bannerViewPager.adapter.pageOffset = cp + 3;
                bannerViewPager.adapter.notifyDataSetChanged();
                bannerViewPager.setImageBackground(bannerViewPager.currentPosition);
                //再次发送handler 并且执行autoPlayTask run方法
                bannerViewPager.handler.postDelayed(this, bannerViewPager.intervalSeconds);
            }
        }
    }

    public ShadowImageAdapter adapter;
}
