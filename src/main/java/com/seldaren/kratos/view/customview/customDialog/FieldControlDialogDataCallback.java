/*
 * Turns a successful data load into a call on the dialog: the of factory wraps a dialog, and
 * onSuccess hands the loaded result to that dialog's onListLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class FieldControlDialogDataCallback implements SuccessCallback {
    private final FieldControlDialog dialog;

    private FieldControlDialogDataCallback(FieldControlDialog dialog) {
        this.dialog = dialog;
    }

    public static SuccessCallback of(FieldControlDialog fieldControlDialog) {
        return new com.seldaren.kratos.view.customview.customDialog.FieldControlDialogDataCallback(fieldControlDialog);
    }

    private static SuccessCallback create(FieldControlDialog fieldControlDialog) {
        return new FieldControlDialogDataCallback(fieldControlDialog);
    }

    @Override
    public void onSuccess(Object obj) {
        // The result arrives as Object and is cast to a raw List. A non-list value throws
        // ClassCastException here, while null passes to onListLoaded unchanged.
        this.dialog.onListLoaded((List) obj);
    }
}
