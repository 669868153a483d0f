/*
 * Draws a solid colour over the image after ImageView has drawn it; setMaskColor stores the colour
 * and invalidates the view, so the next draw applies it.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Canvas;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with a colour laid over it (the dimmed side of a flipping card).
 */
public class MaskImageView extends ImageView {
    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int maskColor;

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero means no mask; drawColor fills the whole clip, so the colour's alpha decides how
        // much of the image shows through.
        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }
    }
}
