/*
 * Turns a view click into CustomAlertDialog.onCloseClick, which dismisses that dialog; the private
 * constructor leaves create as the only way to get one.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class AlertCloseListener implements View.OnClickListener {
    private final CustomAlertDialog dialog;

    private AlertCloseListener(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomAlertDialog dialog) {
        return new AlertCloseListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClick(v);
    }
}
