package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.huibinzang.util.DpOrPxUtil;

/**
 * Gaps around the tiles of a grid: 14 dp at the outer edges and between rows, 15 dp between
 * columns, so two tiles take the width less 43 dp. The first headerCount items get no gap.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int between;
    private final int headerCount;

    public GridDividerDecoration(Context context, int headerCount) {
        this.edge = DpOrPxUtil.dip2px(context, 14);
        this.between = DpOrPxUtil.dip2px(context, 15);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Every tile gets the same share of the total gap, so all tiles keep the same width.
        int total = 2 * edge + (spanCount - 1) * between;
        int share = total / spanCount;
        outRect.left = edge + column * (between - share);
        outRect.right = share - outRect.left;
        outRect.top = position < spanCount ? edge : 0;
        outRect.bottom = edge;
    }
}
