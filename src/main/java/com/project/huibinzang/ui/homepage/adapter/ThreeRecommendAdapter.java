/*
 * Binds a URL list into item_three_recommend cells and chooses a Glide option set by position, so
 * the row's outer edges are rounded while the middle image keeps square corners. Cells are
 * recycled through an ImageHolder kept in the view's tag. getCount follows the list size, but only
 * positions 0 to 2 load an image.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;
import com.project.huibinzang.util.DpOrPxUtil;

import java.util.List;

/**
 * Three-image row. Position 0 uses the CornerTransform LEFT variant, position 1 has no b_2, and position 2
 * uses the RIGHT variant. All three fall back to no_banner.
 */
public class ThreeRecommendAdapter extends BaseAdapter {
    private List<String> urls;
    /**
     * All three are built once in the constructor; the outer two use a 6 dp radius converted to
     * pixels.
     */
    private RequestOptions leftOptions,centerOptions,rightOptions;

    public ThreeRecommendAdapter(Context context){
        leftOptions = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context,6), com.youth.banner.transform.CornerTransform.CornerType.LEFT));
        leftOptions.placeholder(R.mipmap.no_banner);
        leftOptions.error(R.mipmap.no_banner);
        // No transform is set here, so the middle image has no rounded corners.
        centerOptions = new RequestOptions();
        centerOptions.placeholder(R.mipmap.no_banner);
        centerOptions.error(R.mipmap.no_banner);
        rightOptions = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context,6), com.youth.banner.transform.CornerTransform.CornerType.RIGHT));
        rightOptions.placeholder(R.mipmap.no_banner);
        rightOptions.error(R.mipmap.no_banner);
    }

    /**
     * Stores the list reference only; nothing here notifies the list view.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not reached for any position.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        // A new view gets a holder stored as its tag; a recycled view reads it back instead of
        // searching for iv_icon again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_recommend,parent,false);
            holder = new ImageHolder();
            convertView.setTag(holder);
            holder.imageView = convertView.findViewById(R.id.iv_icon);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Position 3 or higher loads nothing, so a recycled view would keep whatever image it last
        // showed.
        if(position==0) {
            Glide.with(parent.getContext()).load(urls.get(position)).apply(leftOptions).into(holder.imageView);
        }else if(position==1){
            Glide.with(parent.getContext()).load(urls.get(position)).apply(centerOptions).into(holder.imageView);
        }else if(position==2){
            Glide.with(parent.getContext()).load(urls.get(position)).apply(rightOptions).into(holder.imageView);
        }
        return convertView;
    }

    class ImageHolder {
        ImageView imageView;
    }
}
