package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Stateless, so a single instance is shared. Clicks go to the static onGotItClick.
 */
final class DrawGuessPopupSecondClickListener implements View.OnClickListener {
    private static final DrawGuessPopupSecondClickListener INSTANCE = new DrawGuessPopupSecondClickListener();

    private DrawGuessPopupSecondClickListener() {
    }

    public static View.OnClickListener instance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        ViewerShowDrawGuessImagePopup.onGotItClick(view);
    }
}
