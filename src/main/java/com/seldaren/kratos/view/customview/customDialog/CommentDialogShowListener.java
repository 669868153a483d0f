/*
 * Forwards the show event to the comment dialog's onDialogShown. Android fires it once the dialog
 * window is displayed, so views exist by the time the dialog's handler runs.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class CommentDialogShowListener implements DialogInterface.OnShowListener {
    private final CommentDialog dialog;

    private CommentDialogShowListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(CommentDialog dialog) {
        return new CommentDialogShowListener(dialog);
    }

    private static DialogInterface.OnShowListener newInstance(CommentDialog dialog) {
        return new CommentDialogShowListener(dialog);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        this.dialog.onDialogShown(dialogInterface);
    }
}
