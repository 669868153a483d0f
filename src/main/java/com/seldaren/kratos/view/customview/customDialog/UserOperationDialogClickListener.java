/*
 * Routes DialogInterface clicks to the user operation handler: onClick passes the stored dialog,
 * the DialogInterface that fired and the which value to onActionIconClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.DialogInterface;

final class UserOperationDialogClickListener implements DialogInterface.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * The handler receives this dialog as an argument, so the listener keeps it and passes it
      * with every click.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationDialogClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static DialogInterface.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationDialogClickListener(dialogHolder, dialog);
    }

    private static DialogInterface.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationDialogClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
       // which is passed through unchanged, so the handler must tell the sources apart; by
       // Android's DialogInterface rules it is a list position or a negative button constant such
       // as BUTTON_POSITIVE.
       dialogHolder.onActionIconClick(dialog, dialogInterface, which);
    }
}
