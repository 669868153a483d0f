/*
 * A single shared callback with no fields that hands failed follow results to the static
 * UserDetailPresenter.ignoreFollowError. It casts the payload to FollowResponse, and getInstance
 * returns the same object on every call.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class FollowErrorCallback implements ApiResultCallback {

    private static final FollowErrorCallback instance = new FollowErrorCallback();

    private FollowErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object arg) {
        UserDetailPresenter.ignoreFollowError(code, message, (FollowResponse) arg);
    }
}
