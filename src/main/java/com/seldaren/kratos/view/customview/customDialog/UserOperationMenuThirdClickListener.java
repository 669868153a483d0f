/*
 * Passes clicks on one menu entry to the user operation handler: onClick sends the stored dialog
 * and the clicked view to onMenuThirdItemClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuThirdClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * The handler takes the dialog as an argument, so the listener keeps the reference it was
      * created with.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuThirdClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuThirdClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuThirdClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // Nothing is checked or changed here; the decision about what the click does is left to the
       // handler.
       dialogHolder.onMenuThirdItemClick(dialog, view);
    }
}
