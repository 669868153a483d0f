/*
 * Binds a UserListPresenter and a refresh flag into a SuccessCallback. Each onSuccess casts its
 * result to PopularUsersResponse and hands it, with the flag, to the static
 * UserListPresenter.onHotUsersLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PopularUsersResponse;

final class PopularUsersConsumer implements SuccessCallback {
    private final UserListPresenter presenter;
    /**
     * Set once in the constructor and passed unchanged on every success call.
     */
    private final boolean refresh;

    private PopularUsersConsumer(UserListPresenter userListPresenter, boolean z) {
        presenter = userListPresenter;
        refresh = z;
    }

    public static SuccessCallback create(UserListPresenter userListPresenter, boolean z) {
        return new PopularUsersConsumer(userListPresenter, z);
    }

    private static SuccessCallback wrap(UserListPresenter userListPresenter, boolean z) {
        return new PopularUsersConsumer(userListPresenter, z);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any result other than a PopularUsersResponse or null throws ClassCastException before
        // the presenter is reached.
        UserListPresenter.onHotUsersLoaded(presenter, refresh, (PopularUsersResponse) obj);
    }
}
