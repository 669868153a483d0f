/*
 * Adapts a CommentDialog to View.OnClickListener by passing the clicked view to its onSendClicked.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Every click on the bound view is treated as a send and goes to onSendClicked with that view.
 */
final class CommentDialogSendClickListener implements View.OnClickListener {
    private final CommentDialog dialog;

    private CommentDialogSendClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call returns a new listener around the given dialog; the constructor is private.
     */
    public static View.OnClickListener create(CommentDialog dialog) {
        return new CommentDialogSendClickListener(dialog);
    }

    private static View.OnClickListener newInstance(CommentDialog dialog) {
        return new CommentDialogSendClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendClicked(view);
    }
}
