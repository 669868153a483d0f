/*
 * Adapts a UserListPresenter to SuccessCallback. Each onSuccess casts its result to List and
 * passes it with the presenter to the static UserListPresenter.saveVipList.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class UserListResponseConsumer implements SuccessCallback {
    private final UserListPresenter presenter;

    private UserListResponseConsumer(UserListPresenter userListPresenter) {
        presenter = userListPresenter;
    }

    public static SuccessCallback create(UserListPresenter userListPresenter) {
        return new UserListResponseConsumer(userListPresenter);
    }

    private static SuccessCallback wrap(UserListPresenter userListPresenter) {
        return new UserListResponseConsumer(userListPresenter);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The raw List cast checks only the container type, not the elements.
        UserListPresenter.saveVipList(presenter, (List) obj);
    }
}
