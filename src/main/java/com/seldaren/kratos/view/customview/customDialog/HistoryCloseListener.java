package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards clicks to AppDialog.DialogBuilder.closeButtonClick with the builder and dialog captured
 * at creation.
 */
final class HistoryCloseListener implements View.OnClickListener {
    private final AppDialog.DialogBuilder dialogBuilder;
    private final AppDialog dialog;

    private HistoryCloseListener(AppDialog.DialogBuilder dialogBuilder, AppDialog dialog) {
        this.dialogBuilder = dialogBuilder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AppDialog.DialogBuilder dialogBuilder, AppDialog dialog) {
        return new HistoryCloseListener(dialogBuilder, dialog);
    }

    @Override
    public void onClick(View v) {
        AppDialog.DialogBuilder.closeButtonClick(dialogBuilder, dialog, v);
    }
}
