/*
 * Delivers a user-detail success result to the user-operation dialog's builder. It stores a
 * builder and a dialog and, when success is reported, casts the response to UserDetailInfo and
 * hands both to that builder's onUserDetailLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailCallback implements SuccessCallback {
    private final CustomUserOperationDialog.Builder handler;
    private final CustomUserOperationDialog dialog;

    private UserDetailCallback(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public static SuccessCallback create(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDetailCallback(handler, dialog);
    }

    private static SuccessCallback newInstance(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new UserDetailCallback(handler, dialog);
    }

    @Override
    public void onSuccess(Object response) {
        // Unlike the permission callbacks, this casts to UserDetailInfo; a non-null response of
        // any other type throws ClassCastException.
        handler.onUserDetailLoaded(dialog, (UserDetailInfo) response);
    }
}
