/*
 * Passes an API call's code, message and result, with the result cast to
 * PrivatePermissionResponse, to the static AvatarFragment.onPermissionChecked. One stateless
 * shared instance serves every caller.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;


final class AvatarPermissionFailureCallback implements ApiResultCallback {
    private static final AvatarPermissionFailureCallback INSTANCE = new AvatarPermissionFailureCallback();

    private AvatarPermissionFailureCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        // A result of any other type throws ClassCastException here, and a null result passes
        // through the cast unchanged.
        AvatarFragment.onPermissionChecked(code, message, (PrivatePermissionResponse) result);
    }
}
