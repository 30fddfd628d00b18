/*
 * Feeds a ViewPager with an effectively endless run of banner pages. Each page is inflated from a
 * layout with a rounded-corner image, a title and a content line. instantiateItem maps the pager
 * position onto the shared lists by modulo, fills the views, loads the image through Glide via
 * loadImage, and sends taps on the image and the top row to the listener with the list index. The
 * titles and contents lists are read by the same index as imageUrls, so they need at least as many
 * entries. dp2px converts layout sizes and the 10 dp corner radius to pixels using the screen
 * density.
 */
package com.youth.banner.threeDBanner.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.AppResources;
import com.youth.banner.transform.CornerTransform;

import java.util.List;

public class BigShortImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;
    private List<String> titles;
    private List<String> contents;
    private BigShortImageAdapter.OnItemClickListener listener;
    // 图片的占位图片的id
    private int placeholderRes = AppResources.DrawableRes.ic_banner_error;
    private int loadMode = -1;//设置加载图片的方式
    public int delay = 2000;//图片轮播的时间
    /**
     * 设置图片的圆角角度
     */
    CornerTransform cornerTransform;

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setListener(BigShortImageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化属性
     *
     * @param imageUrls 图片地址
     * @param context   当前页面的上下文
     */
    public BigShortImageAdapter(List<String> imageUrls, List<String> titles,List<String> contents, Context context) {
        this.imageUrls = imageUrls;
        this.titles = titles;
        this.contents = contents;
        this.context = context;

        // The corner radius is converted once here, so every page shares one transform; at density
        // 3.0 the 10 dp becomes 30 px.
        cornerTransform = new CornerTransform(dp2px(10), CornerTransform.CornerType.ALL);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The very large count lets the user swipe a long way in either direction. Positions are
        // folded back into the lists by the modulo in instantiateItem.
        return 500000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.banner_bigshort_img_layout, container, false);
        ImageView imageView = view.findViewById(AppResources.IdRes.img);
        LinearLayout linearLayout = view.findViewById(AppResources.IdRes.rl_top);
        imageView.setMinimumHeight(dp2px(92));
        imageView.setMinimumHeight(dp2px(138));

        TextView textView1 = view.findViewById(AppResources.IdRes.tv_title);
        TextView textView2 = view.findViewById(AppResources.IdRes.tv_content);
        imageView.setMinimumHeight(dp2px(223));
        imageView.setMinimumWidth(dp2px(335));

        // Example: with 4 URLs, position 250003 gives index 3. An empty imageUrls list makes this
        // modulo throw ArithmeticException.
        final int index = position % imageUrls.size();
        // The content line is filled only when the title at this index is non-empty, so an empty
        // title blanks both text views.
        if (titles.get(index).equals("")){
            textView2.setText("");
        }else {
            textView2.setText(""+contents.get(index));
        }
        loadImage(imageUrls.get(index), imageView);
        if(!titles.get(index).equals("")){
            if(titles.get(index).contains("|")){
                String[] strings = titles.get(index).split("\\|", -1);
                // strings[0] is the text before the first match of the split pattern. The two
                // spans colour that text and up to two characters after it.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(titles.get(index));
                // 设置字体颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),
                        0, strings[0].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // For the title "AB|CD", strings[0] is "AB", so the first span covers 0–2 and this
                // one covers 2–4, the "|C". Math.min keeps the end inside the text when the bar is
                // near the end.
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),
                        strings[0].length(), Math.min(strings[0].length()+2, spannableString.length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                textView1.setText(spannableString);
            }else {
                textView1.setText(titles.get(index));
            }
        }else {
            textView1.setText("");
        }

        // The listener receives the folded index, not the pager position, so callers can index
        // their own lists with it. It has to be set before a page is tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(index);

            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(index);

            }
        });
        // The inflated view is both added here and returned as the page key. That is why
        // isViewFromObject can compare by identity and destroyItem can remove the object directly.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void loadImage(String url, ImageView imageView) {
        // A new options object is built on each call, but all of them reuse the shared corner
        // transform.
        RequestOptions mRequestOptions = new RequestOptions().transform(cornerTransform);
        if (loadMode == -1) {
            Glide.with(context).load(url).apply(mRequestOptions).into(imageView);
        } else {
            Glide.with(context).load(url).apply(mRequestOptions).into(imageView);
        }

    }

    public int dp2px(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }
}
