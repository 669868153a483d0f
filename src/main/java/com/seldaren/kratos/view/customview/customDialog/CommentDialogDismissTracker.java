/*
 * On dismissal, calls the comment dialog's saveCommentDraft with the dismissed DialogInterface, so
 * the dialog can act on its text when it closes.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class CommentDialogDismissTracker implements DialogInterface.OnDismissListener {
    private final CommentDialog dialog;

    private CommentDialogDismissTracker(CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The returned listener keeps the dialog referenced for as long as it stays registered.
     */
    public static DialogInterface.OnDismissListener create(CommentDialog dialog) {
        return new CommentDialogDismissTracker(dialog);
    }

    private static DialogInterface.OnDismissListener newInstance(CommentDialog dialog) {
        return new CommentDialogDismissTracker(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.saveCommentDraft(dialogInterface);
    }
}
