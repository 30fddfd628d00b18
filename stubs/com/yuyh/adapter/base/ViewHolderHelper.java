/*
 * Replacement for the part of the held com.yuyh adapter library that the copy lacks: the row
 * holder that CommonAdapter asks for. get() reuses the recycled row when it was made from the
 * same layout, else inflates a new one; getView() gives the row for its layout id, or a child by
 * its id.
 */
package com.yuyh.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private View rootView;
    private int layoutId;

    public ViewHolderHelper get(Context context, int position, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ViewHolderHelper) {
            ViewHolderHelper holder = (ViewHolderHelper) convertView.getTag();
            if (holder.layoutId == layoutId) {
                return holder;
            }
        }
        ViewHolderHelper holder = new ViewHolderHelper();
        holder.layoutId = layoutId;
        holder.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        holder.rootView.setTag(holder);
        return holder;
    }

    public View getView(int id) {
        if (id == layoutId) {
            return rootView;
        }
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
