/*
 * Forwards each touch event to the bound PopLinearLayout's handleTouch. When it returns true, the
 * event counts as consumed, and the touched view's own onTouchEvent is skipped.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import android.view.View;

final class PopLinearLayoutTouchListener implements View.OnTouchListener {
    private final PopLinearLayout layout;

    private PopLinearLayoutTouchListener(PopLinearLayout layout) {
        this.layout = layout;
    }

    public static View.OnTouchListener create(PopLinearLayout layout) {
        return new PopLinearLayoutTouchListener(layout);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return layout.handleTouch(v, event);
    }

    private static View.OnTouchListener createCopy(PopLinearLayout layout) {
        return new PopLinearLayoutTouchListener(layout);
    }
}
