/*
 * Bridges Android's one-argument click to the handler's onUserCardClick(dialog, view). The handler
 * and dialog are both fixed at creation and never change, so a listener must be built for each
 * dialog it serves.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards a click on the user card to the shared handler, passing the dialog this listener was
 * built for, so one handler can serve several dialogs.
 */
final class UserOperationUserCardClickListener implements View.OnClickListener {
     /**
      * Typed as the handler interface, so any implementer of onUserCardClick can receive card
      * taps.
      */
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     private final CustomUserOperationDialog dialog;
     private UserOperationUserCardClickListener(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so this factory is how callers build one.
     */
    public static View.OnClickListener create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationUserCardClickListener(dialogHolder, dialog);
    }

    private static View.OnClickListener of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new UserOperationUserCardClickListener(dialogHolder, dialog);
    }

    @Override
    public void onClick(View view) {
       // Passes the view as given, so the handler sees exactly which card view was tapped.
       dialogHolder.onUserCardClick(dialog, view);
    }
}
