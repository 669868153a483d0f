/*
 * Paints a filled circle in the current colour, centred, with a radius of half the view's shorter
 * side; setColor stores the colour and redraws.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dot that shows the doodle's current pen colour.
 */
public class ColorHintView extends View {
    public ColorHintView(Context context) {
        this(context, null);
    }

    public ColorHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts red, the same as DoodleView1's default pen and ColorPickerView's preselected entry,
     * so all three agree before any pick.
     */
    private int color = Color.RED;

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
