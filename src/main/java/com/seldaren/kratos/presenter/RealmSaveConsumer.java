/*
 * Captures a Realm so that a stream Consumer can store each UserDetailInfo it receives through
 * UserListPresenter.saveUserDetailInfo.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class RealmSaveConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private RealmSaveConsumer(io.realm.Realm realm2) {
        realm = realm2;
    }

    public static com.annimon.stream.function.Consumer create(io.realm.Realm realm2) {
        return new RealmSaveConsumer(realm2);
    }

    private static com.annimon.stream.function.Consumer wrap(io.realm.Realm realm2) {
        return new RealmSaveConsumer(realm2);
    }

    @Override
    public final void accept(Object obj) {
        // Every element goes to the same Realm given at creation, and each one must be a
        // UserDetailInfo.
        UserListPresenter.saveUserDetailInfo(realm, (UserDetailInfo) obj);
    }
}
