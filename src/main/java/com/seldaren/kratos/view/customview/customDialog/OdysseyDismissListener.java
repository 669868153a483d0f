/*
 * Click listener that routes a click on its view to the close handler of the OdysseyHistoryDialog
 * it holds, and that handler dismisses the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class OdysseyDismissListener implements View.OnClickListener {
    private final OdysseyHistoryDialog dialog;

    private OdysseyDismissListener(OdysseyHistoryDialog odysseyHistoryDialog) {
        this.dialog = odysseyHistoryDialog;
    }

    /**
     * Returns the listener typed as a plain OnClickListener.
     */
    public static View.OnClickListener create(OdysseyHistoryDialog odysseyHistoryDialog) {
        return new OdysseyDismissListener(odysseyHistoryDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
