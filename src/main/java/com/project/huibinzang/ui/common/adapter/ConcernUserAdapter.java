/*
 * Binds followed users into an indexable list, where title rows show the index letter and content
 * rows show avatar and user name. Title rows reuse the same index layout and view id as the city
 * list. Content rows inflate a person layout, and onBindContentViewHolder fills its avatar and
 * name.
 */
package com.project.huibinzang.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.ConcernUserBean;
import com.project.huibinzang.util.ImageLoader;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 关注用户列表Adapter
 */
public class ConcernUserAdapter extends IndexableAdapter<ConcernUserBean> {
    private Context context;
    private LayoutInflater mInflater;

    public ConcernUserAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_common_index_city, parent, false);
        return new ConcernIndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_common_person, parent, false);
        return new ConcernUserViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ConcernIndexViewHolder indexViewHolder = (ConcernIndexViewHolder) holder;
        indexViewHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ConcernUserBean entity) {
        ConcernUserViewHolder contentHolder = (ConcernUserViewHolder) holder;
        // The avatar is loaded through the shared ImageLoader instance into the holder's
        // ImageView, so every bind replaces the image left from the holder's previous user.
        ImageLoader.getInstance().showWithHeadDefault(context,entity.getHeadImage(),contentHolder.avatar);
        // The name is set on every bind for the same reason: holders are reused across users.
        contentHolder.name.setText(entity.getUserName());
    }

    private class ConcernUserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        public ConcernUserViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private class ConcernIndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public ConcernIndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

}
