/*
 * Per-item consumer bound to one presenter and one open Realm; for each LiveDetail it calls
 * deleteLiveFromRealm, so the caller must begin a transaction on that Realm first and keep it open
 * until the stream finishes.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class LiveDetailRealmDeleter implements com.annimon.stream.function.Consumer {
    private final UserLivePresenter presenter;
    private final io.realm.Realm realm;

    private LiveDetailRealmDeleter(UserLivePresenter presenter, io.realm.Realm realm) {
        this.presenter = presenter;
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(UserLivePresenter presenter, io.realm.Realm realm) {
        return new LiveDetailRealmDeleter(presenter, realm);
    }

    @Override
    public void accept(Object arg) {
        presenter.deleteLiveFromRealm(this.realm, (LiveDetail)arg);
    }
}
