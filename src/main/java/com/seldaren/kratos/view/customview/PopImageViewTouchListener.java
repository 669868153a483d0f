/*
 * Forwards touch events to one PopImageView's handleTouch and returns its result. The platform
 * treats that result as whether the event was consumed.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class PopImageViewTouchListener implements View.OnTouchListener {
    private final PopImageView view;

    private PopImageViewTouchListener(PopImageView view) {
        this.view = view;
    }

    public static View.OnTouchListener create(PopImageView popImageView) {
        return new PopImageViewTouchListener(popImageView);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // this.view is the bound PopImageView. The parameter view is the one actually touched, and
        // it shadows the field's name.
        return this.view.handleTouch(view, motionEvent);
    }

    private static View.OnTouchListener createCopy(PopImageView popImageView) {
        return new PopImageViewTouchListener(popImageView);
    }
}
