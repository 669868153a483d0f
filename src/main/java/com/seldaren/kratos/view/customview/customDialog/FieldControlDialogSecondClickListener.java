/*
 * Routes clicks to the dialog's handleSecondClick rather than handleClick. This lets views that
 * share one dialog reach two separate handlers, depending on which listener type was attached. The
 * listener keeps a strong reference to the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class FieldControlDialogSecondClickListener implements View.OnClickListener {
    private final FieldControlDialog dialog;

    private FieldControlDialogSecondClickListener(FieldControlDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener of(FieldControlDialog fieldControlDialog) {
        return new com.seldaren.kratos.view.customview.customDialog.FieldControlDialogSecondClickListener(fieldControlDialog);
    }

    private static View.OnClickListener create(FieldControlDialog fieldControlDialog) {
        return new FieldControlDialogSecondClickListener(fieldControlDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.handleSecondClick(view);
    }
}
