/*
 * Implements the cancel listener interface and passes the cancelled DialogInterface to the card
 * game presenter's onBetDialogDismiss. It therefore runs only when the dialog is cancelled.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class SeatDismissListener implements DialogInterface.OnCancelListener {
    private final CardGamePresenter presenter;

    private SeatDismissListener(CardGamePresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnCancelListener create(CardGamePresenter presenter) {
        return new SeatDismissListener(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The same dialog object that was cancelled is passed on, so the presenter can tell which
        // bet dialog it came from.
        this.presenter.onBetDialogDismiss(dialogInterface);
    }
}
