/*
 * Reads the image list and the starting index from the nine-grid adapter's intent extras and pages
 * through the images with a ViewPager. Its adapter builds one ImageView per page and loads it with
 * Glide. A page-change listener keeps the position label in step with the shown page.
 */
package com.project.huibinzang.ui.common.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.project.huibinzang.R;
import com.project.huibinzang.base.SimpleActivity;

import java.util.List;

/**
 * Full-size pages of a post's images, opened on the tapped one from a nine-image grid; the
 * position shows as "2/9", and a tap on an image closes the screen.
 */
public class ImageDetailActivity extends SimpleActivity {

    private List<ImageInfo> images;
    private TextView indexView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected String getPageName() {
        return "图片详情";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        // The list must be present, since getCount and showIndex both call size() on it.
        images = (List<ImageInfo>) getIntent().getSerializableExtra(NineGridViewClickAdapter.IMAGE_INFO);
        // Starts on the first image when the extra is absent.
        int current = getIntent().getIntExtra(NineGridViewClickAdapter.CURRENT_ITEM, 0);
        indexView = (TextView) findViewById(R.id.tv_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_image);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        viewPager.setCurrentItem(current);
        // The label is also set directly, because selecting page 0, which is already current,
        // fires no page change.
        showIndex(current);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so position 1 of 9 images reads "2/9".
        indexView.setText((position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageInfo info = images.get(position);
            // Uses the thumbnail URL whenever the big-image URL is null or empty.
            String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
            Glide.with(ImageDetailActivity.this).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
