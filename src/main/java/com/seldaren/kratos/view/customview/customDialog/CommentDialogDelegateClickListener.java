/*
 * Hands a click to the comment dialog's toggleInputType together with the clicked view, so the
 * dialog decides what to switch.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class CommentDialogDelegateClickListener implements View.OnClickListener {
    private final CommentDialog dialog;

    private CommentDialogDelegateClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns a new listener per call, each bound to the dialog given here.
     */
    public static View.OnClickListener create(CommentDialog dialog) {
        return new CommentDialogDelegateClickListener(dialog);
    }

    private static View.OnClickListener newInstance(CommentDialog dialog) {
        return new CommentDialogDelegateClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.toggleInputType(view);
    }
}
