package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

/**
 * Removes each live through deleteLiveFromRealm with the handle given at creation. That handle
 * must stay open while this runs.
 */
final class LiveDetailRealmDeleter implements com.a.a.a.d {
    private final UserLivePresenter presenter;
    private final io.realm.g realm;

    private LiveDetailRealmDeleter(UserLivePresenter presenter, io.realm.g realm) {
        this.presenter = presenter;
        this.realm = realm;
    }

    public static com.a.a.a.d create(UserLivePresenter presenter, io.realm.g realm) {
        return new LiveDetailRealmDeleter(presenter, realm);
    }

    @Override
    public void accept(Object arg) {
        presenter.deleteLiveFromRealm(this.realm, (LiveDetail)arg);
    }
}
