/*
 * RecyclerView holder that keeps its item's root view and caches child lookups by id. The root
 * view carries the holder as its tag. setText2, setImageResource2 and setVisible go through
 * getView, so each child is looked up once and then served from the cache, and each setter returns
 * the holder for chaining.
 */
package com.yuyh.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder{

	protected Context context;
	private SparseArray<View> views = new SparseArray<>();
	private int layoutId;
	private View rootView;

	public CommonViewHolder(Context context, int layoutId, View itemView) {
		super(itemView);
		this.context = context;
		this.layoutId = layoutId;
		rootView = itemView;
		// Tagging the root lets code that only has the view get this holder back.
		rootView.setTag(this);
	}

	/**
	 * 获取rootView下的所有子view 第一次扫描过后缓存起来
	 */
	public <V extends View> V getView(int viewId) {
		// A miss calls findViewById and stores the result, even when it is null. The cast is
		// unchecked, so the caller's expected type must match the real view.
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (V)view;
	}

	public int getLayoutId() {
		return layoutId;
	}

	/**
	 * 给rootView设置点击事件
	 */
	public CommonViewHolder setOnClickListener(View.OnClickListener listener) {
		rootView.setOnClickListener(listener);
		return this;
	}

	public CommonViewHolder setText2(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public CommonViewHolder setImageResource2(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public CommonViewHolder setVisible(int viewId, boolean visible) {
		View view = getView(viewId);
		// Hiding uses GONE, so the view also gives up its layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}
}
