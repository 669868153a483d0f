package com.seldaren.kratos.view.customview.customDialog;

/**
 * Calls hideInputMethod whenever it runs. A queued instance still holds the dialog until it executes.
 */
final class CommentDialogHideRunnable implements Runnable {
    private final CommentDialog dialog;

    private CommentDialogHideRunnable(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(CommentDialog dialog) {
        return new CommentDialogHideRunnable(dialog);
    }

    private static Runnable newInstance(CommentDialog dialog) {
        return new CommentDialogHideRunnable(dialog);
    }

    @Override
    public void run() {
        this.dialog.hideInputMethod();
    }
}
