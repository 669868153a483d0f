/*
 * Connects clicks on one menu entry to the user operation handler: onClick hands the stored dialog
 * and the clicked view to onMenuSecondItemClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class UserOperationMenuSecondClickListener implements View.OnClickListener {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     private final CustomUserOperationDialog dialog;
     private UserOperationMenuSecondClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    /**
     * The private constructor leaves create as the way in; each call returns a new listener bound
     * to the given handler and dialog.
     */
    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuSecondClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationMenuSecondClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // The dialog is passed first and the view second, matching the handler method's argument
       // order.
       dialogHolder.onMenuSecondItemClick(dialog, view);
    }
}
