/*
 * Binds category rows with avatar, name, position, a fan count, a follow button and up to three
 * linked content titles. When getBigShort() is 1 and getBigShortName() is non-empty, each
 * occurrence of that keyword in the name and position is coloured red. The follow button depends
 * on the logged-in user held by App, so the adapter's context must be an Activity whose
 * application is App. The follow button and the link rows are registered for item-child clicks,
 * and the host handles those clicks.
 */
package com.project.huibinzang.ui.celebrity.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.model.bean.celebrity.CelebrityInfoBean;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.TextViewUtil;

import java.util.List;

/**
 * 大咖分类页适配器
 *
 */

public class CelebrityCategoryAdapter extends BaseQuickAdapter<CelebrityInfoBean, BaseViewHolder> {
    /**
     * The list goes straight to the base adapter, which binds rows from it. Its items are read as
     * CelebrityInfoBean in convert.
     */
    public CelebrityCategoryAdapter(List data){
        super(R.layout.item_celebrity_category_link, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CelebrityInfoBean item) {
        bindCategoryItem(helper, item);
    }

    protected void bindCategoryItem(BaseViewHolder helper, CelebrityInfoBean celebrityInfoBean) {
        ImageLoader.getInstance().showWithHeadDefault(mContext, celebrityInfoBean.getHeadImage(), (ImageView)helper.getView(R.id.iv_avatar));
        // Any value other than 1 shows name and position as plain text. Only the value 1 can turn
        // on keyword highlighting.
        if(celebrityInfoBean.getBigShort()!=1) {
            ((TextView) helper.getView(R.id.tv_name)).setText(celebrityInfoBean.getRealName());
            ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
        }else {
            // A null or empty keyword falls back to plain name and position for both fields.
            if(null==celebrityInfoBean.getBigShortName()){
                ((TextView) helper.getView(R.id.tv_name)).setText(celebrityInfoBean.getRealName());
                ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
            }else{
                if(celebrityInfoBean.getBigShortName().equals("")){
                    ((TextView) helper.getView(R.id.tv_name)).setText(celebrityInfoBean.getRealName());
                    ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
                }else {
                    //高亮关键词
                    if(!celebrityInfoBean.getRealName().contains(celebrityInfoBean.getBigShortName())){
                        ((TextView) helper.getView(R.id.tv_name)).setText(celebrityInfoBean.getRealName());
                    }else {
                        // Each value from getIndex is used as the start offset of a span that
                        // covers the keyword's length. For example, the name "ABAB" with keyword
                        // "AB" and offsets 0 and 2 colours the ranges [0,2) and [2,4).
                        SpannableStringBuilder style = new SpannableStringBuilder(celebrityInfoBean.getRealName());
                        List<Integer> mark_index = TextViewUtil.getIndex(celebrityInfoBean.getRealName(), celebrityInfoBean.getBigShortName());
                        for(int i=0;i<mark_index.size();i++){
                            // A new span object is made for each occurrence, because setting the
                            // same span instance again on a Spannable moves it instead of adding a
                            // second range.
                            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_EF4B4B)), mark_index.get(i), mark_index.get(i) + celebrityInfoBean.getBigShortName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        ((TextView) helper.getView(R.id.tv_name)).setText(style);
                    }
                    // A null position shows empty text, so a recycled row does not keep another
                    // celebrity's position.
                    if(null==celebrityInfoBean.getPositionName()){
                        ((TextView) helper.getView(R.id.tv_company_position)).setText("");
                    }else {
                        if (celebrityInfoBean.getPositionName().equals("")) {
                            ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
                        } else {
                            if (celebrityInfoBean.getBigShortName().equals("")) {
                                ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
                            } else {
                                // The position is highlighted the same way as the name, with
                                // offsets computed against the position string.
                                if (celebrityInfoBean.getPositionName().contains(celebrityInfoBean.getBigShortName())) {
                                    List<Integer> mark_index = TextViewUtil.getIndex(celebrityInfoBean.getPositionName(), celebrityInfoBean.getBigShortName());
                                    SpannableStringBuilder style = new SpannableStringBuilder(celebrityInfoBean.getPositionName());
                                    for (int i = 0; i < mark_index.size(); i++) {
                                        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_EF4B4B)), mark_index.get(i), mark_index.get(i) + celebrityInfoBean.getBigShortName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                    }
                                    ((TextView) helper.getView(R.id.tv_company_position)).setText(style);
                                } else {
                                    ((TextView) helper.getView(R.id.tv_company_position)).setText(celebrityInfoBean.getPositionName());
                                }
                            }
                        }
                    }
                }
            }
        }
        // Html.fromHtml renders only the number inside the font tag in red and leaves the 粉丝 label
        // in the default colour. For example, a follow total of 12 shows as "粉丝  12" with 12
        // coloured.
        String fans = "粉丝  <font color=\"#EF4B4B\">" + celebrityInfoBean.getFollowTotal() + "</font>";
        ((TextView) helper.getView(R.id.tv_fans)).setText(Html.fromHtml(fans));

        // The logged-in user's own entry shows no follow button. The casts require mContext to be
        // an Activity whose application is App.
        if(((App)((Activity)mContext).getApplication()).getUserInfo().getAccountId()==celebrityInfoBean.getAccountId()){
            helper.getView(R.id.tv_follow_state).setVisibility(View.GONE);
        }else {
            // An isFollow of 1 shows the pink 已关注 style, and any other value shows the red 关注
            // style. Both branches set the button VISIBLE again, because this holder may have been
            // recycled from the user's own row, where it was GONE.
            if (celebrityInfoBean.getIsFollow() == 1) {
                TextView over = helper.getView(R.id.tv_follow_state);
                over.setBackgroundResource(R.drawable.button_corner14_pink_selector);
                over.setTextColor(0xFFE27574);
                over.setText("已关注");
                over.setVisibility(View.VISIBLE);
            } else {
                TextView field = helper.getView(R.id.tv_follow_state);
                field.setBackgroundResource(R.drawable.button_corner14_red_selector);
                field.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                field.setText("关注");
                field.setVisibility(View.VISIBLE);
            }
        }
        // These are registered on every bind, including views that are hidden, so the host's
        // child-click listener gets the follow button and each link row by its view id.
        helper.addOnClickListener(R.id.tv_follow_state);
        helper.addOnClickListener(R.id.link_layout);
        helper.addOnClickListener(R.id.ll_link_two);
        helper.addOnClickListener(R.id.ll_link_three);
        // getContents is dereferenced here, so it must not be null. Links two and three are hidden
        // first so that a recycled row that had three links shows no stale ones when this bean has
        // fewer.
        if(celebrityInfoBean.getContents().size()>0){
            helper.getView(R.id.link_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_link_two).setVisibility(View.GONE);
            helper.getView(R.id.ll_link_three).setVisibility(View.GONE);
            // There is no break before case 1. Size 3 therefore fills links three, two and one,
            // size 2 fills two and one, and size 1 fills only link one. Sizes above 3 reach
            // default and set no titles.
            switch (celebrityInfoBean.getContents().size()){
                case 3:
                    helper.getView(R.id.ll_link_three).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_link_three)).setText(celebrityInfoBean.getContents().get(2).getContentTitle());
                case 2:
                    helper.getView(R.id.ll_link_two).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_link_two)).setText(celebrityInfoBean.getContents().get(1).getContentTitle());
                case 1:
                    helper.getView(R.id.ll_link_one).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_link_one)).setText(celebrityInfoBean.getContents().get(0).getContentTitle());
                    break;
                default:
                    break;
            }
        }else {
            // With no contents, the whole link block is hidden.
            helper.getView(R.id.link_layout).setVisibility(View.GONE);
        }
    }
}
