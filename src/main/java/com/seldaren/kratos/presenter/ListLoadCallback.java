/*
 * Adapts a SuccessCallback to UserListPresenter.onLoadList for the one presenter given at
 * creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListLoadCallback implements SuccessCallback {

    private final UserListPresenter presenter;

    private ListLoadCallback(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object users) {
        // This is a raw List cast, so elements are not type-checked here.
        presenter.onLoadList((List) users);
    }

    public static SuccessCallback create(UserListPresenter presenter) {
        return new ListLoadCallback(presenter);
    }
}
