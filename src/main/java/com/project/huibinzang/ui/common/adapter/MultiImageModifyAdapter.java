/*
 * Manages an editable strip of picked images. The list of image paths or URLs is kept by
 * reference, so deletions here change the caller's list. There is one cell per image with a delete
 * button, plus one extra cell: an add button while its position is below nine, and blank
 * otherwise. Deleting refreshes the whole strip and tells the listener once the list is empty; add
 * taps also go to the listener.
 */
package com.project.huibinzang.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.project.huibinzang.R;

import java.util.List;

/**
 * Description：<p>选择图片</p>
 */
public class MultiImageModifyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> images;
    //最多9张
    private final int maxImageCount = 9;
    /**
     * May be null; both callbacks check for that before calling it.
     */
    private OnImageActionListener listener;

    public MultiImageModifyAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageRecycleHolder) holder, position);
    }


    /**
     * 创建图片条目
     */
    public ImageRecycleHolder createImageHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mulit_image_modify, parent, false);
        return new ImageRecycleHolder(view);
    }


    /**
     * 绑定图片
     */
    public void bindImage(ImageRecycleHolder holder, final int position) {
        // Positions below the list size show an image. With 3 images, positions 0 to 2 show
        // pictures and position 3 shows the add button.
        if (position < images.size()) {
            holder.showLayout.setVisibility(View.VISIBLE);
            holder.addIv.setVisibility(View.GONE);

            Glide.with(context)
                    .load(images.get(position))
                    .into(holder.imageIv);

            holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every cell, so each delete listener is
                    // recreated with its cell's new position after a removal.
                    images.remove(position);
                    notifyDataSetChanged();
                    if (images.size() == 0 && listener != null) {
                        listener.onAllImagesDeleted();
                    }
                }
            });
        } else if (position < maxImageCount) {
            //加号
            holder.showLayout.setVisibility(View.GONE);
            holder.addIv.setVisibility(View.VISIBLE);
            holder.addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddImage();
                    }
                }
            });
        } else {
            //都不显示
            holder.showLayout.setVisibility(View.GONE);
            holder.addIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to hold the add cell; with 9 images that tenth cell falls
        // into the blank branch.
        return images.size() + 1;
    }

    class ImageRecycleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_show)
        RelativeLayout showLayout;
        //图片
        @BindView(R.id.iv_image)
        ImageView imageIv;
        //删除
        @BindView(R.id.iv_delete)
        ImageView deleteIv;
        //添加
        @BindView(R.id.iv_add)
        ImageView addIv;

        public ImageRecycleHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields by looking each id up in itemView; the
            // fields are package-private so the binding can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 图片点击添加事件
     */
    public interface OnImageActionListener {
        /**
         * 图片全部删除
         */
        void onAllImagesDeleted();

        /**
         * 添加图片
         */
        void onAddImage();
    }

}
