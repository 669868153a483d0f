/*
 * Bridges View clicks on one icon to the user operation handler: onClick sends the stored dialog
 * and the clicked view to onQuaternaryIconClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationQuaternaryClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * Kept alongside the handler because the handler method needs the dialog on every call and
      * does not get it from the view.
      */
     private final CustomUserOperationDialog dialog;
     private UserOperationQuaternaryClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationQuaternaryClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationQuaternaryClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The argument order is dialog, then view, matching onQuaternaryIconClick.
       dialogHolder.onQuaternaryIconClick(dialog, view);
    }
}
