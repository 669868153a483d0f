/*
 * Click listener that hands each click, with its view, to the send-button handler of the
 * PresentDialog it was created for.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PresentDialogActionListener implements View.OnClickListener {
    private final PresentDialog dialog;

    private PresentDialogActionListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    /**
     * Each call returns a new listener tied to the given dialog.
     */
    public static View.OnClickListener create(PresentDialog presentDialog) {
        return new PresentDialogActionListener(presentDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendButtonClicked(view);
    }
}
