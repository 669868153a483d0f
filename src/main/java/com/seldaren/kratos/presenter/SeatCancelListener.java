/*
 * Dialog cancel listener that passes the cancelled DialogInterface to the card game presenter's
 * onBetDialogCancel.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class SeatCancelListener implements DialogInterface.OnCancelListener {
    private final CardGamePresenter presenter;

    private SeatCancelListener(CardGamePresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnCancelListener create(CardGamePresenter presenter) {
        return new SeatCancelListener(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The same dialog object that was cancelled is passed on, so the presenter can tell which
        // bet dialog it came from.
        this.presenter.onBetDialogCancel(dialogInterface);
    }
}
