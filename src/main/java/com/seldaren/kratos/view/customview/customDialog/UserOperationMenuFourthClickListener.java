/*
 * Forwards clicks from one menu entry to the user operation handler: onClick calls
 * onMenuFourthItemClick with the stored dialog and the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuFourthClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * Stored because onMenuFourthItemClick needs the dialog as an argument, and nothing else in
      * this listener provides it.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuFourthClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuFourthClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuFourthClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The clicked view is passed on unchanged, so the handler gets the exact view that fired.
       dialogHolder.onMenuFourthItemClick(dialog, view);
    }
}
