/*
 * Adapts FieldControlDialog to View.OnClickListener. The of factory wraps a dialog, and every
 * click is forwarded with its view to the dialog's handleClick. The listener holds a strong
 * reference to the dialog for as long as any view keeps it attached.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class FieldControlDialogClickListener implements View.OnClickListener {
    private final FieldControlDialog dialog;

    private FieldControlDialogClickListener(FieldControlDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener of(FieldControlDialog fieldControlDialog) {
        return new com.seldaren.kratos.view.customview.customDialog.FieldControlDialogClickListener(fieldControlDialog);
    }

    private static View.OnClickListener create(FieldControlDialog fieldControlDialog) {
        return new FieldControlDialogClickListener(fieldControlDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.handleClick(view);
    }
}
