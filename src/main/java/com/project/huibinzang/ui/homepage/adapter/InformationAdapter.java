/*
 * Binds news list rows of two view types. Type 2 shows a single thumbnail beside the text, and
 * type 3 shows a grid of up to three images beneath it. convert passes each item to bindNews,
 * which switches on the row's view type. Both branches set the title (with the search keyword
 * recolored when the item marks a position search), the label, the source, and a " · time · reads"
 * line. Type 2 loads the first image address with rounded corners and registers the thumbnail for
 * child clicks. Type 3 builds a fresh grid adapter for the row and opens the detail screen when
 * the grid is tapped. imageUrls and the three public adapter fields are overwritten on each type 3
 * bind, so they describe only the last such row.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.homepage.NewsQuesry;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;
import com.project.huibinzang.util.DpOrPxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：资讯列表
 */
public class InformationAdapter extends BaseMultiItemQuickAdapter<NewsQuesry.ResultDataBean, BaseViewHolder> {
    /**
     * 图片请求配置
     */
    private RequestOptions requestOptions;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 一张推荐图片适配器
     */
    public OneRecommendAdapter oneImageAdapter;
    /**
     * 两张推荐图片适配器
     */
    public TwoRecommendAdapter twoImageAdapter;
    /**
     * 三张推荐图片适配器
     */
    public ThreeRecommendAdapter threeImageAdapter;

    /**
     * 图片地址
     */
    private List<String> imageUrls;

    /**
     * Glide and the click handler use the base adapter's mContext. The context kept here serves dp
     * conversion, colors and the grid adapters.
     */
    public InformationAdapter(Context conText) {
        super(null);
        this.context = conText;
        // Types 2 and 3 are the only view types registered, and each maps to its own layout.
        // bindNews has a branch only for these two.
        addItemType(2, R.layout.item_information);
        addItemType(3, R.layout.item_img_mach_information);

        // Every type 2 thumbnail gets corners rounded by 5 dp. The dp value is converted to pixels
        // once here.
        requestOptions = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 5), com.youth.banner.transform.CornerTransform.CornerType.ALL));
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsQuesry.ResultDataBean item) {
        bindNews(helper, item);
    }

    /**
     * The title and label logic appears twice, once per view type. A change to one branch must be
     * copied to the other to keep both row kinds consistent.
     */
    protected void bindNews(BaseViewHolder helper, NewsQuesry.ResultDataBean mModel) {
        // The view type comes from the bean through the multi-item base adapter. Any value other
        // than 2 or 3 binds nothing.
        switch (helper.getItemViewType()) {
            //一般浏览
            case 2:
                //宽
                ((ImageView) helper.getView(R.id.iv_icon)).setMinimumWidth(DpOrPxUtil.dip2px(context, 113));
                //高
                ((ImageView) helper.getView(R.id.iv_icon)).setMinimumHeight(DpOrPxUtil.dip2px(context, 75));

                //判断图片是否为空
                if (mModel.getImageAddr().size() > 0) {
                    // Only the first address is used, so an item with several images still shows a
                    // single thumbnail in this layout.
                    com.bumptech.glide.Glide.with(mContext)
                            .load(mModel.getImageAddr().get(0))
                            .apply(requestOptions)
                            .into(((ImageView) helper.getView(R.id.iv_icon)));
                } else {
                    // Clearing the request cancels a load a recycled row may still have pending.
                    // Nulling the drawable removes the previous item's picture, so an imageless
                    // item never shows another item's thumbnail.
                    com.bumptech.glide.Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon));
                    ((ImageView) helper.getView(R.id.iv_icon)).setImageDrawable(null);
                }
                //设置最小宽度
                ((LinearLayout) helper.getView(R.id.ll_right)).setMinimumWidth(DpOrPxUtil.dip2px(context, 113));

                //设置标题内容
                //是否位置检索（如果是把检索内容关键字标识属性换色）
                if (mModel.getIsPoistion() == 1) {
                    //判断文章标题是否为空
                    if (mModel.getTitle() != null) {
                        // Keyword coloring needs a non-empty title, a non-empty search name, and a
                        // title that contains that name. Every other non-null case sets the plain
                        // title, and a null title shows as empty.
                        if (!mModel.getTitle().equals("")) {
                            if (mModel.getSearchName() != null) {
                                if (!mModel.getSearchName().equals("")) {
                                    if (mModel.getTitle().contains(mModel.getSearchName())) {
                                        SpannableStringBuilder style = new SpannableStringBuilder(mModel.getTitle());
                                        // Only the first occurrence is colored. For example, title
                                        // "abc abc" with search name "abc" gives a = 0 and b = 3,
                                        // so only characters 0 to 2 turn red.
                                        int a = mModel.getTitle().indexOf(mModel.getSearchName());
                                        int b = a + mModel.getSearchName().length();
                                        // The end index is exclusive, so b marks the position just
                                        // past the keyword. The span flag only matters if text is
                                        // later inserted at the span's edges.
                                        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_EF4B4B)), a, b,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        ((TextView) helper.getView(R.id.tv_content)).setText(style);
                                    } else {
                                        ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                                    }
                                } else {
                                    ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                                }
                            } else {
                                ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                            }
                        } else {
                            ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                        }
                    } else {
                        ((TextView) helper.getView(R.id.tv_content)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                }

                //判断标签是否为空
                if (mModel.getLabelName() != null) {
                    // A non-empty label gets the label background and a tab in tv_kg as a spacer.
                    // Otherwise the label, spacer and background are all reset to white, so a
                    // recycled row shows no leftover label.
                    if (!mModel.getLabelName().equals("")) {
                        ((TextView) helper.getView(R.id.tv_labelName)).setText(mModel.getLabelName());
                        ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.drawable.shape_white_advertisement_label);
                        ((TextView) helper.getView(R.id.tv_kg)).setText("\t");
                    } else {
                        ((TextView) helper.getView(R.id.tv_kg)).setText("");
                        ((TextView) helper.getView(R.id.tv_labelName)).setText("");
                        ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.color.white);
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_kg)).setText("");
                    ((TextView) helper.getView(R.id.tv_labelName)).setText("");
                    ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.color.white);
                }
                //区分来源是否为空
                if (mModel.getSource() != null) {
                    // A null source and an empty source both clear the name view.
                    if (!mModel.getSource().equals("")) {
                        ((TextView) helper.getView(R.id.tv_name)).setText(mModel.getSource());
                    } else {
                        ((TextView) helper.getView(R.id.tv_name)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_name)).setText("");
                }

                //设置日期和阅读次数
                ((TextView) helper.getView(R.id.tv_time_num)).setText(" · " + mModel.getCreateTime() + " · " + mModel.getReadTotal() + "阅读");

                // Taps on the thumbnail reach the base adapter's item-child-click listener, keyed
                // by R.id.iv_icon. The text area is not registered here.
                helper.addOnClickListener(R.id.iv_icon);
                break;
            //图文或视频
            case 3:

                //设置内容
                //是否位置检索（如果是把检索内容关键字标识属性换色）
                if (mModel.getIsPoistion() == 1) {
                    //判断文章标题是否为空
                    if (mModel.getTitle() != null) {
                        // Same keyword-coloring rule as the type 2 row: a non-empty title
                        // containing a non-empty search name gets its first match in red.
                        if (!mModel.getTitle().equals("")) {
                            if (mModel.getSearchName() != null) {
                                if (!mModel.getSearchName().equals("")) {
                                    if (mModel.getTitle().contains(mModel.getSearchName())) {
                                        SpannableStringBuilder style = new SpannableStringBuilder(mModel.getTitle());
                                        int a = mModel.getTitle().indexOf(mModel.getSearchName());
                                        int b = a + mModel.getSearchName().length();
                                        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_EF4B4B)), a, b,
                                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        ((TextView) helper.getView(R.id.tv_content)).setText(style);
                                    } else {
                                        ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                                    }
                                } else {
                                    ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                                }
                            } else {
                                ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                            }
                        } else {
                            ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                        }
                    } else {
                        ((TextView) helper.getView(R.id.tv_content)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_content)).setText(mModel.getTitle());
                }
                //判断标签是否为空
                if (mModel.getLabelName() != null) {
                    // Same label rule as type 2: the label gets its background and a tab spacer
                    // when present. Otherwise all three views are reset so recycled rows show no
                    // stale label.
                    if (!mModel.getLabelName().equals("")) {
                        ((TextView) helper.getView(R.id.tv_labelName)).setText(mModel.getLabelName());
                        ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.drawable.shape_white_advertisement_label);
                        ((TextView) helper.getView(R.id.tv_kg)).setText("\t");
                    } else {
                        ((TextView) helper.getView(R.id.tv_kg)).setText("");
                        ((TextView) helper.getView(R.id.tv_labelName)).setText("");
                        ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.color.white);
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_kg)).setText("");
                    ((TextView) helper.getView(R.id.tv_labelName)).setText("");
                    ((TextView) helper.getView(R.id.tv_labelName)).setBackgroundResource(R.color.white);
                }

                // Unlike type 2, an empty source string is set as it is, which looks the same as
                // clearing the view.
                if (mModel.getSource() != null) {
                    ((TextView) helper.getView(R.id.tv_name)).setText(mModel.getSource());
                } else {
                    ((TextView) helper.getView(R.id.tv_name)).setText("");
                }
                //日期和阅读次数
                ((TextView) helper.getView(R.id.tv_time_num)).setText(" · " + mModel.getCreateTime() + " · " + mModel.getReadTotal() + "阅读");

                // The branch is chosen by content type first and only then by image count. Content
                // type 1 shows one column with the first image, however many images exist.
                // Otherwise, exactly two images give two columns, and every other count takes the
                // three-column branch, which reads indexes 0 to 2.
                if (mModel.getImageAddr().size() > 0) {
                    //图片资源
                    if (mModel.getContentType() == 1) {
                        ((GridView) helper.getView(R.id.rc_img)).setNumColumns(1);
                        // Replacing the list instead of clearing it leaves any list handed to an
                        // earlier row's adapter untouched.
                        imageUrls = new ArrayList<>();
                        imageUrls.add(mModel.getImageAddr().get(0));
                        // Each row gets its own one-, two- or three-image adapter, kept in the
                        // matching field. setUrls gives it this row's addresses.
                        oneImageAdapter = new OneRecommendAdapter(context);
                        // The grid adapter is created per bind, so scrolling builds a new one each
                        // time a type 3 row is shown.
                        oneImageAdapter.setUrls(imageUrls);
                        ((GridView) helper.getView(R.id.rc_img)).setAdapter(oneImageAdapter);

                    } else if (mModel.getImageAddr().size() == 2) {
                        ((GridView) helper.getView(R.id.rc_img)).setNumColumns(2);
                        // The two addresses keep their order from the item, filling the left
                        // column first.
                        imageUrls = new ArrayList<>();
                        imageUrls.add(mModel.getImageAddr().get(0));
                        imageUrls.add(mModel.getImageAddr().get(1));
                        twoImageAdapter = new TwoRecommendAdapter(context);
                        twoImageAdapter.setUrls(imageUrls);
                        ((GridView) helper.getView(R.id.rc_img)).setAdapter(twoImageAdapter);
                    } else {
                        ((GridView) helper.getView(R.id.rc_img)).setNumColumns(3);
                        // The three-column case copies the first three addresses, in order.
                        imageUrls = new ArrayList<>();
                        imageUrls.add(mModel.getImageAddr().get(0));
                        imageUrls.add(mModel.getImageAddr().get(1));
                        imageUrls.add(mModel.getImageAddr().get(2));
                        // A fresh three-image adapter is built for each row, as in the other two
                        // cases.
                        threeImageAdapter = new ThreeRecommendAdapter(context);
                        threeImageAdapter.setUrls(imageUrls);
                        ((GridView) helper.getView(R.id.rc_img)).setAdapter(threeImageAdapter);
                    }

                    //跳转资讯详情
                    ((GridView) helper.getView(R.id.rc_img)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // The tapped position is ignored: every cell opens the same content, taken
                        // from the mModel of this bind.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //详情id
                            String cId = mModel.getContentId();
                            // Opens the detail web view with the content id and a data type of 6
                            // under the two string keys. Starting it for a result lets the hosting
                            // activity react on return, which requires mContext to be an Activity.
                            Intent reviewIntent = new Intent(mContext, ReplyWebViewActivity.class);
                            reviewIntent.putExtra("key_content_id", cId);
                            reviewIntent.putExtra("key_data_type", 6);
                            ((Activity) mContext).startActivityForResult(reviewIntent, 21555);
                        }
                    });
                } else {
                    ((GridView) helper.getView(R.id.rc_img)).setAdapter(null);
                    ((GridView) helper.getView(R.id.rc_img)).setOnItemClickListener(null);
                }
                // By here the grid has either been filled, or, when there are no images, stripped
                // of its adapter and click listener. That way a recycled row keeps neither from
                // its previous item.
                break;
        }
    }
}
