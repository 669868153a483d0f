/*
 * Routes clicks from one menu entry to the user operation handler: onClick gives
 * onMenuSixthItemClick the stored dialog and the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuSixthClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * Final and set with the handler in the constructor, so this pairing cannot change after
      * create returns.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuSixthClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuSixthClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuSixthClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The dialog comes first and the clicked view second; the view is passed through unchanged.
       dialogHolder.onMenuSixthItemClick(dialog, view);
    }
}
