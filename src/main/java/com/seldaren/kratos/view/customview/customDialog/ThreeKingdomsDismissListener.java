/*
 * Click listener that forwards clicks on its view to the close handler of the
 * ThreeKingdomsHistoryDialog it holds, and that handler dismisses the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ThreeKingdomsDismissListener implements View.OnClickListener {
    private final ThreeKingdomsHistoryDialog dialog;

    private ThreeKingdomsDismissListener(ThreeKingdomsHistoryDialog threeKingdomsHistoryDialog) {
        this.dialog = threeKingdomsHistoryDialog;
    }

    /**
     * Returns a new listener for the given dialog, typed as a plain OnClickListener.
     */
    public static View.OnClickListener create(ThreeKingdomsHistoryDialog threeKingdomsHistoryDialog) {
        return new ThreeKingdomsDismissListener(threeKingdomsHistoryDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
