/*
 * Adapter for a list of image URLs that shows one image per cell in item_one_recommend. Each image
 * is loaded through Glide with 5 dp rounded corners and no_banner as the placeholder and the error
 * image, and cells are recycled through an ImageHolder kept in the view's tag.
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

public class OneRecommendAdapter extends BaseAdapter {
    private List<String> urls;
    private RequestOptions options;

    public OneRecommendAdapter(Context context){
        options = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context,5), com.youth.banner.transform.CornerTransform.CornerType.ALL));
        options.placeholder(R.mipmap.no_banner);
        options.error(R.mipmap.no_banner);
    }

    /**
     * Stores the list reference only; nothing here tells the list view that the data changed.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so no positions are requested before setUrls is given a
        // list.
        return urls == null ? 0: urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        // A new view gets a holder stored as its tag; a recycled view reads it back, which avoids
        // calling findViewById on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_recommend,parent,false);
            holder = new ImageHolder();
            convertView.setTag(holder);
            holder.imageView = convertView.findViewById(R.id.iv_icon);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        Glide.with(parent.getContext()).load(urls.get(position)).apply(options).into(holder.imageView);
        return convertView;
    }
    class ImageHolder {
        ImageView imageView;
    }
}
