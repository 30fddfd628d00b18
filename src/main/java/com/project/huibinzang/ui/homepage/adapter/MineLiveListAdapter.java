/*
 * Binds live-room entries of view type 2 (layout item_live) into square grid cells. The
 * constructor fixes the cell side from the stored screen width and prepares 6 dp rounded-corner
 * Glide options with icon_live_mr as the fallback. convert passes each item to bindItem, which
 * first resizes rl_live and ic_bg to that side and then, for type 2 only, fills the cover, tags,
 * like rank, visit count, lock icon, name and title. Every view is set on each bind, because a
 * recycled cell would otherwise show the previous item's values.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

public class MineLiveListAdapter extends BaseMultiItemQuickAdapter<LiveList.RespDataBean,BaseViewHolder> {

    /**
     * Computed once in the constructor, so a later change to the stored "width" does not resize
     * this adapter's cells.
     */
    private int  itemWidth;
    /**
     * Scratch holder inside bindItem, reused for both views resized there.
     */
    private ViewGroup.LayoutParams layoutParams;
    private RequestOptions options;
    public MineLiveListAdapter(Context context) {
        // Starts with no data; addItemType maps view type 2 to item_live.
        super(null);
        addItemType(2, R.layout.item_live);
        //两列布局中单项的宽度
        itemWidth = (SharedPreUtils.getInstance().getValue("width", 0)-DpOrPxUtil.dip2px(context, 43))/2;

            // itemWidth above is the stored "width" minus dip2px(43), halved. For example, 1080
            // and 129 give (1080-129)/2 = 475. If "width" was never stored, the default 0 is used.
            options = new RequestOptions()
                    .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 6), com.youth.banner.transform.CornerTransform.CornerType.ALL));
            // The same icon is loaded directly when the cover path is empty, so empty and failed
            // covers look the same.
            options.placeholder(R.mipmap.icon_live_mr);
            options.error(R.mipmap.icon_live_mr);
    }

    /**
     * Delegates to bindItem, which is protected, so a subclass can change binding without
     * overriding convert.
     */
    @Override
    protected void convert(BaseViewHolder helper, LiveList.RespDataBean item) {
        bindItem(helper,item);
    }

      protected void bindItem(BaseViewHolder helper, LiveList.RespDataBean item) {
          // The container and the cover are given the same square side; an itemWidth of 475 makes
          // both 475×475.
          layoutParams = helper.getView(R.id.rl_live).getLayoutParams();
          layoutParams.height=layoutParams.width=itemWidth;
          helper.getView(R.id.rl_live).setLayoutParams(layoutParams);
          layoutParams=null;
          layoutParams = helper.getView(R.id.ic_bg).getLayoutParams();
          layoutParams.height=layoutParams.width=itemWidth;
          helper.getView(R.id.ic_bg).setLayoutParams(layoutParams);

        // Only type 2 fills content. Inside it, a null like rank hides ll_left, and an empty
        // password hides the lock icon; otherwise each is shown with its icon.
        switch (helper.getItemViewType()) {
            case 2:
                // An empty cover path loads icon_live_mr through the same options, so it gets the
                // same rounded corners as a real cover.
                if(item.getCoverImg().equals("")){
                    Glide.with(mContext).load(R.mipmap.icon_live_mr).apply(options).into((ImageView) helper.getView(R.id.ic_bg));
                }else {
                    Glide.with(mContext).load(item.getCoverImg()).apply(options).into((ImageView) helper.getView(R.id.ic_bg));
                }
                // A null destination path clears iv_right's tag and leaves ll_left's minimum height as
                // the recycled view last had it. A non-empty path and an empty path pick different
                // tag images.
                if (item.getDestinationPath() != null) {
                    if (!item.getDestinationPath().equals("")) {
                        ((ImageView) helper.getView(R.id.iv_right)).setBackgroundResource(R.mipmap.icon_recpding_tag);
                    }else {
                        ((ImageView) helper.getView(R.id.iv_right)).setBackgroundResource(R.mipmap.icon_live_broadcast_tag);
                    }
                    ((LinearLayout)helper.getView(R.id.ll_left)).setMinimumHeight(((ImageView) helper.getView(R.id.iv_right)).getMinimumHeight());
                } else {
                    ((ImageView) helper.getView(R.id.iv_right)).setBackgroundResource(0);
                }
                //点赞type
                if(item.getLikeRank()==null){
                    ((LinearLayout)helper.getView(R.id.ll_left)).setVisibility(View.INVISIBLE);
                }else {
                    ((TextView) helper.getView(R.id.tv_left)).setText("点赞TOP"+item.getLikeRank());
                    ((LinearLayout)helper.getView(R.id.ll_left)).setBackgroundResource(R.drawable.shape_dianzan);
                    ((LinearLayout)helper.getView(R.id.ll_left)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_left)).setImageResource(R.mipmap.icon_give_the_thumbs_up);
                }

                ((TextView) helper.getView(R.id.tv_number)).setText(""+item.getTotalVisit());
                //是否有密码
                if(item.getPassword().equals("")){
                    ((ImageView) helper.getView(R.id.iv_lock)).setVisibility(View.INVISIBLE);
                }else {
                    ((ImageView) helper.getView(R.id.iv_lock)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_lock)).setImageResource(R.mipmap.icon_encrypted_room);
                }
                // A null or empty name becomes empty text, which clears any name left from the
                // recycled cell.
                if(item.getUserName()!=null) {
                    if(!item.getUserName().equals("")) {
                        ((TextView) helper.getView(R.id.tv_name)).setText("" + item.getUserName());
                    }else {
                        ((TextView) helper.getView(R.id.tv_name)).setText("");
                    }
                }else {
                    ((TextView) helper.getView(R.id.tv_name)).setText("");
                }
                // Same rule as the name: a null or empty title clears the text.
                if(item.getTitle()!=null) {
                    if(!item.getTitle().equals("")) {
                        ((TextView) helper.getView(R.id.tv_title)).setText("" + item.getTitle());
                    }else {
                        ((TextView) helper.getView(R.id.tv_title)).setText("");
                    }
                }else {
                    ((TextView) helper.getView(R.id.tv_title)).setText("");
                }

                break;
            // Other view types get only the square resizing above.
            default:
                break;
        }
    }
}
