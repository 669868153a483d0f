package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmTopUser;

/**
 * Adds each stored user to the presenter's list while the cached results are read.
 */
final class RealmTopUserConsumer implements com.a.a.a.d {
    private final TopFansPresenter presenter;

    private RealmTopUserConsumer(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.a.a.a.d create(final TopFansPresenter presenter) {
        return new RealmTopUserConsumer(presenter);
    }

    @Override
    public void accept(Object object) {
        presenter.addUser(((RealmTopUser) object));
    }
}
