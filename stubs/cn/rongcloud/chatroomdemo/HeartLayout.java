/*
 * Replacement for the chat-room demo's HeartLayout (not served): addHeart(color) adds a small
 * heart of that colour at the bottom centre, which floats up, drifts aside and fades, and is
 * removed when it has gone.
 */
package cn.rongcloud.chatroomdemo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

public class HeartLayout extends FrameLayout {
    private static final long DURATION = 3000;
    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(28);
        heart.setTextColor(color);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                })
                .start();
    }
}
