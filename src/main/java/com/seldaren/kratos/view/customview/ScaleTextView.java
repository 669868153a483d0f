/*
 * Lets a pinch resize the text. A ScaleGestureDetector multiplies a running scale factor, clamps
 * it between 0.5 and 3, and applies it to the text size taken at construction. Touches with one
 * finger pass on to normal TextView handling.
 */
package com.seldaren.kratos.view.customview;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text placed on a story picture: a pinch scales it, between half and three times its size.
 */
public class ScaleTextView extends TextView {
    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The base size is captured after the XML attributes are applied. A text size set later
        // from elsewhere is replaced by baseSize × scale at the next pinch.
        baseSize = getTextSize();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor builds up across pinch steps and is clamped each time. From 2.5, a
                // step of 1.5 would give 3.75, which becomes 3.
                scale = Math.max(0.5f, Math.min(3f, scale * detector.getScaleFactor()));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * scale);
                return true;
            }
        });
    }

    private ScaleGestureDetector scaleDetector;
    private float baseSize;
    private float scale = 1f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can follow a pinch from its first finger
        // down.
        scaleDetector.onTouchEvent(event);
        // Events while two or more fingers are down are consumed here without reaching TextView,
        // so a pinch never turns into a click or text selection.
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}
