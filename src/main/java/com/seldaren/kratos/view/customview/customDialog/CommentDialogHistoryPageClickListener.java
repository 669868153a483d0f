/*
 * Adapts a CommentDialog to View.OnClickListener: create wraps the dialog, and onClick hands the
 * clicked view to the dialog's showHistoryPage.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Each click opens the history page through showHistoryPage with the clicked view. The listener
 * keeps the captured dialog reachable.
 */
final class CommentDialogHistoryPageClickListener implements View.OnClickListener {
    private final CommentDialog dialog;

    private CommentDialogHistoryPageClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so outside code gets listeners only from here, and each call
     * returns a new one.
     */
    public static View.OnClickListener create(CommentDialog dialog) {
        return new CommentDialogHistoryPageClickListener(dialog);
    }

    private static View.OnClickListener newInstance(CommentDialog dialog) {
        return new CommentDialogHistoryPageClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.showHistoryPage(view);
    }
}
