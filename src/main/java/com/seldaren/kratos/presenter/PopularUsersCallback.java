/*
 * Binds a UserListPresenter and a refresh flag into an ApiResultCallback. Each onResult passes the
 * code, the message and the result, cast to PopularUsersResponse, together with the stored flag to
 * the static UserListPresenter.onHotUsersFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PopularUsersResponse;

final class PopularUsersCallback implements ApiResultCallback {
    private final UserListPresenter presenter;
    /**
     * Fixed at construction, so every onResult of one instance reports the same flag.
     */
    private final boolean refresh;

    private PopularUsersCallback(UserListPresenter userListPresenter, boolean z) {
        presenter = userListPresenter;
        refresh = z;
    }

    public static ApiResultCallback create(UserListPresenter userListPresenter, boolean z) {
        return new PopularUsersCallback(userListPresenter, z);
    }

    private static ApiResultCallback wrap(UserListPresenter userListPresenter, boolean z) {
        return new PopularUsersCallback(userListPresenter, z);
    }

    @Override
    public final void onResult(DataClient.Code code, String str, Object obj) {
        // A null result passes the cast unchanged. Any object that is not a PopularUsersResponse
        // throws ClassCastException.
        UserListPresenter.onHotUsersFailed(presenter, refresh, code, str, (PopularUsersResponse) obj);
    }
}
