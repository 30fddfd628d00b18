/*
 * Base class for ListView-style adapters that bind a list of items to one or more layouts. getView
 * picks a layout id for the position, obtains a ViewHolderHelper for it, and hands it with the
 * item to the subclass's convert. Subclasses override getLayoutIndex to choose among the layout
 * ids passed to the constructor. When none were passed, they override getItemType to return a
 * layout id directly.
 */
package com.yuyh.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> data;
	protected LayoutInflater inflater;
	protected int[] layoutIds;
	protected ViewHolderHelper helper = new ViewHolderHelper();

	/**
	 * @param layoutIds 单布局直接传入布局id 多布局需要传入存放布局id的int[]
	 */
	public CommonAdapter(Context context, List<T> data, int... layoutIds) {
		this.context = context;
		this.data = data;
		this.layoutIds = layoutIds;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows nothing.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int layoutId = getLayoutId(position);
		// The returned helper replaces the field, so the adapter keeps whichever helper the last
		// call produced.
		helper = helper.get(context, position, convertView, parent, layoutId);
		convert(helper, position, data.get(position));
		return helper.getView(layoutId);
	}

	private int getLayoutId(int position) {
		// With no layout ids given, getItemType's result is used as the layout id itself.
		// Otherwise getLayoutIndex picks a slot, and its default of 0 selects the first layout, as
		// a single-layout adapter needs.
		if (layoutIds == null || layoutIds.length == 0) {
			return getItemType(position, data.get(position));
		}
		return layoutIds[getLayoutIndex(position, data.get(position))];
	}

	public int getItemType(int position, T item) {
		return 0;
	}

	public int getLayoutIndex(int position, T item) {
		return 0;
	}

	public abstract void convert(ViewHolderHelper helper, int position, T item);

}
