/*
 * Forwards a click on the second icon to a UserOperationHandler rather than the Builder, passing
 * the dialog captured at creation with the clicked view. Any object implementing that handler can
 * receive the taps.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * This listener calls the handler's onSecondIconClick.
 */
final class UserOperationSecondIconClickListener implements View.OnClickListener {
     /**
      * Receiver of every click; typed as the handler interface, so the listener depends on nothing
      * beyond onSecondIconClick.
      */
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     private final CustomUserOperationDialog dialog;
     private UserOperationSecondIconClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    /**
     * Public entry point, since the constructor is private; one call per dialog, because the
     * dialog is fixed in the instance.
     */
    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationSecondIconClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationSecondIconClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // Both fields are final and set once, so every click reports the same dialog and the
       // clicked view.
       dialogHolder.onSecondIconClick(dialog, view);
    }
}
