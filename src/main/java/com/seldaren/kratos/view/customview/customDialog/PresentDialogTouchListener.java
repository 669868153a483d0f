/*
 * Touch listener that delegates every touch event on its view to the PresentDialog's
 * onContentTouch handler.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

final class PresentDialogTouchListener implements View.OnTouchListener {
    private final PresentDialog dialog;

    private PresentDialogTouchListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    public static View.OnTouchListener create(PresentDialog presentDialog) {
        return new PresentDialogTouchListener(presentDialog);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's return value is passed back unchanged, and true tells Android that the
        // event was consumed.
        return this.dialog.onContentTouch(view, motionEvent);
    }
}
