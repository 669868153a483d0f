/*
 * Bridges a success result to the user-operation dialog's builder. It captures a builder and a
 * dialog at creation. When success is reported, it casts the untyped response to
 * PrivatePermissionResponse and hands both to that builder's onPermissionLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class PermissionCallback implements SuccessCallback {
    private final CustomUserOperationDialog.Builder handler;
    private final CustomUserOperationDialog dialog;

    private PermissionCallback(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    public static SuccessCallback create(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new PermissionCallback(handler, dialog);
    }

    private static SuccessCallback newInstance(CustomUserOperationDialog.Builder handler, CustomUserOperationDialog dialog) {
        return new PermissionCallback(handler, dialog);
    }

    @Override
    public void onSuccess(Object response) {
        // A non-null response of any other type throws ClassCastException here, while a null
        // response passes through as null.
        handler.onPermissionLoaded(dialog, (PrivatePermissionResponse) response);
    }
}
