/*
 * Forwards a click to the comment dialog's showEmojiPage and passes the clicked view along, so all
 * the behaviour lives in the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class CommentDialogActionClickListener implements View.OnClickListener {
    private final CommentDialog dialog;

    private CommentDialogActionClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call builds a new listener bound to the given dialog, which stays referenced for as
     * long as the view keeps the listener.
     */
    public static View.OnClickListener create(CommentDialog dialog) {
        return new CommentDialogActionClickListener(dialog);
    }

    private static View.OnClickListener newInstance(CommentDialog dialog) {
        return new CommentDialogActionClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.showEmojiPage(view);
    }
}
