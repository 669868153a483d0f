/*
 * Adapts a UserListPresenter to ApiResultCallback. Each onResult forwards the code, the message
 * and the result, cast to List, to the presenter's onUserListFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class UserListCallback implements ApiResultCallback {
    private final UserListPresenter presenter;

    private UserListCallback(UserListPresenter userListPresenter) {
        presenter = userListPresenter;
    }

    public static ApiResultCallback create(UserListPresenter userListPresenter) {
        return new UserListCallback(userListPresenter);
    }

    private static ApiResultCallback wrap(UserListPresenter userListPresenter) {
        return new UserListCallback(userListPresenter);
    }

    @Override
    public final void onResult(DataClient.Code code, String str, Object obj) {
        // The cast uses the raw List type, so element types are not checked here.
        presenter.onUserListFailed(code, str, (List) obj);
    }
}
