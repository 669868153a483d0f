/*
 * Adapts the ApiResultCallback interface to the static
 * MainTabPageActivityPresenter.ignoreUserDetail. The code, message and payload are passed through
 * unchanged, apart from the cast.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * A shared stateless instance. The payload is cast to UserDetailInfo, so any other non-null type
 * throws ClassCastException.
 */
final class MainTabUserDetailErrorCallback implements ApiResultCallback {
    private static final MainTabUserDetailErrorCallback INSTANCE = new MainTabUserDetailErrorCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    private MainTabUserDetailErrorCallback() {
    }

    @Override
    public void onResult(final DataClient.Code code, final String message, final Object data) {
        // A null payload passes the cast and reaches ignoreUserDetail as null.
        MainTabPageActivityPresenter.ignoreUserDetail(code, message, (UserDetailInfo) data);
    }
}
