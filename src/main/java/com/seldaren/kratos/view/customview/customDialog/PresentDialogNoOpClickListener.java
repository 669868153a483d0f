/*
 * Stateless singleton DialogInterface click listener that forwards the dialog and button value to
 * PresentDialog's static onCancelClicked.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class PresentDialogNoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Because it holds no dialog reference, one instance can serve every caller.
     */
    private static final PresentDialogNoOpClickListener instance = new PresentDialogNoOpClickListener();

    private PresentDialogNoOpClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PresentDialog.onCancelClicked(dialogInterface, i);
    }
}
