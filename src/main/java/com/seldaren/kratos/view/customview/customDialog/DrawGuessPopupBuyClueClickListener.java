/*
 * Turns a click on the buy-clue control into a call on the popup that owns it, passing the clicked
 * view along.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Routes clicks to the popup's onBuyClueClick. Each instance is tied to one popup and keeps it
 * reachable.
 */
final class DrawGuessPopupBuyClueClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so every view sharing this listener reports to the same popup.
     */
    private final ViewerShowDrawGuessImagePopup popup;

    private DrawGuessPopupBuyClueClickListener(ViewerShowDrawGuessImagePopup popup) {
        this.popup = popup;
    }

    /**
     * Makes a new listener on every call, unlike the stateless fold and got-it listeners, which
     * share one instance.
     */
    public static View.OnClickListener create(ViewerShowDrawGuessImagePopup popup) {
        return new DrawGuessPopupBuyClueClickListener(popup);
    }

    private static View.OnClickListener newInstance(ViewerShowDrawGuessImagePopup popup) {
        return new DrawGuessPopupBuyClueClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        this.popup.onBuyClueClick(view);
    }
}
