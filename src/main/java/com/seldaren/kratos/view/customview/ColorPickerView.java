/*
 * Splits its width into equal cells, one per entry of COLORS, draws each as a dot and maps a
 * lifted finger's x to a cell. The picked index is kept in selected, drawn larger, and passed to
 * the listener as the colour value.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pen colours for the story doodle: tapping one selects it and tells the listener.
 */
public class ColorPickerView extends View {
    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.BLUE, 0xFF9C27B0};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index 2 is Color.RED, matching the default colour of ColorHintView and DoodleView1.
     */
    private int selected = 2;
    private OnColorPickedListener listener;

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return COLORS[selected];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Example: width 400 and x = 130 give 130 * 8 / 400 = 2.6, truncated to 2. The clamp
            // covers lifts at or past the edges, such as x = 400 or a negative x.
            selected = Math.max(0, Math.min(COLORS.length - 1, (int) (event.getX() * COLORS.length / getWidth())));
            invalidate();
            if (listener != null) {
                listener.onColorPicked(COLORS[selected]);
            }
        }
        // Always true, so the view receives the rest of a gesture after ACTION_DOWN and sees the
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COLORS.length;
        // The selected dot uses 70% of half the smaller of cell width and height; the others are
        // shrunk further to 80% of that.
        float radius = Math.min(cell, getHeight()) / 2f * 0.7f;
        for (int i = 0; i < COLORS.length; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i]);
            canvas.drawCircle(cx, cy, i == selected ? radius : radius * 0.8f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, i == selected ? radius : radius * 0.8f, paint);
        }
    }
}
