/*
 * Passes clicks on the popup's got-it control to a static handler, holding no reference to any
 * popup.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Stateless, so a single instance is shared. Clicks go to the static onGotItClick.
 */
final class DrawGuessPopupGotItClickListener implements View.OnClickListener {
    /**
     * Built once at class load, so attaching it to many views creates no extra objects.
     */
    private static final DrawGuessPopupGotItClickListener INSTANCE = new DrawGuessPopupGotItClickListener();

    private DrawGuessPopupGotItClickListener() {
    }

    public static View.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ViewerShowDrawGuessImagePopup.onGotItClick(view);
    }
}
