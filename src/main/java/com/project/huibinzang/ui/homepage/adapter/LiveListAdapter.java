/*
 * Binds the live-room list as square tiles, using the same layout and fill rules as the search
 * tiles, plus an edit mode. bindLive sizes the tile and cover, then fills the cover, tag, like
 * badge, lock, visit count, name and title. After that, if edit mode is on, it replaces the normal
 * top bar with a user bar showing a private-state eye, and registers the private and remove
 * buttons for child clicks. setEditMode only turns the mode on. Rows already bound keep their old
 * look until they are bound again.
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
import com.project.huibinzang.model.bean.homepage.LiveList;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

/**
 * 功能：直播列表
 */
public class LiveListAdapter extends BaseMultiItemQuickAdapter<LiveList.RespDataBean, BaseViewHolder> {
    /**
     * One option set is shared by every cover, carrying rounded corners and the default image.
     */
    private RequestOptions requestOptions;

    /**
     * The tile side in pixels, computed once and applied to both the container and the cover.
     */
    private int itemSize;
    /**
     * A scratch reference, reused inside bindLive only.
     */
    private ViewGroup.LayoutParams layoutParams;

    /**
     * Registers view type 2 as the only type, with the same tile layout as the search results.
     */
    public LiveListAdapter(Context context) {
        super(null);
        addItemType(2, R.layout.item_live);
        // Half of the stored width after removing a 43 dp term. For example, 720 px with a term of
        // 86 px gives (720 - 86) / 2 = 317 px.
        itemSize = (SharedPreUtils.getInstance().getValue("width", 0) - DpOrPxUtil.dip2px(context, 43)) / 2;

        // Corners rounded by 6 dp on every cover.
        requestOptions = new RequestOptions()
                .transform(new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(context, 6), com.youth.banner.transform.CornerTransform.CornerType.ALL));
        // The default cover is used both while loading and after a failed load.
        requestOptions.placeholder(R.mipmap.icon_live_mr);
        requestOptions.error(R.mipmap.icon_live_mr);
    }

    /**
     * 编辑模式
     */
    public void setEditMode() {
        // This class has no way back to normal mode, so every bind after this call shows the edit
        // controls.
        this.editMode = true;
    }


    /**
     * Delegates to bindLive, which does both the normal fill and the edit-mode overlay.
     */
    @Override
    protected void convert(BaseViewHolder helper, LiveList.RespDataBean item) {
        bindLive(helper, item);
    }

    /**
     * 默认是正常模式
     */
    private boolean editMode = false;

    /**
     * The normal fill runs first and the edit overlay last, so edit mode only adds to a fully
     * bound tile.
     */
    protected void bindLive(BaseViewHolder helper, LiveList.RespDataBean live) {

        // Both the container and the cover are set to the same side on each bind, which keeps
        // recycled tiles square.
        layoutParams = helper.getView(R.id.rl_live).getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        helper.getView(R.id.rl_live).setLayoutParams(layoutParams);
        layoutParams = null;
        layoutParams = helper.getView(R.id.ic_bg).getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        helper.getView(R.id.ic_bg).setLayoutParams(layoutParams);

        // Only type 2 is registered, so this branch handles every row.
        switch (helper.getItemViewType()) {
            case 2:
                // An empty cover address falls back to the bundled default image with the same
                // rounded corners. A null address is not handled here.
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
                // broadcast tag. When the path is null, the tag is cleared.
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
                // A null rank makes the badge invisible while keeping its space. Otherwise the
                // text, background, visibility and icon are all reset, so recycled tiles show the
                // right rank.
                if (live.getLikeRank() == null) {
                    ((LinearLayout) helper.getView(R.id.ll_left)).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) helper.getView(R.id.tv_left)).setText("点赞TOP" + live.getLikeRank());
                    ((LinearLayout) helper.getView(R.id.ll_left)).setBackgroundResource(R.drawable.shape_dianzan);
                    ((LinearLayout) helper.getView(R.id.ll_left)).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_left)).setImageResource(R.mipmap.icon_give_the_thumbs_up);
                }
                // Any non-empty password shows the lock; the password must be non-null here.
                if (live.getPassword().equals("")) {
                    ((ImageView) (helper.getView(R.id.iv_lock))).setVisibility(View.INVISIBLE);

                } else {
                    ((ImageView) (helper.getView(R.id.iv_lock))).setVisibility(View.VISIBLE);
                    ((ImageView) (helper.getView(R.id.iv_lock))).setImageResource(R.mipmap.icon_encrypted_room);

                }
                ((TextView) helper.getView(R.id.tv_number)).setText("" + live.getTotalVisit());

                // A null name and an empty name both leave the view blank.
                if (live.getUserName() != null) {
                    if (!live.getUserName().equals("")) {
                        ((TextView) helper.getView(R.id.tv_name)).setText("" + live.getUserName());
                    } else {
                        ((TextView) helper.getView(R.id.tv_name)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_name)).setText("");
                }
                // The title uses the same null-or-empty rule as the name.
                if (live.getTitle() != null) {
                    if (!live.getTitle().equals("")) {
                        ((TextView) helper.getView(R.id.tv_title)).setText("" + live.getTitle());
                    } else {
                        ((TextView) helper.getView(R.id.tv_title)).setText("");
                    }
                } else {
                    ((TextView) helper.getView(R.id.tv_title)).setText("");
                }
                // The edit overlay below runs after the switch, whatever the view type.
                break;
        }

        // 编辑模式
        if (this.editMode) {
            // GONE removes the normal bar from the layout entirely, unlike the INVISIBLE used for
            // the badge. The user bar therefore takes its place.
            helper.getView(R.id.normal_top_ll).setVisibility(View.GONE);
            helper.getView(R.id.user_top_rl).setVisibility(View.VISIBLE);
            // A closed eye marks a private room and an open eye a public one. The icon is set in
            // both cases, so recycled tiles never show a stale state.
            if(live.isPrivate()){
                ((ImageView) (helper.getView(R.id.iv_private))).setImageResource(R.mipmap.icon_circle_eye_close);
            }else{
                ((ImageView) (helper.getView(R.id.iv_private))).setImageResource(R.mipmap.icon_circle_eye_open);
            }
            // Taps on these two ids reach the base adapter's item-child-click listener, which
            // tells them apart by view id. They are only registered in edit mode.
            helper.addOnClickListener(R.id.iv_private);
            helper.addOnClickListener(R.id.iv_remove);
        }
    }
}
