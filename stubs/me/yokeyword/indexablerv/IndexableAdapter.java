/*
 * Replacement for IndexableRecyclerView's IndexableAdapter (library not served): only the
 * members the app overrides and calls. Holds the entities; its holders draw the title rows
 * and the content rows that IndexableLayout lays out.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the entities; the layout sorts and shows them at once. */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        if (layout != null) {
            layout.refresh();
        }
    }

    List<T> getDatas() {
        return datas;
    }

    void setLayout(IndexableLayout layout) {
        this.layout = layout;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entity's index in the list it was given in
         * @param currentPosition  the row's position in the layout
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
