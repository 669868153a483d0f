/*
 * Dismiss listener that forwards the dismissed dialog interface to the PresentDialog's
 * onDialogDismissed handler.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class PresentDialogDismissListener implements DialogInterface.OnDismissListener {
    private final PresentDialog dialog;

    private PresentDialogDismissListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    /**
     * Register the result with setOnDismissListener on a dialog so that the handler runs whenever
     * that dialog is dismissed.
     */
    public static DialogInterface.OnDismissListener create(PresentDialog presentDialog) {
        return new PresentDialogDismissListener(presentDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.onDialogDismissed(dialogInterface);
    }
}
