/*
 * play gives each of 40 sparks a random angle and a speed in [0.4, 1.0), stores the start uptime
 * and the duration, then shows and invalidates the view. Each onDraw turns elapsed time into
 * progress t and draws every spark at reach·speed·t from the center, with alpha falling linearly
 * to 0, then posts the next frame. duration doubles as the running flag: once t reaches 1, onDraw
 * sets it to 0 and hides the view, which ends the frame loop.
 */
package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * A burst of sparks from the middle of the view (the owner's win in a game): play runs it for the
 * given time, the sparks flying out and fading, then the view hides.
 */
public class ExplosionView extends View {
    private static final int SPARKS = 40;
    /**
     * Chosen by i % 4, so with 40 sparks each color is used exactly 10 times.
     */
    private static final int[] COLORS = {0xFFFFD54F, 0xFFFF7043, 0xFFFFF176, 0xFFFFFFFF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] angles = new float[SPARKS];
    private final float[] speeds = new float[SPARKS];
    private final Random random = new Random();
    private long startTime;
    private long duration;

    public ExplosionView(Context context) {
        this(context, null);
    }

    public ExplosionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExplosionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void play(long durationMs) {
        for (int i = 0; i < SPARKS; i++) {
            angles[i] = (float) (random.nextFloat() * Math.PI * 2);
            speeds[i] = 0.4f + random.nextFloat() * 0.6f;
        }
        duration = durationMs;
        startTime = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or negative means idle, so play(0) shows the view but draws nothing.
        if (duration <= 0) {
            return;
        }
        // For example, 300 ms into a 1200 ms play t = 0.25, so a speed-0.8 spark sits at 0.2·reach
        // with alpha 191.
        float t = (SystemClock.uptimeMillis() - startTime) / (float) duration;
        if (t >= 1f) {
            duration = 0;
            setVisibility(GONE);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the shorter side, and speed and t both stay below 1, so spark centers stay inside
        // the view; in a 600×400 view reach is 200 and each dot has a radius of about 8.7 px.
        float reach = Math.min(cx, cy);
        for (int i = 0; i < SPARKS; i++) {
            float distance = reach * speeds[i] * t;
            paint.setColor(COLORS[i % COLORS.length]);
            paint.setAlpha((int) (255 * (1f - t)));
            canvas.drawCircle(cx + (float) Math.cos(angles[i]) * distance, cy + (float) Math.sin(angles[i]) * distance,
                    reach / 30f + 2, paint);
        }
        postInvalidateOnAnimation();
    }
}
