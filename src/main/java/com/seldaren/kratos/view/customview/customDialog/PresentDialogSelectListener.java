/*
 * Click listener that calls the close handler of the PresentDialog it was built with and passes
 * the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PresentDialogSelectListener implements View.OnClickListener {
    private final PresentDialog dialog;

    private PresentDialogSelectListener(PresentDialog presentDialog) {
        this.dialog = presentDialog;
    }

    /**
     * Each call yields a new listener fixed to the given dialog.
     */
    public static View.OnClickListener create(PresentDialog presentDialog) {
        return new PresentDialogSelectListener(presentDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClicked(view);
    }
}
