/*
 * Default positive-button handler installed by CustomAlertDialog.initViews: it only calls
 * onPositiveClick, which dismisses the dialog, and it stays in place unless build sets a positive
 * listener.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class AlertPositiveViewListener implements View.OnClickListener {
    private final CustomAlertDialog dialog;

    private AlertPositiveViewListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomAlertDialog dialog) {
        return new AlertPositiveViewListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onPositiveClick(v);
    }
}
