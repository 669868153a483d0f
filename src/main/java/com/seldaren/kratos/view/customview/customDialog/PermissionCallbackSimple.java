/*
 * Relays a success result without holding a builder: the response is cast to
 * PrivatePermissionResponse and passed, with the stored dialog, to the builder's static
 * onDialogPermissionLoaded.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class PermissionCallbackSimple implements SuccessCallback {
    private final CustomUserOperationDialog dialog;

    private PermissionCallbackSimple(CustomUserOperationDialog dialog) {
        this.dialog = dialog;
    }

    public static SuccessCallback create(CustomUserOperationDialog dialog) {
        return new PermissionCallbackSimple(dialog);
    }

    private static SuccessCallback newInstance(CustomUserOperationDialog dialog) {
        return new PermissionCallbackSimple(dialog);
    }

    @Override
    public void onSuccess(Object response) {
        // Because the target is static, only the dialog has to be captured; a non-null response of
        // another type fails the cast.
        CustomUserOperationDialog.Builder.onDialogPermissionLoaded(dialog, (PrivatePermissionResponse) response);
    }
}
