/*
 * Passes clicks on one icon to the user operation handler: onClick gives onTertiaryIconClick the
 * stored dialog and the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationTertiaryClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * The dialog is stored because the handler method takes it as its first argument on every
      * click.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationTertiaryClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationTertiaryClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationTertiaryClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // No checks happen here; what the click does is decided entirely by onTertiaryIconClick.
       dialogHolder.onTertiaryIconClick(dialog, view);
    }
}
