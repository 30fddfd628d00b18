/*
 * Styles 0 and 1 hand all spacing to a GridDividerDecoration with no header items and draw
 * nothing. Other styles reserve height pixels under each row in getItemOffsets and paint that band
 * in onDraw, with hasDivider deciding which rows get one.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.project.huibinzang.util.DpOrPxUtil;

/**
 * Dividers by style: 0 and 1 space the tiles of a grid (live lists), 2 draws a thin line under
 * each row, 3 does the same but not under the header row, 4 leaves a 10 dp grey band under each
 * card.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int style;
    private final int height;
    private final Paint paint = new Paint();
    private GridDividerDecoration gridDecoration;

    public DividerItemDecoration(Context context, int style) {
        this.style = style;
        // A non-null gridDecoration is what switches getItemOffsets and onDraw to grid mode, and
        // only styles up to 1 get one.
        if (style <= 1) {
            gridDecoration = new GridDividerDecoration(context, 0);
        }
        if (style == 4) {
            // The style 4 band is 10 dp converted to pixels; every other style uses a one-pixel
            // line.
            height = DpOrPxUtil.dip2px(context, 10);
            paint.setColor(Color.parseColor("#F5F5F5"));
        } else {
            height = 1;
            paint.setColor(Color.parseColor("#E5E5E5"));
        }
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // An item not yet placed or already removed has position -1 (NO_POSITION) and gets no
        // divider; style 3 also skips position 0.
        return position >= 0 && !(style == 3 && position == 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (gridDecoration != null) {
            gridDecoration.getItemOffsets(outRect, view, parent, state);
        } else if (hasDivider(view, parent)) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (gridDecoration != null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // Spans the list's width between its side paddings, just below the child, and
                // fills the offset reserved in getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
