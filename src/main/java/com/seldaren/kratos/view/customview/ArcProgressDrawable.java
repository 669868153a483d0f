/*
 * Draws a filled pie wedge whose angle follows the drawable level, inside a size-by-size square
 * centered in the bounds. setBounds stores the center, onLevelChange turns the level into sweep
 * degrees, and draw shifts the canvas to center the square before drawing. The square starts at
 * 48dp and changes only through setSize.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.seldaren.kratos.util.ScreenUtil;

public class ArcProgressDrawable extends Drawable {

    private final Paint paint;
    private int fillColor = Color.parseColor("#6BE226");
    private RectF bounds = null;
    private int sweepAngle;
    private int margin;

    private int size;
    private int centerX;
    private int centerY;

    public ArcProgressDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);

        margin = ScreenUtil.dpToPx(21.0f);
        size = ScreenUtil.dpToPx(48.0f);
        bounds = new RectF(0, 0, size, size);
        paint.setColor(fillColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The offset uses only the bounds' width and height, not left and top; for bounds 100 by
        // 60 px and size 48 px the square starts at (26, 6) from the canvas origin.
        canvas.translate(centerX - size / 2, centerY - size / 2);

        // With useCenter true the arc is closed through the middle, so it is a wedge that starts
        // at 0 degrees (the right side) and grows clockwise.
        canvas.drawArc(bounds, 0, sweepAngle, true, paint);
        canvas.restore();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onLevelChange(int level) {

        //扫过的角度
        sweepAngle = level * 360 / 10000;

        return true;
    }

    /**
     * Resizes the square in place; draw also uses the new size to center it.
     */
    public void setSize(int size) {
        this.size = size;
        bounds.set(0, 0, size, size);
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
}
