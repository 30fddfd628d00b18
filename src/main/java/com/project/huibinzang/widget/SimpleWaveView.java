/*
 * Draws two white filled waves that keep animating: an opaque front wave and a translucent back
 * wave. Each frame moves the shared phase, rebuilds both paths from cosine and sine samples, fills
 * them down to the bottom edge and schedules the next frame.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 简单的波浪
 */
public class SimpleWaveView extends View {

    private Path pathFront = new Path();
    private Path pathBack = new Path();//后面的半透明波浪
    private Paint paintFront = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Alpha 80 out of 255 makes the back wave translucent, so it shows behind the opaque front
     * one.
     */
    private Paint paintBack;

    private DrawFilter drawFilter;

    /**
     * The phase drops by 0.1 radians per frame, which shifts both waves sideways over time.
     */
    private float phase;//相位，也就是所谓移动的那部分

    public SimpleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintFront.setAntiAlias(true);
        paintFront.setStyle(Paint.Style.FILL);
        paintFront.setColor(Color.WHITE);
        paintBack = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBack.setAntiAlias(true);
        paintBack.setStyle(Paint.Style.FILL);
        paintBack.setColor(Color.WHITE);
        paintBack.setAlpha(80);
        //绘制时开启抗锯齿和位图过滤
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Both paths are cleared each frame so the new samples do not add onto the last frame's
        // shape.
        pathFront.reset();
        pathBack.reset();
        phase = phase - 0.1f;
        // This is radians per pixel, so the view's width spans exactly one wave period. At width
        // 1000 it is about 0.00628.
        double start = 2 * Math.PI / getWidth();

        // Both paths start at the bottom-left corner, so the closed shape fills everything below
        // the wave line.
        pathFront.moveTo(0, getHeight());//起点
        pathBack.moveTo(0, getHeight());
        float width = 20f;
        // Samples are taken every 20 px. If the width is not a multiple of 20, the last sample
        // falls short and the bottom-right lineTo closes the gap.
        for (float x = 0; x <= getWidth(); x += width) {
            // The front wave ranges from 0 to 16 px below the top edge.
            float y0 = (float) (8f * Math.cos(x * start + phase) + 8f);//正弦型函数
            // The back wave ranges from -8 to 8 px, so its crests go above the top edge.
            float y1 = (float) (8f * Math.sin(x * start + phase));
            pathFront.lineTo(x, y0);
            pathBack.lineTo(x, y1);
        }
        pathFront.lineTo(getWidth(), getHeight());
        pathBack.lineTo(getWidth(), getHeight());
        canvas.drawPath(pathFront, paintFront);
        canvas.drawPath(pathBack, paintBack);

        // Asks for another frame after 20 ms. The animation keeps running for as long as onDraw
        // keeps being called.
        postInvalidateDelayed(20);
    }
}
