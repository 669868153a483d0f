/*
 * Sends surrender-button clicks to FightingSurrenderPopup.onSurrenderClicked. That method notifies
 * the popup's SurrenderListener and dismisses only when a listener is set. bindListeners creates
 * one of these per popup.
 */
package com.seldaren.kratos.util;

import android.view.View;


final class SurrenderClickListener implements View.OnClickListener {
    private final FightingSurrenderPopup popup;

    private SurrenderClickListener(FightingSurrenderPopup popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(FightingSurrenderPopup popup) {
        return new SurrenderClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        this.popup.onSurrenderClicked(view);
    }

    private static View.OnClickListener createInternal(FightingSurrenderPopup popup) {
        return new SurrenderClickListener(popup);
    }
}
