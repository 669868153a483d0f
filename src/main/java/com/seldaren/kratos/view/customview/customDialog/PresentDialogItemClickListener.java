/*
 * DialogInterface click listener that confirms a gift. It calls the PresentDialog's onConfirmGive
 * with the view captured at creation plus the clicked dialog and button value.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;
import android.view.View;

final class PresentDialogItemClickListener implements DialogInterface.OnClickListener {
    private final PresentDialog dialog;
    /**
     * The view is stored at creation because a DialogInterface click supplies only the dialog and
     * a button value, not a view.
     */
    private final View view;

    private PresentDialogItemClickListener(PresentDialog presentDialog, View view) {
        this.dialog = presentDialog;
        this.view = view;
    }

    public static DialogInterface.OnClickListener create(PresentDialog presentDialog, View view) {
        return new PresentDialogItemClickListener(presentDialog, view);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.onConfirmGive(this.view, dialogInterface, i);
    }
}
