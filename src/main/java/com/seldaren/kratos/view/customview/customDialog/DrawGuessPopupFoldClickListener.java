/*
 * Passes clicks on the draw-guess popup's fold control to a static handler, so no popup instance
 * is captured.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * No captured state, so one instance is shared. Clicks go to the static onFoldClick.
 */
final class DrawGuessPopupFoldClickListener implements View.OnClickListener {
    /**
     * Created when the class loads; instance() always returns this one object.
     */
    private static final DrawGuessPopupFoldClickListener INSTANCE = new DrawGuessPopupFoldClickListener();

    private DrawGuessPopupFoldClickListener() {
    }

    public static View.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ViewerShowDrawGuessImagePopup.onFoldClick(view);
    }
}
