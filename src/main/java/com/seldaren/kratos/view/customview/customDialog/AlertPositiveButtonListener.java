/*
 * Click handler that build puts on the positive button when a positive listener was given,
 * replacing the dismiss-only default. It passes the builder and dialog to dispatchPositiveClick,
 * which calls the caller's listener with BUTTON_POSITIVE and then dismisses.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class AlertPositiveButtonListener implements View.OnClickListener {
    private final CustomAlertDialog.AlertDialogBuilder builder;
    private final CustomAlertDialog dialog;

    private AlertPositiveButtonListener(CustomAlertDialog.AlertDialogBuilder builder, CustomAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomAlertDialog.AlertDialogBuilder builder, CustomAlertDialog dialog) {
        return new AlertPositiveButtonListener(builder, dialog);
    }

    @Override
    public void onClick(View v) {
        CustomAlertDialog.AlertDialogBuilder.dispatchPositiveClick(builder, dialog, v);
    }
}
