/*
 * Carries a follow request's success result back to the user operation dialog: the callback holds
 * the handler and the dialog, and onSuccess passes both the dialog and the result to the handler's
 * onFollowSuccess.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class FollowResponseCallback implements SuccessCallback {
     private final CustomUserOperationDialog.UserOperationHandler dialogHolder;
     /**
      * The handler does not get the dialog from this callback in any other way, so it is stored
      * here and passed on each call.
      */
     private final CustomUserOperationDialog dialog;
     private FollowResponseCallback(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        this.dialogHolder = dialogHolder;
        this.dialog = dialog;
    }

    public static SuccessCallback create(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new FollowResponseCallback(dialogHolder, dialog);
    }

    private static SuccessCallback of(CustomUserOperationDialog.UserOperationHandler dialogHolder, CustomUserOperationDialog dialog) {
        return new FollowResponseCallback(dialogHolder, dialog);
    }

    @Override
    public void onSuccess(Object object) {
       // The result arrives as Object; the cast throws ClassCastException if anything other than a
       // FollowResponse is delivered, while null passes the cast and reaches onFollowSuccess as
       // null.
       dialogHolder.onFollowSuccess(dialog, (FollowResponse)object);
    }
}
