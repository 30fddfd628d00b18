/*
 * Replacement for the banner fork's CustomRoundAngleImageView (missing): an ImageView that,
 * with type 1, clips its picture to a rectangle whose corners are rounded by the radius (dp).
 */
package com.youth.banner.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomRoundAngleImageView extends ImageView {

    private static final int TYPE_ROUND = 1;

    private final Path path = new Path();
    private int type;
    private int roundRadius;

    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == TYPE_ROUND && roundRadius > 0) {
            float radius = roundRadius * getResources().getDisplayMetrics().density;
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
