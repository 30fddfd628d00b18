/*
 * Binds each ClassroomBean to an item_classroom row: Glide loads the head image, text views show
 * title, name, position, read total and praise total, and the praise icon and count colour follow
 * the isAdmire flag. The praise area and the avatar are registered as clickable children, so taps
 * on them reach the owner's item-child click listener rather than the row click.
 */
package com.project.huibinzang.ui.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassroomBean;

public class ClassroomAdapter extends BaseQuickAdapter<ClassroomBean, BaseViewHolder> {

    public ClassroomAdapter() {
        super(R.layout.item_classroom);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassroomBean item) {
        bindClassroom(helper, item);
    }

    /**
     * Counts go through String.valueOf so setText gets text and not a resource id. All views are
     * set on every bind, so recycled rows show nothing stale.
     */
    protected void bindClassroom(BaseViewHolder holder, ClassroomBean bean) {
        Glide.with(mContext)
                .load(bean.getHeadImage())
                .into((ImageView) holder.getView(R.id.iv_avatar));
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getBigshotName());
        ((TextView) holder.getView(R.id.tv_position)).setText(bean.getPositionName());
        ((TextView) holder.getView(R.id.tv_read)).setText(String.valueOf(bean.getReadTotal()));
        ((TextView) holder.getView(R.id.tv_admire)).setText(String.valueOf(bean.getFabulousTotal()));
        // Only an isAdmire of 1 uses the red icon and the theme colour; any other value uses the
        // normal icon and the grey colour. Integer.valueOf makes Glide treat the argument as a
        // drawable resource id.
        if (bean.getIsAdmire() == 1) {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.icon_admire_red))
                    .into((ImageView) holder.getView(R.id.iv_admire));
            ((TextView) holder.getView(R.id.tv_admire)).setTextColor(mContext.getResources().getColor(R.color.colorThemeMain));
        } else {
            // The icon and the text colour are reset in this branch as well, so a recycled row
            // that was praised does not stay red.
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.icon_admire_nomal2))
                    .into((ImageView) holder.getView(R.id.iv_admire));
            ((TextView) holder.getView(R.id.tv_admire)).setTextColor(mContext.getResources().getColor(R.color.colora4a4a4));
        }
        // Both taps reach one item-child click listener; the caller tells them apart by view id
        // (ll_admire or iv_avatar).
        holder.addOnClickListener(R.id.ll_admire);
        holder.addOnClickListener(R.id.iv_avatar);
    }
}
