/*
 * Calls the dialog's focusAndShowKeyboard when run, on whichever thread runs it, and keeps the
 * dialog referenced until it executes.
 */
package com.seldaren.kratos.view.customview.customDialog;

final class CommentDialogShowRunnable implements Runnable {
    private final CommentDialog dialog;

    private CommentDialogShowRunnable(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(CommentDialog dialog) {
        return new CommentDialogShowRunnable(dialog);
    }

    private static Runnable newInstance(CommentDialog dialog) {
        return new CommentDialogShowRunnable(dialog);
    }

    @Override
    public void run() {
        this.dialog.focusAndShowKeyboard();
    }
}
