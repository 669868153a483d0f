/*
 * Wraps a gold-pool dialog's dismiss call in a Runnable so the dialog can be closed from a
 * scheduled task, and holds that dialog until the task is dropped.
 */
package com.seldaren.kratos.game.tenflight;

import com.seldaren.kratos.view.customview.customDialog.TenFlightGoldPoolDialog;

final class GoldPoolDismissTask implements Runnable {
    private final TenFlightGoldPoolDialog dialog;

    private GoldPoolDismissTask(TenFlightGoldPoolDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(TenFlightGoldPoolDialog dialog) {
        return new GoldPoolDismissTask(dialog);
    }

    private static Runnable newInstance(TenFlightGoldPoolDialog dialog) {
        return new GoldPoolDismissTask(dialog);
    }

    @Override
    public void run() {
        // Closes whichever dialog instance was captured at create, even if another has been shown
        // since.
        this.dialog.dismiss();
    }
}
