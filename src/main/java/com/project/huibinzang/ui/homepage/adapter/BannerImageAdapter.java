/*
 * Builds one banner page per item by inflating banner_img_layout and sizing its image from the
 * "width" and "width23" values kept in SharedPreUtils. It loads the item's image through Glide
 * with 10 dp rounded corners, then fills a title and a label from the item. The constructor
 * prepares the corner-transform options, and loadImage applies them together with a fallback image
 * and disk caching. The view fields hold the views of the most recent item and are overwritten on
 * each call to a.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

public class BannerImageAdapter implements com.ms.banner.a.a_2<NewsQuesry.HomeRecommandListBean> {

    private TextView titleView;
    private TextView labelView;
    private ImageView imageView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Built once in the constructor and shared by every loadImage call; loadImage sets
     * placeholder, error and cache strategy on this same instance each time.
     */
    private RequestOptions options;

    public BannerImageAdapter(Context context) {
        options = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 10), com.youth.banner.transform.CornerTransform.CornerType.ALL));
    }

    @SuppressLint("InflateParams")
    @Override
    public View a(Context context, int index, NewsQuesry.HomeRecommandListBean item) {
        // Inflating with a null root ignores the layout_ attributes on the layout's root view,
        // which is why InflateParams is suppressed above.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_img_layout, null);
        imageView = view.findViewById(R.id.img);

        layoutParams = imageView.getLayoutParams();
        // Height is the stored "width23" minus 10 pixels and width is the stored "width", so 720
        // and 1080 give a 710×1080 image; if neither value was stored, both start from the default
        // 0.
        layoutParams.height= SharedPreUtils.getInstance().getValue("width23",0)-10;
        layoutParams.width=SharedPreUtils.getInstance().getValue("width",0);
        imageView.setLayoutParams(layoutParams);
        loadImage(context, item.getImageAddr(), imageView);

        titleView = view.findViewById(R.id.tv_title);
        labelView = view.findViewById(R.id.tv_gg);
        // A null title is shown as empty text.
        if(item.getTitle()!=null){
            titleView.setText(item.getTitle());
        }else {
            titleView.setText("");
        }

        // A null or empty label name hides the label with INVISIBLE, which keeps its space in the
        // layout; any other value is shown as is.
        if(item.getLabelName()!=null) {
            if (!item.getLabelName().equals("")) {
                labelView.setText(item.getLabelName());
            } else {
                labelView.setVisibility(View.INVISIBLE);
            }
        }else {
            labelView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * no_banner serves both while the image loads and when it fails. DiskCacheStrategy.ALL caches
     * both the source data and the transformed result.
     */
    public void loadImage(Context mContext, String url, ImageView imageView) {
        options.placeholder(R.mipmap.no_banner);
        options.error(R.mipmap.no_banner);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
}
