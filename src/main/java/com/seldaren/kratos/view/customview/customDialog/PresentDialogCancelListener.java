/*
 * Click listener whose clicks go to the PresentDialog's onSendClicked handler, with the clicked
 * view passed along.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PresentDialogCancelListener implements View.OnClickListener {
    private final PresentDialog dialog;

    private PresentDialogCancelListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    /**
     * Each listener created here keeps a fixed reference to its dialog.
     */
    public static View.OnClickListener create(PresentDialog presentDialog) {
        return new PresentDialogCancelListener(presentDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendClicked(view);
    }
}
