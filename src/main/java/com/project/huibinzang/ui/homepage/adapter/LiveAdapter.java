/*
 * Binds live-room search results as square tiles, all using one layout under view type 2. The
 * constructor fixes the tile side from a stored screen width and builds one rounded-corner Glide
 * option set, with a default image for placeholder and error. convert hands each room to bindLive.
 * bindLive resizes the tile container and the cover to that side, then fills the cover, the
 * recording or broadcast tag, the like-rank badge, the visit count, the lock icon, the host name
 * and the title.
 */
package com.project.huibinzang.ui.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.homepage.SearchLive;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

/**
 * 功能：直播
 */
public class LiveAdapter extends BaseMultiItemQuickAdapter<SearchLive.RespDataBean, BaseViewHolder> {
    //图片请求配置
    private RequestOptions requestOptions;

    //大小
    private int itemSize;
    /**
     * A scratch reference reused inside bindLive; it carries nothing between binds.
     */
    private ViewGroup.LayoutParams layoutParams;

    public LiveAdapter(Context context) {
        super(null);
        addItemType(2, R.layout.item_live);
        // Half of the stored width after subtracting a margin term. For example, a width of 1080
        // and a term of 129 give (1080 - 129) / 2 = 475. With no stored width the default 0 is used.
        itemSize = (SharedPreUtils.getInstance().getValue("width", 0) - DpOrPxUtil.dip2px(context, 43)) / 2;

        // Every cover gets corners rounded by 6 dp.
        requestOptions = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 6), com.youth.banner.transform.CornerTransform.CornerType.ALL));
        // The default cover shows while an image loads and again when a load fails.
        requestOptions.placeholder(R.mipmap.icon_live_mr);
        requestOptions.error(R.mipmap.icon_live_mr);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchLive.RespDataBean item) {
        bindLive(helper, item);
    }

    protected void bindLive(BaseViewHolder helper, SearchLive.RespDataBean live) {

        // The container and the cover both get the same side, so the tile stays square whatever
        // size the layout declares. This is redone on each bind because rows are recycled.
        layoutParams = helper.getView(R.id.rl_live).getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        helper.getView(R.id.rl_live).setLayoutParams(layoutParams);
        layoutParams = null;
        layoutParams = helper.getView(R.id.ic_bg).getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        helper.getView(R.id.ic_bg).setLayoutParams(layoutParams);

        // Type 2 is the only type registered in the constructor.
        switch (helper.getItemViewType()) {
            case 2:
                // An empty cover address loads the bundled default image through the same options,
                // so it still gets rounded corners. The cover address must not be null here.
                if (live.getCoverImg().equals("")) {
                    com.bumptech.glide.Glide.with(mContext)
                            .load(Integer.valueOf(R.mipmap.icon_live_mr))
                            .apply(requestOptions)
                            .into((ImageView) (helper.getView(R.id.ic_bg)));
                } else {
                    com.bumptech.glide.Glide.with(mContext)
                            .load(live.getCoverImg())
                            .apply(requestOptions)
                            .into((ImageView) (helper.getView(R.id.ic_bg)));
                }
                // A non-empty destination path shows the recording tag, and an empty one shows the
                // broadcast tag. When the path is null, the tag is cleared and the badge height is
                // left as it was.
                if (live.getDestinationPath() != null) {
                    if (!live.getDestinationPath().equals("")) {
                        ((ImageView) (helper.getView(R.id.iv_right))).setBackgroundResource(R.mipmap.icon_recpding_tag);
                    } else {
                        ((ImageView) (helper.getView(R.id.iv_right))).setBackgroundResource(R.mipmap.icon_live_broadcast_tag);
                    }
                    ((LinearLayout) (helper.getView(R.id.ll_left))).setMinimumHeight(((ImageView) (helper.getView(R.id.iv_right))).getMinimumHeight());
                } else {
                    ((ImageView) (helper.getView(R.id.iv_right))).setBackgroundResource(0);
                }
                // A null rank hides the badge but keeps its space, because INVISIBLE still takes
                // up layout room. Otherwise the text, background, visibility and icon are all set,
                // so a recycled row is fully restored; for example, rank 3 reads "点赞TOP3".
                if (live.getLikeRank() == null) {
                    ((LinearLayout) helper.getView(R.id.ll_left)).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) helper.getView(R.id.tv_left)).setText("点赞TOP" + live.getLikeRank());
                    ((LinearLayout) helper.getView(R.id.ll_left)).setBackgroundResource(R.drawable.shape_dianzan);
                    ((LinearLayout) helper.getView(R.id.ll_left)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_left)).setImageResource(R.mipmap.icon_give_the_thumbs_up);
                }
                ((TextView) helper.getView(R.id.tv_number)).setText("" + live.getTotalVisit());

                // Any non-empty password shows the lock icon. The password must be non-null here.
                if (live.getPassword().equals("")) {
                    ((ImageView) (helper.getView(R.id.iv_lock))).setVisibility(View.INVISIBLE);

                } else {
                    ((ImageView) (helper.getView(R.id.iv_lock))).setVisibility(View.VISIBLE);
                    ((ImageView) (helper.getView(R.id.iv_lock))).setImageResource(R.mipmap.icon_encrypted_room);
                }

                // A null name and an empty name both clear the view. The "" + concatenation turns
                // the value into a String for setText.
                if (live.getUserName() != null) {
                    if (!live.getUserName().equals("")) {
                        ((TextView) helper.getView(R.id.tv_name)).setText("" + live.getUserName());
                    } else {
                        ((TextView) helper.getView(R.id.tv_name)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_name)).setText("");
                }
                // The title follows the same rule as the name: null or empty clears the view.
                if (live.getTitle() != null) {
                    if (!live.getTitle().equals("")) {
                        ((TextView) helper.getView(R.id.tv_title)).setText("" + live.getTitle());
                    } else {
                        ((TextView) helper.getView(R.id.tv_title)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_title)).setText("");
                }
                // Everything in this branch is overwritten on each bind, so no field of a recycled
                // tile carries over, except the badge minimum height.
                break;
        }
    }
}
