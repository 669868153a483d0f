package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Each click opens the history page through showHistoryPage with the clicked view. The listener
 * keeps the captured dialog reachable.
 */
final class CommentDialogSecondClickListener implements View.OnClickListener {
    private final CommentDialog dialog;

    private CommentDialogSecondClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CommentDialog dialog) {
        return new CommentDialogSecondClickListener(dialog);
    }

    private static View.OnClickListener newInstance(CommentDialog dialog) {
        return new CommentDialogSecondClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.showHistoryPage(view);
    }
}
