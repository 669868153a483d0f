package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * A shared stateless instance. The payload is cast to UserDetailInfo, so any other non-null type
 * throws ClassCastException.
 */
final class UserDetailErrorCallback implements ApiResultCallback {
    private static final UserDetailErrorCallback INSTANCE = new UserDetailErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private UserDetailErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        MainTabPageActivityPresenter.ignoreUserDetail(code, message, (UserDetailInfo) data);
    }
}
