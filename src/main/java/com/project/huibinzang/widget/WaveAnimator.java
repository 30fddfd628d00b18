/*
 * A linear animator that repeats without end drives the view's wave shift from 0 to 1, jumping
 * back to 0 at each repeat, so the waves slide at an even speed.
 */
package com.project.huibinzang.widget;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves the waves of a WaveView by one period every two seconds while started.
 */
public class WaveAnimator {

    private final ValueAnimator animator;

    public WaveAnimator(final WaveView waveView) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the shift, which makes the view redraw.
                waveView.setWaveShift((Float) animation.getAnimatedValue());
            }
        });
    }

    public void start() {
        animator.start();
    }

    public void stop() {
        // cancel halts at the current value, so the waves stay where they were; start begins again
        // from 0.
        animator.cancel();
    }
}
