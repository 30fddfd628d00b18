/*
 * Draws an icon that switches between an enabled and a disabled look, driven by one float,
 * fraction, where 0 is enabled and 1 is disabled. The constructor reads XML attributes and sets
 * the starting fraction. toggle and updateEnabled flip the enabled flag and either jump to or
 * animate the new fraction. Every fraction change goes through setFraction, which recomputes tint,
 * alpha and the clip path and schedules a redraw. When both enableSrc and disableSrc are given,
 * the image resource is swapped as well and alpha stays full. Unless noDash is true, onDraw draws
 * a diagonal stroke that grows from the top-left and cuts the icon away around it.
 */
package com.star.tool.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Region;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import com.star.tool.R;

/**
 * SwitchIconView 表示state为check和uncheck两种状态的转换
 *
 * 一般可用于两种状态的toggle
 * disabledAlpha Supports values between 0 and 1 (inclusive)
 */

public class SwitchIconView extends AppCompatImageView {
    /**
     * Turns stroke width into horizontal and vertical offsets along the 45-degree diagonal; about
     * 0.7071.
     */
    private static final float SIN_45_DEGREES = (float) Math.sin(Math.toRadians(45));
    private final Paint paint;
    private final Path path;
    private final Point startPoint= new Point();
    private final Point endPoint = new Point();
    /**
     * Content origin, taken from padding once in the constructor; later padding changes do not
     * move it.
     */
    private final int originX;
    private final int originY;
    /**
     * Content size without padding; zero until onSizeChanged runs, so anchors and path built in
     * the constructor collapse onto the origin.
     */
    private int contentWidth;
    private int contentHeight;
    private final int tintColor;
    private final long animationDuration;
    private final int enableSrc;
    private final int disableSrc;
    private final int disabledColor;
    private final boolean noDash;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Animation progress: 0 shows the enabled look, 1 the disabled look, values between come from
     * the animator.
     */
    private float fraction = 0;
    /**
     * Set in onSizeChanged from the content size; zero before the first layout.
     */
    private int strokeWidth;
    private float disabledAlpha;
    private boolean hasImageSources;
    /**
     * Logical state; fraction follows it (true goes with 0) but may lag behind while an animation
     * runs.
     */
    private boolean enabled;
    private PorterDuffColorFilter colorFilter;
    private ValueAnimator valueAnimator;

    public SwitchIconView(Context context) {
        this(context, null);
    }

    public SwitchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Draws this view in a software layer, so the path clipping in onDraw runs on a software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        //读取属性
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.SwitchIconView, 0, 0);
        try {
            tintColor = typedArray.getColor(R.styleable.SwitchIconView_tintColor,0);
            // Duration in milliseconds, 300 when the attribute is absent.
            animationDuration = typedArray.getInteger(R.styleable.SwitchIconView_animationDuration, 300);
            disabledAlpha = typedArray.getFloat(R.styleable.SwitchIconView_disabledAlpha, 0.5f);
            disabledColor = typedArray.getColor(R.styleable.SwitchIconView_disabledColor, tintColor);
            enabled = typedArray.getBoolean(R.styleable.SwitchIconView_enabled, false);
            noDash = typedArray.getBoolean(R.styleable.SwitchIconView_noDash, true);
            enableSrc = typedArray.getResourceId(R.styleable.SwitchIconView_enableSrc, 0);
            disableSrc = typedArray.getResourceId(R.styleable.SwitchIconView_disableSrc, 0);
        } finally {
            typedArray.recycle();
        }

        //若有图片切换的资源,改用图片方式实现
        hasImageSources = enableSrc != 0 && disableSrc != 0;
        // With both image resources the swapped image carries the state, so the fade is turned off
        // by forcing alpha to 1 before the range check.
        if (hasImageSources)
            disabledAlpha = 1.0f;

        //填充资源id对应的ImageView
        if( hasImageSources )
            setImageResource(enabled?enableSrc:disableSrc);

        // Only a value read from XML can fail here, since the image-source case has already set it
        // to 1.
        if (disabledAlpha < 0 || disabledAlpha > 1) {
            throw new IllegalArgumentException("Wrong value for disabledAlpha [" +
                    disabledAlpha + "]. Must be value from range [0, 1]");
        }

        // A tint of 0 (the default) leaves the drawable uncoloured at start; SRC_IN keeps the
        // image's own alpha but replaces its colour.
        if( tintColor != 0 ) {
            colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            setColorFilter(colorFilter);
        }

        originX = getPaddingLeft();
        originY = getPaddingTop();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(tintColor);
        path = new Path();

        // Runs before any size is known; onSizeChanged recomputes the anchors once the view has a
        // size.
        updateAnchors();
        // if not enabled, set disabled state
        setFraction(enabled ? 0 : 1);
    }

    /**
     * Sets the state without animation; passing the current state does nothing.
     */
    public void setIconEnabled(boolean enabled) {
        updateEnabled(enabled, false);
    }

    /**
     * Does nothing when the state already matches; otherwise toggle is what actually flips the
     * flag.
     */
    public void updateEnabled(boolean enabled, boolean animate) {
        if (this.enabled == enabled) {
            return;
        }

        toggle(animate);
    }

    /**
     * The target is read before flipping: enabled (fraction 0) heads to 1, disabled heads to 0.
     * The image swap happens at once even when the fraction animates.
     */
    public void toggle(boolean animate) {
        float nextFraction = enabled ? 1f : 0f;
        enabled = !enabled;

        if (hasImageSources) {
            boolean checked = enabled;
            setImageResource(checked ? enableSrc : disableSrc);
        }

        if (animate) {
            animateFraction(nextFraction);
        } else {
            setFraction(nextFraction);
            invalidate();
        }
    }

    /**
     * Saves only the enabled flag; the fraction is rebuilt from it on restore.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SwitchIconSavedState savedState = new SwitchIconSavedState(superState);
        savedState.enabled = enabled;
        return savedState;
    }

    /**
     * States not made by this view go straight to the superclass. Restoring jumps to the end
     * fraction without animation and swaps the image when image sources are used.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if( !(state instanceof SwitchIconSavedState) ) {
            super.onRestoreInstanceState(state);
            return;
        }
        SwitchIconSavedState customViewSavedState = (SwitchIconSavedState) state;
        super.onRestoreInstanceState(customViewSavedState.getSuperState());
        enabled = customViewSavedState.enabled;
        if (hasImageSources)
            setImageResource(enabled ? enableSrc : disableSrc);
        setFraction(enabled?0:1);
    }

    //注意在此更新strokeWidth
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //去除padding的真正内部width,height
        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Mean of content width and height times 0.083333336, truncated: 48x48 content gives
        // (48+48)*0.0833/2 = 4 px.
        strokeWidth = (int) ((contentWidth + contentHeight) * 0.083333336f / 2f);
        paint.setStrokeWidth(strokeWidth);
        // Anchors and path both depend on strokeWidth and the content size, so they must be
        // rebuilt after those change.
        updateAnchors();
        updatePath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn first, then the band around it is removed from the clip, so the icon
        // drawn by super.onDraw shows a gap around the line while the line itself stays. From O
        // on, clipOutPath removes the band; before that, XOR against the full clip leaves the same
        // outside region.
        if(!noDash){
            drawDash(canvas);
            //use the opaque area of the path as a mask for the canvas.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //base on Path
                canvas.clipOutPath(path);
            } else {
                //base on Path
                canvas.clipPath(path, Region.Op.XOR);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Cancelling the running animator and starting from the current fraction means a toggle
     * mid-animation reverses from where it is instead of jumping.
     */
    private void animateFraction(float nextFraction) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(fraction, nextFraction);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setFraction((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(animationDuration);
        valueAnimator.start();
    }

    //设置动画进度fraction比例参数
    private void setFraction(float fraction) {
        // Every visual derived from fraction is recomputed here, so any change of fraction must go
        // through this method.
        this.fraction = fraction;
        updateTint(fraction);
        updateAlpha(fraction);
        updatePath();
        postInvalidateCompat();
    }

    private void updateAnchors() {
        // Moves the start half a stroke right and 1.5 strokes down along the diagonal's axes, and
        // the end 1.5 strokes left and half a stroke up. With stroke 4 and 48x48 content at origin
        // 0, truncation gives start (1, 4) and end (43, 46).
        float yProgressOffset = 1.5f * SIN_45_DEGREES * strokeWidth;
        float xProgressOffset = SIN_45_DEGREES * 0.5f * strokeWidth;

        startPoint.x = (int) (originX + xProgressOffset);
        startPoint.y = (int) yProgressOffset + originY;
        endPoint.x = (int) (originX + contentWidth - yProgressOffset);
        endPoint.y = (int) (originY + contentHeight - xProgressOffset);
    }

    /**
     * Builds the quadrilateral used as the clip mask: two corners sit delta from the origin on
     * each axis and two follow the diagonal to (width*fraction, height*fraction). With stroke 4,
     * delta is about 5.66 px; for square content the band covers one stroke width on each side of
     * the diagonal. At fraction 0 the four points form a small diamond around the origin.
     */
    private void updatePath(){
//      因为斜着画线,有45度的原因，strokeWidth的取值对于一段距离还要根据角度 计算正确的  原来笔宽/sin(45) = 长度即线段距离
        float delta = strokeWidth / SIN_45_DEGREES;
        path.reset();
        //划过的三角形
        path.moveTo(originX , originY+delta);
        path.lineTo(originX+delta, originY);
        path.lineTo(originX + contentWidth * fraction, originY + contentHeight * fraction-delta);
        path.lineTo(originX + contentWidth * fraction-delta, originY + contentHeight * fraction);
    }

    //只需画着斜着的这条线而不必画自身，这样换新图片时自然拉近换掉自身
    private void drawDash(Canvas canvas) {
        // Linear interpolation from startPoint toward endPoint: with the anchors (1, 4) and (43,
        // 46), fraction 0.5 ends the line at (22, 25) and fraction 0 draws a zero-length line.
        float x = fraction * (endPoint.x - startPoint.x) + startPoint.x;
        float y = fraction * (endPoint.y - startPoint.y) + startPoint.y;
        canvas.drawLine(startPoint.x, startPoint.y, x, y, paint);
    }

    private void updateTint(float fraction) {
        // Blends only when the two colours differ; otherwise the filter and paint colour from the
        // constructor stay. At fraction 0.5 ArgbEvaluator puts each ARGB channel halfway between
        // the two.
        if (tintColor != disabledColor) {
            int newColor = (Integer) argbEvaluator.evaluate(fraction, tintColor, disabledColor);
            applyColorFilter(newColor);
            paint.setColor(newColor);
        }
    }

    private void updateAlpha(float fraction) {
        // Fades linearly from 255 at fraction 0 to disabledAlpha*255 at fraction 1; with the
        // default 0.5, fraction 0.5 gives 191 and fraction 1 gives (int)127.5 = 127.
        int alpha = (int) ((disabledAlpha + (1 - fraction) * (1f - disabledAlpha)) * 255);
        applyAlpha(alpha);
        paint.setAlpha(alpha);
    }

    private void applyColorFilter(int newColor) {
        colorFilter = new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN);
        setColorFilter(colorFilter);
    }

    private void applyAlpha(int alpha) {
        // Both calls set the image's alpha on a 0–255 scale; setImageAlpha exists only from API
        // 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setImageAlpha(alpha);
        } else {
            setAlpha(alpha);
        }
    }

    private void postInvalidateCompat() {
        // Redraws on the next animation frame where supported, otherwise after a 10 ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            postInvalidateDelayed(10);
        }
    }

    /**
     * Carries the enabled flag in the saved state alongside the superclass state.
     */
    static class SwitchIconSavedState extends BaseSavedState {
        boolean enabled;

        SwitchIconSavedState(Parcelable superState) {
            super(superState);
        }

        private SwitchIconSavedState(Parcel in) {
            super(in);
            // Read in the same order as writeToParcel writes: superclass data first, then the flag
            // as an int, 1 for true.
            enabled = in.readInt()==1;
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(enabled?1:0);
        }

        //Required field that makes Parcels from a Parcel
        public static final Creator<SwitchIconSavedState> CREATOR =
                new Creator<SwitchIconSavedState>() {
                    public SwitchIconSavedState createFromParcel(Parcel in) {
                        return new SwitchIconSavedState(in);
                    }

                    public SwitchIconSavedState[] newArray(int size) {
                        return new SwitchIconSavedState[size];
                    }
                };
    }
}
