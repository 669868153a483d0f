/*
 * Sends View clicks for a menu item to the user operation handler: onClick passes the stored
 * dialog and the clicked view to onMenuItemClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * The handler takes the dialog as its first argument, so it is kept here next to the handler
      * for every click.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The same clicked view is passed on, so the handler can read its id or state to decide
       // what to do.
       dialogHolder.onMenuItemClick(dialog, view);
    }
}
