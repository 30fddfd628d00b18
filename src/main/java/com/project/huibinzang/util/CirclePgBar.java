/*
 * Draws a circular progress ring: a white full circle under a theme-colored arc that starts at the
 * top and sweeps clockwise in proportion to mProgress out of mMax. setProgress only records a
 * target. Each onDraw then moves the shown progress toward that target and invalidates again until
 * it is reached, so the ring animates over several frames. onMeasure derives the radius and stroke
 * width from the measured width, and the arc rectangle is built on the first draw from those
 * sizes.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.project.huibinzang.R;

public class CirclePgBar extends View {
    // 画笔
    private Paint mBackPaint, mFrontPaint;
    // 画笔宽度
    private float mStrokeWidth = 50f;
    // 半径
    private float mRadius = 200f;
    // 进度
    private int mProgress = 0;
    /**
     * Set by setProgress; onDraw only ever raises mProgress, so a target below the current value
     * leaves the ring where it is.
     */
    private int mTargetProgress = 0;
    // 最大进度
    private int mMax = 100;
    // 宽高
    private int mWidth, mHeight;
    // 要画进度圆弧的矩形，所有的半径都基于这个计算
    private RectF mRect;

    public CirclePgBar(Context context) {
        super(context);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackPaint = new Paint();
        mBackPaint.setColor(Color.WHITE);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Style.STROKE);
        mBackPaint.setStrokeWidth(mStrokeWidth);

        mFrontPaint = new Paint();
        mFrontPaint.setColor(getResources().getColor(R.color.colorThemeMain));
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStyle(Style.STROKE);
        mFrontPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getRealSize(widthMeasureSpec);
        mHeight = getRealSize(heightMeasureSpec);
        // A width of 400 gives radius 100 and stroke 25, so the ring's outer edge sits 112.5 from
        // the centre, inside the 200 half-width.
        mRadius = mWidth / 4;
        mStrokeWidth = mRadius / 4f;
        mBackPaint.setStrokeWidth(mStrokeWidth);
        mFrontPaint.setStrokeWidth(mStrokeWidth);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initRect();
        // Progress 25 of 100 gives a 90 degree sweep from -90, which is the top of the circle.
        float angle = ((float) mProgress / mMax) * 360;
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mBackPaint);
        canvas.drawArc(mRect, -90, angle, false, mFrontPaint);
        // 逐帧逼近目标进度，距离越远步长越大
        if (mProgress < mTargetProgress) {
            // The steps stack by distance: from 0 toward 40, one frame adds 5+3+2+1 = 11. Near the
            // target only +1 applies, so progress never passes the target and ends exactly on it.
            if (mTargetProgress - mProgress > 30) {
                mProgress += 5;
            }
            if (mTargetProgress - mProgress > 20) {
                mProgress += 3;
            }
            if (mTargetProgress - mProgress > 10) {
                mProgress += 2;
            }

            mProgress += 1;
            invalidate();
        }
    }

    /**
     * 获取测量以后的大小
     *
     * @return measureSpec经过计算以后得到的尺寸
     */
    public int getRealSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // For wrap_content or unspecified sizes, the size is one diameter plus one stroke from
            // the current values; with the defaults 200 and 50 this gives 450. onMeasure changes
            // those values only after this call.
            result = (int) (mRadius * 2 + mStrokeWidth);
        }
        return result;
    }

    /**
     * 定义要画进度圆弧的矩形，所有的半径都基于这个计算
     */
    private void initRect() {
        // Built only on the first draw; with width and height 400 and radius 100 the square is
        // (100,100,300,300), centred on the same point as the circle.
        if (mRect == null) {
            mRect = new RectF();
            int width = (int) (mRadius * 2);
            int centerWidth = (mWidth - width) / 2;
            int centerHeight = (mHeight - width) / 2;
            mRect.set(centerWidth, centerHeight, centerWidth + width, centerHeight + width);
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {

        mTargetProgress = progress;

        // invalidate triggers onDraw, which starts the frame-by-frame approach toward the new
        // target.
        invalidate();
    }
}
