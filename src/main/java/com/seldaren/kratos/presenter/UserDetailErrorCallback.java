/*
 * Error-path adapter for the user-detail fetch. onResult passes the result code, the message and
 * the payload cast to UserDetailInfo to the presenter's onUserDetailFetched. Of all the codes,
 * that handler acts only on USER_STATE_INVALID. Each instance holds one presenter.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class UserDetailErrorCallback implements ApiResultCallback {

    private final UserDetailPresenter presenter;

    private UserDetailErrorCallback(UserDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback of(UserDetailPresenter presenter) {
        return new UserDetailErrorCallback(presenter);
    }

    private static ApiResultCallback create(UserDetailPresenter presenter) {
        return new UserDetailErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object arg) {
        presenter.onUserDetailFetched(code, message, (UserDetailInfo) arg);
    }
}
