/*
 * Lets a view click reach the static AppDialog.AlertDialogBuilder.closeButtonClick, which needs
 * the builder and dialog as well as the clicked view; this class carries that pair. Both
 * references are final and set once through create, since the constructor is private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards clicks to AppDialog.AlertDialogBuilder.closeButtonClick with the builder and dialog captured
 * at creation.
 */
final class HistoryCloseListener implements View.OnClickListener {
    private final AppDialog.AlertDialogBuilder dialogBuilder;
    private final AppDialog dialog;

    private HistoryCloseListener(AppDialog.AlertDialogBuilder dialogBuilder, AppDialog dialog) {
        this.dialogBuilder = dialogBuilder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AppDialog.AlertDialogBuilder dialogBuilder, AppDialog dialog) {
        return new HistoryCloseListener(dialogBuilder, dialog);
    }

    @Override
    public void onClick(View v) {
        AppDialog.AlertDialogBuilder.closeButtonClick(dialogBuilder, dialog, v);
    }
}
