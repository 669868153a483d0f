package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Despite its name, this listener calls the handler's onSecondIconClick.
 */
final class UserOperationActionListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     private final CustomUserOperationDialog dialog;
     private UserOperationActionListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationActionListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationActionListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // Both fields are final and set once, so every click reports the same dialog and the
       // clicked view.
       dialogHolder.onSecondIconClick(dialog, view);
    }
}
