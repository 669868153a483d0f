/*
 * Sends clicks on the popup's cancel button to FightingSurrenderPopup.onCancelClicked, which
 * dismisses the popup. bindListeners creates one of these per popup.
 */
package com.seldaren.kratos.util;

import android.view.View;


final class CancelClickListener implements View.OnClickListener {
    private final FightingSurrenderPopup popup;

    private CancelClickListener(FightingSurrenderPopup popup) {
        this.popup = popup;
    }

    public static View.OnClickListener create(FightingSurrenderPopup popup) {
        return new CancelClickListener(popup);
    }

    @Override
    public void onClick(View view) {
        this.popup.onCancelClicked(view);
    }

    private static View.OnClickListener createInternal(FightingSurrenderPopup popup) {
        return new CancelClickListener(popup);
    }
}
