package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Routes clicks to the popup's onBuyClueClick. Each instance is tied to one popup and keeps it
 * reachable.
 */
final class DrawGuessPopupClickListener implements View.OnClickListener {
    private final ViewerShowDrawGuessImagePopup popup;

    private DrawGuessPopupClickListener(ViewerShowDrawGuessImagePopup popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(ViewerShowDrawGuessImagePopup popup) {
        return new DrawGuessPopupClickListener(popup);
    }

    private static View.OnClickListener newInstance(ViewerShowDrawGuessImagePopup popup) {
        return new DrawGuessPopupClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        this.popup.onBuyClueClick(view);
    }
}
