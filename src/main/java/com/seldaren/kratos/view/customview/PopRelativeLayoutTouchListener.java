/*
 * Forwards touch events to the bound PopRelativeLayout's handleTouch and returns its answer. A
 * true result marks the event consumed, so the touched view's own onTouchEvent does not run.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class PopRelativeLayoutTouchListener implements View.OnTouchListener {
    private final PopRelativeLayout layout;

    private PopRelativeLayoutTouchListener(PopRelativeLayout layout) {
        this.layout = layout;
    }

    public static View.OnTouchListener create(PopRelativeLayout layout) {
        return new PopRelativeLayoutTouchListener(layout);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return layout.handleTouch(view, motionEvent);
    }

    private static View.OnTouchListener createCopy(PopRelativeLayout layout) {
        return new PopRelativeLayoutTouchListener(layout);
    }
}
