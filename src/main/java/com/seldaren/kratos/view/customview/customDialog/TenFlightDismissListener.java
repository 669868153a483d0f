/*
 * Click listener that sends clicks on its view to the close handler of the TenFlightHistoryDialog
 * it holds, and that handler dismisses the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class TenFlightDismissListener implements View.OnClickListener {
    private final TenFlightHistoryDialog dialog;

    private TenFlightDismissListener(TenFlightHistoryDialog tenFlightHistoryDialog) {
        this.dialog = tenFlightHistoryDialog;
    }

    /**
     * Returns the listener as a plain OnClickListener bound to the given dialog.
     */
    public static View.OnClickListener create(TenFlightHistoryDialog tenFlightHistoryDialog) {
        return new TenFlightDismissListener(tenFlightHistoryDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
