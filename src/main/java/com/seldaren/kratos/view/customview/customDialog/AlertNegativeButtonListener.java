/*
 * Click handler that build attaches to the negative button only when a negative listener is set.
 * It keeps the builder and dialog together and passes both to dispatchNegativeClick, which runs
 * the caller's listener and then dismisses the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class AlertNegativeButtonListener implements View.OnClickListener {
    private final CustomAlertDialog.AlertDialogBuilder builder;
    private final CustomAlertDialog dialog;

    private AlertNegativeButtonListener(CustomAlertDialog.AlertDialogBuilder builder, CustomAlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomAlertDialog.AlertDialogBuilder builder, CustomAlertDialog dialog) {
        return new AlertNegativeButtonListener(builder, dialog);
    }

    @Override
    public void onClick(View v) {
        CustomAlertDialog.AlertDialogBuilder.dispatchNegativeClick(builder, dialog, v);
    }
}
