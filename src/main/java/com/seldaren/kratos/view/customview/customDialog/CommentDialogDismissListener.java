/*
 * Passes a dismiss event to the comment dialog's onDialogDismissed with the dismissed
 * DialogInterface.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class CommentDialogDismissListener implements DialogInterface.OnDismissListener {
    private final CommentDialog dialog;

    private CommentDialogDismissListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnDismissListener create(CommentDialog dialog) {
        return new CommentDialogDismissListener(dialog);
    }

    private static DialogInterface.OnDismissListener newInstance(CommentDialog dialog) {
        return new CommentDialogDismissListener(dialog);
    }

    /**
     * An Android Dialog holds one dismiss listener per setOnDismissListener call, so this and
     * CommentDialogDismissTracker replace each other if set on the same dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.onDialogDismissed(dialogInterface);
    }
}
