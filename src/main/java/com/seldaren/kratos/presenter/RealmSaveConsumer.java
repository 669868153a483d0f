package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;

/**
 * Consumer that saves each UserDetailInfo into the Realm it was given. Any other input type throws
 * ClassCastException.
 */
final class RealmSaveConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private RealmSaveConsumer(io.realm.g realm2) {
        realm = realm2;
    }

    public static com.a.a.a.d create(io.realm.g realm2) {
        return new RealmSaveConsumer(realm2);
    }

    private static com.a.a.a.d wrap(io.realm.g realm2) {
        return new RealmSaveConsumer(realm2);
    }

    @Override
    public final void accept(Object obj) {
        UserListPresenter.saveUserDetailInfo(realm, (UserDetailInfo) obj);
    }
}
