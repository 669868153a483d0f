/*
 * Forwards clicks on one icon to the user operation handler: onClick passes the stored dialog and
 * the clicked view to onSecondaryIconClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationSecondaryClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * Both references are final, so every click goes to the same handler with the same dialog.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationSecondaryClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationSecondaryClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationSecondaryClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The clicked view is passed on unchanged, so the handler sees the view that actually
       // fired.
       dialogHolder.onSecondaryIconClick(dialog, view);
    }
}
