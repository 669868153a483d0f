/*
 * Draws a clipped water shape over the ImageView's own content, then a ring on top. setProgress,
 * startLoading and stopLoading only change state and invalidate. onDraw turns that state into a
 * water level and a wave, and while loading it schedules its own next frame.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round loader that fills from the bottom like a glass of water as progress (0 to 100) grows;
 * while loading, the water's surface waves.
 */
public class CircularFillableLoaders extends ImageView {
    public CircularFillableLoaders(Context context) {
        this(context, null);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progress;
    private boolean loading;
    private float phase;

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws as full and -5 as empty.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
        invalidate();
    }

    public void stopLoading() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The water line is measured from the top: with h = 200 and progress 25, level = 150, so
        // the bottom 50 px are filled.
        float level = h - h * progress / 100f;
        // The surface is flat when not loading; at radius 120 the wave rises and falls 10 px.
        float amplitude = loading ? radius / 12f : 0f;
        wave.reset();
        wave.moveTo(0, level);
        // Samples one full sine period across the width in steps of w/20; phase shifts the crest
        // sideways between frames.
        for (float x = 0; x <= w; x += w / 20f) {
            wave.lineTo(x, level + (float) Math.sin(x / w * 2 * Math.PI + phase) * amplitude);
        }
        wave.lineTo(w, h);
        wave.lineTo(0, h);
        wave.close();
        fillPaint.setColor(0xCC42A5F5);
        canvas.drawPath(wave, fillPaint);
        // The ring is drawn after restore so it is not clipped; at radius - 1, a 2 px stroke stays
        // inside the circle.
        canvas.restore();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(0xFF42A5F5);
        canvas.drawCircle(w / 2f, h / 2f, radius - 1, ringPaint);
        if (loading) {
            phase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
