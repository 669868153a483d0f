/*
 * Stateless singleton ApiResultCallback that forwards every result code, message and data to the
 * builder's static onPermissionResult, with data cast to PrivatePermissionResponse.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class PermissionResultHandler implements ApiResultCallback {
    /**
     * Created once when the class loads; one shared instance works because the handler keeps no
     * state.
     */
    private static final PermissionResultHandler INSTANCE = new PermissionResultHandler();

    private PermissionResultHandler() {
    }

    public static ApiResultCallback instance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        CustomUserOperationDialog.Builder.onPermissionResult(code, message, (PrivatePermissionResponse) data);
    }
}
