/*
 * Links one menu entry's clicks to the user operation handler: onClick passes the stored dialog
 * and the clicked view to onMenuFifthItemClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuFifthClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * Both fields are final and set together, so every click on this listener reaches the same
      * handler with the same dialog.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuFifthClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuFifthClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuFifthClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The argument order is dialog first, then view, matching onMenuFifthItemClick.
       dialogHolder.onMenuFifthItemClick(dialog, view);
    }
}
