/*
 * onSizeChanged renders each wave once into a bitmap the size of the view. onDraw draws each
 * bitmap twice, side by side and offset by the shift, so the waves look endless. The back wave
 * moves the opposite way from the front one.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two white waves, the back one half transparent, drawn from one period each and moved
 * sideways by the wave shift (0 to 1 of the width) that WaveAnimator sets.
 */
public class WaveView extends View {

    /**
     * Front wave; owners recycle it when their screen goes.
     */
    public Bitmap waveBitmap;
    /**
     * Back wave; owners recycle it when their screen goes.
     */
    public Bitmap bitmap;

    private float waveShift;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveShift(float waveShift) {
        this.waveShift = waveShift;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size, as before layout, makes no bitmaps. On each size change the old bitmaps are
        // recycled before they are replaced.
        if (w > 0 && h > 0) {
            if (waveBitmap != null) {
                waveBitmap.recycle();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            waveBitmap = createWave(w, h, 0, 255);
            // The back wave starts a quarter period ahead, with alpha 80 of 255, so it shows
            // faintly behind the front one.
            bitmap = createWave(w, h, (float) (Math.PI / 2), 80);
        }
    }

    private static Bitmap createWave(int w, int h, float phase, int alpha) {
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        // An amplitude of a quarter of the height around the middle keeps the wave between h/4 and
        // 3h/4, inside the bitmap.
        float amplitude = h / 4f;
        path.moveTo(0, h);
        // Steps of 4 px; when w is not a multiple of 4, the last point falls short of w and
        // lineTo(w, h) closes the gap.
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the width, so both edges meet at the same height and the
            // side-by-side copies join; for example, with w = 400 and phase 0, x = 100 gives y =
            // 3h/4.
            path.lineTo(x, (float) (amplitude * Math.sin(2 * Math.PI * x / w + phase) + h / 2f));
        }
        path.lineTo(w, h);
        path.close();
        Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(Color.WHITE);
        wavePaint.setAlpha(alpha);
        new Canvas(result).drawPath(path, wavePaint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The back wave is drawn first so the front one covers it, and 1 - waveShift moves it the
        // other way.
        drawShifted(canvas, bitmap, 1 - waveShift);
        drawShifted(canvas, waveBitmap, waveShift);
    }

    private void drawShifted(Canvas canvas, Bitmap wave, float shift) {
        if (wave == null || wave.isRecycled()) {
            return;
        }
        // For example, with shift 0.25 and width 400 the copies land at -100 and 300, which
        // together cover 0 to 400 with no gap.
        float x = -shift * wave.getWidth();
        canvas.drawBitmap(wave, x, 0, paint);
        canvas.drawBitmap(wave, x + wave.getWidth(), 0, paint);
    }
}
