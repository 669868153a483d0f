/*
 * Draws a horizontal bar whose white fill grows from left to right over the set duration, then
 * calls a completion callback. start builds a linear ValueAnimator from 0 to 1 and stores each
 * value in progress. onDraw turns progress into the fill width. stop cancels the run, clears the
 * bar and skips the callback.
 */
package com.seldaren.kratos.view.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown bar shown before a live starts: it fills over the set duration, then calls the
 * completion listener; stop ends it early without calling it.
 */
public class PreLiveProgressBar extends View {
    public PreLiveProgressBar(Context context) {
        this(context, null);
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called when the bar has filled. */
    public interface OnCompleteListener {
        void onComplete();
    }

    /** Told when the pre-live progress is over, so the live can go on. */
    public interface PreLiveProgressListener {
        void onProgressDone();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Duration in milliseconds for the next start; changing it does not affect a run already in
     * progress.
     */
    private int duration = 3000;
    /**
     * Fraction filled, from 0 to 1; onDraw multiplies it by the view width.
     */
    private float progress;
    private ValueAnimator animator;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void start(OnCompleteListener listener) {
        // Cancels any earlier run first, so two animators never write to progress at once and the
        // old run's listener does not report completion.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel reports onAnimationCancel and then onAnimationEnd. This flag, kept
            // per run, lets onAnimationEnd tell a finished fill from a stopped one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is only called when the fill ran to the end without a cancel; a
                // null listener is allowed.
                if (!cancelled && listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes a second stop a no-op apart from the reset below.
            animator = null;
        }
        // Resetting to 0 empties the bar even when no animator was running.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole width is drawn first as a translucent white track, then the solid white fill
        // goes over it. On a 300 px wide bar at progress 0.5, the fill covers x 0 to 150.
        paint.setColor(0x55FFFFFF);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
