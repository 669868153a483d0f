/*
 * Animates rising bubbles using only a list of bubble records. addBubble appends a start time, a
 * random color and a random phase, then requests a draw. onDraw places each bubble by the fraction
 * of its lifetime that has passed, drops finished ones, and keeps asking for frames while any
 * remain. Once the list is empty, redrawing stops until the next bubble.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Love bubbles rising at the side of a live room: each bubble added floats up, drifting and
 * fading, until it leaves the view.
 */
public class BubbleView extends View {
    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each bubble lives 2.5 seconds from its start.
     */
    private static final long LIFE_MS = 2500;
    private static final int[] COLORS = {0xFFFF4081, 0xFFFF9800, 0xFFE040FB, 0xFF40C4FF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each record is {start uptime, color, phase 0 to 99}; the color survives the long round-trip
     * because the cast back to int keeps the low 32 bits.
     */
    private final List<long[]> bubbles = new ArrayList<>();
    private final Random random = new Random();

    /**
     * Call on the UI thread, since invalidate requires it and onDraw walks the same list.
     */
    public void addBubble() {
        bubbles.add(new long[]{SystemClock.uptimeMillis(), COLORS[random.nextInt(COLORS.length)], random.nextInt(100)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float radius = getWidth() / 6f;
        Iterator<long[]> it = bubbles.iterator();
        while (it.hasNext()) {
            long[] bubble = it.next();
            // Fraction of life elapsed: 1250 ms after the start, t is 0.5.
            float t = (now - bubble[0]) / (float) LIFE_MS;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            // Sways around the centre by up to a quarter of the width; the phase keeps bubbles
            // from moving in step.
            float x = getWidth() / 2f + (float) Math.sin(t * 6 + bubble[2]) * getWidth() / 4f;
            // Rises from touching the bottom at t 0 to touching the top at t 1; width 120 and
            // height 600 give radius 20 and y 300 at t 0.5.
            float y = getHeight() - radius - t * (getHeight() - 2 * radius);
            paint.setColor((int) bubble[1]);
            // Fades linearly from 255 at the start to about 127 halfway.
            paint.setAlpha((int) (255 * (1f - t)));
            canvas.drawCircle(x, y, radius, paint);
        }
        if (!bubbles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
