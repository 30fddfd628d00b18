/*
 * Binds cities into an indexable list, where each index title row shows its index letter and each
 * content row shows either one city name or, when the entry carries a hot list, a tag per hot
 * city. Clicks are passed to the listener given to setListener. Hot tags report the city code and
 * pinyin, and plain rows report the code only. setListener is expected to run before the first
 * click, because both click handlers call the listener directly.
 */
package com.project.huibinzang.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.common.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市列表Adapter
 */
public class CityAdapter extends IndexableAdapter<CityBean> {
    private Context context;
    private LayoutInflater mInflater;
    private CityAdapter.OnCityClickListener listener;

    public CityAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_common_index_city, parent, false);
        return new CityIndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_common_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        CityIndexViewHolder indexViewHolder = (CityIndexViewHolder) holder;
        indexViewHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityBean entity) {
        CityViewHolder contentHolder = (CityViewHolder) holder;
        // An entry with a non-null hot list is drawn as tags instead of a name. Each branch hides
        // the other branch's view because one holder is recycled between both kinds of entry.
        if (entity.getHotList() != null) {
            contentHolder.name.setVisibility(View.GONE);
            contentHolder.tagLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled holder from keeping tags of an earlier entry; the
            // list is then re-added in order.
            contentHolder.tagLayout.cleanTags();
            for (CityBean bean : entity.getHotList()) {
                contentHolder.tagLayout.addTag(bean.getName());
            }
            contentHolder.tagLayout.setTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text, int checkedState) {
                    // The tag position equals the hot-list index, because tags were cleared and
                    // added in list order just above.
                    listener.onHotCitySelected(entity.getHotList().get(position).getCode()
                            ,entity.getHotList().get(position).getPinyin());
                }
            });
        } else {
            contentHolder.name.setVisibility(View.VISIBLE);
            contentHolder.name.setText(entity.getName());
            // Tags are cleared here too, so a row reused for a plain city holds no stale tags
            // while hidden.
            contentHolder.tagLayout.cleanTags();
            contentHolder.tagLayout.setVisibility(View.GONE);
            contentHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCitySelected(entity.getCode());
                }
            });
        }
    }

    /**
     * One layout serves both content forms; onBindContentViewHolder picks which of the two views
     * is visible.
     */
    private class CityViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TagLayout tagLayout;

        public CityViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            tagLayout = (TagLayout) itemView.findViewById(R.id.tag_layout);
        }
    }

    private class CityIndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public CityIndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public void setListener(CityAdapter.OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onHotCitySelected(String cityCode,String pinyin);

        void onCitySelected(String cityCode);
    }
}
