/*
 * Error callback that forwards the code and message of a failed request to the static
 * GroupInfoPresenter.onUploadError and keeps no presenter instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


final class GroupAvatarTokenErrorCallback implements ApiResultCallback {
    /**
     * This is a stateless shared instance. Each error goes to onUploadError with the result cast
     * to String, so other types throw.
     */
    private static final GroupAvatarTokenErrorCallback instance = new GroupAvatarTokenErrorCallback();

    private GroupAvatarTokenErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A null result passes the cast and reaches onUploadError as null.
        GroupInfoPresenter.onUploadError(code, str, (String) obj);
    }
}
