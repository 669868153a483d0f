/*
 * Wraps the gold-pool dialog's playCoinEffect call in a Runnable so the effect can be started from
 * a scheduled task.
 */
package com.seldaren.kratos.game.tenflight;

import com.seldaren.kratos.view.customview.customDialog.TenFlightGoldPoolDialog;

final class GoldPoolShowTask implements Runnable {
    private final TenFlightGoldPoolDialog dialog;

    private GoldPoolShowTask(TenFlightGoldPoolDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(TenFlightGoldPoolDialog dialog) {
        return new GoldPoolShowTask(dialog);
    }

    private static Runnable newInstance(TenFlightGoldPoolDialog dialog) {
        return new GoldPoolShowTask(dialog);
    }

    @Override
    public void run() {
        // Runs the effect on the captured dialog instance, on whichever thread runs the task.
        this.dialog.playCoinEffect();
    }
}
