/*
 * Click listener that passes each click and its view to the onSendClicked handler of the
 * PresentDialog it holds.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PresentDialogDismissClickListener implements View.OnClickListener {
    private final PresentDialog dialog;

    private PresentDialogDismissClickListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    /**
     * Returns a new listener bound to the given dialog, typed as a plain OnClickListener.
     */
    public static View.OnClickListener create(PresentDialog presentDialog) {
        return new PresentDialogDismissClickListener(presentDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendClicked(view);
    }
}
